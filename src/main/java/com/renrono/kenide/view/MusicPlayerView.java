/*
 * Draws a bitmap cut to a circle through a BitmapShader and, after start(), turns it by redrawing
 * with an angle that a ValueAnimator updates. The cover comes from the play_view_cover attribute
 * or from setCoverDrawable; without one nothing is drawn. Detaching from the window cancels the
 * animator.
 */
package com.renrono.kenide.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.renrono.kenide.R;
import com.renrono.kenide.utils.BitmapUtil;

/**
 * A round cover (play_view_cover) that turns like a record once start() is called.
 */
public class MusicPlayerView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mMatrix = new Matrix();
    private Bitmap mCover;
    private float mRotation;
    private ValueAnimator mAnimator;

    public MusicPlayerView(Context context) {
        this(context, null);
    }

    public MusicPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.play_view);
        int cover = ta.getResourceId(R.styleable.play_view_cover, 0);
        ta.recycle();
        if (cover != 0) {
            setCoverDrawable(cover);
        }
    }

    public void setCoverDrawable(int resId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        // Converted to a bitmap so a shader can paint it. A missing drawable clears both the
        // bitmap and the shader, and onDraw then draws nothing.
        mCover = drawable == null ? null : BitmapUtil.drawableToBitmap(drawable);
        mPaint.setShader(mCover == null ? null : new BitmapShader(mCover, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        invalidate();
    }

    /**
     * One turn every 10 s, until the view is detached.
     */
    public void start() {
        // A second call while turning is ignored. After a cancel, a new animator starts again from
        // 0 degrees.
        if (mAnimator != null && mAnimator.isRunning()) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0, 360);
        mAnimator.setDuration(10000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mRotation = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCover == null) {
            return;
        }
        // The centre uses the full width and height, while padding only shrinks the radius.
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Scales the shorter bitmap side to the diameter, so the circle is cut from the middle: a
        // 200x300 cover in a circle of radius 50 gets scale 0.5 and becomes 100x150.
        float scale = radius * 2 / Math.min(mCover.getWidth(), mCover.getHeight());
        mMatrix.reset();
        // Order matters: move the bitmap centre to the origin, scale, rotate about that centre,
        // then move it to the view centre. Rotating before centring would swing the image around
        // its corner.
        mMatrix.postTranslate(-mCover.getWidth() / 2f, -mCover.getHeight() / 2f);
        mMatrix.postScale(scale, scale);
        mMatrix.postRotate(mRotation);
        mMatrix.postTranslate(cx, cy);
        mPaint.getShader().setLocalMatrix(mMatrix);
        canvas.drawCircle(cx, cy, radius, mPaint);
    }
}
