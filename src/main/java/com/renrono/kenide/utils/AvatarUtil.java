/*
 * The Builder collects the shape, the name list, the text size, the text colour and the bitmap
 * size. create then draws them into a new ARGB_8888 bitmap. It first fills the shape in a colour
 * picked from the name's hash, then draws up to two centred characters.
 */
package com.renrono.kenide.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a text avatar: a coloured circle (SHAPE_CIRCLE) or rounded square (SHAPE_ROUND) with the
 * last characters of the name. The colour follows the name, so a name keeps its colour.
 */
public class AvatarUtil {
    /**
     * These are tag values compared only in create; any shape other than SHAPE_ROUND, unknown
     * values included, draws a circle.
     */
    public static final int SHAPE_CIRCLE = 17;
    public static final int SHAPE_ROUND = 51;
    /**
     * Six background colours, indexed by the name's hash.
     */
    private static final int[] COLORS = {0xFF1689D5, 0xFF52A2F9, 0xFF1BD5B9, 0xFFFCC535, 0xFFF05A4B, 0xFF187DC7};

    public static Builder getBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context mContext;
        private int mShape = SHAPE_CIRCLE;
        /**
         * Only index 0 is read; any further entries are ignored.
         */
        private List<Object> mList = new ArrayList<>();
        private int mTextSize = 40;
        private int mTextColor = 0xFFFFFFFF;
        private int mWidth = 120;
        private int mHeight = 120;

        Builder(Context context) {
            mContext = context;
        }

        public Builder setShape(int shape) {
            mShape = shape;
            return this;
        }

        /**
         * The first entry is the name that is drawn.
         */
        public Builder setList(List<Object> list) {
            mList = list;
            return this;
        }

        public Builder setTextSize(int textSize) {
            mTextSize = textSize;
            return this;
        }

        /**
         * A colour resource id.
         */
        public Builder setTextColor(int colorRes) {
            // Resolved at once through the builder's context, so pass a colour resource id here,
            // not an ARGB value.
            mTextColor = ContextCompat.getColor(mContext, colorRes);
            return this;
        }

        public Builder setBitmapSize(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        public Bitmap create() {
            // A null list, an empty list or a null first entry all give an empty name; other
            // entries go through String.valueOf, so non-strings use toString.
            String name = mList == null || mList.isEmpty() || mList.get(0) == null ? "" : String.valueOf(mList.get(0)).trim();
            // two characters at most, the end of the name (the given name in Chinese)
            String text = name.length() > 2 ? name.substring(name.length() - 2) : name;
            // Clamped to 1 because createBitmap rejects zero or negative sizes; the shape rect
            // below still uses the unclamped size.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(mWidth, 1), Math.max(mHeight, 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The same name always gets the same colour: "ab" hashes to 3105, and 3105 % 6 = 3
            // selects COLORS[3]. The hash is taken over the full trimmed name, not the two drawn
            // characters.
            paint.setColor(COLORS[Math.abs(name.hashCode()) % COLORS.length]);
            RectF rect = new RectF(0, 0, mWidth, mHeight);
            if (mShape == SHAPE_ROUND) {
                // The corner radius is a sixth of the shorter side, so 120×120 gives 20.
                float radius = Math.min(mWidth, mHeight) / 6f;
                canvas.drawRoundRect(rect, radius, radius, paint);
            } else {
                canvas.drawOval(rect, paint);
            }
            paint.setColor(mTextColor);
            paint.setTextSize(mTextSize);
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = paint.getFontMetrics();
            // ascent is negative and descent positive, so subtracting their average shifts the
            // baseline until the glyphs' vertical middle sits on the bitmap centre.
            canvas.drawText(text, mWidth / 2f, mHeight / 2f - (fm.ascent + fm.descent) / 2, paint);
            return bitmap;
        }
    }
}
