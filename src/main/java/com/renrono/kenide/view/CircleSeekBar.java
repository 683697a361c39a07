/*
 * The constructor reads sizes, range, colours and thumb style from XML attributes. onSizeChanged
 * fits a square arc rectangle inside the padding and builds the gradient, and onDraw paints the
 * border, track, progress arc and thumb. Touches become an angle from the arc's start, mapped
 * linearly onto min to max and passed to setProgress, which clamps, may round, redraws and
 * notifies. Angles are degrees clockwise from 3 o'clock.
 */
package com.renrono.kenide.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.renrono.kenide.R;

/**
 * An arc seek bar: a ring open at the bottom (arc_open_angle), whose value grows clockwise from
 * the left end of the opening; the thumb follows the finger around the ring.
 */
public class CircleSeekBar extends View {
    /**
     * Codes for arc_thumb_mode; any value other than these two draws the thumb filled and stroked.
     */
    private static final int THUMB_STROKE = 0;
    private static final int THUMB_FILL = 1;

    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Stays empty until onSizeChanged fills it; onDraw and touch handling read the centre and
     * radius from it.
     */
    private final RectF mArcRect = new RectF();

    private float mMin = 0;
    private float mMax = 100;
    private float mProgress;
    private float mOpenAngle;
    private float mRotateAngle;
    private float mArcWidth;
    private float mBorderWidth;
    private float mThumbRadius;
    private float mThumbWidth;
    private int mThumbMode;
    private int[] mArcColors;
    private boolean mSupportDecimal = true;
    private OnProgressChangeListener mListener;

    public CircleSeekBar(Context context) {
        this(context, null);
    }

    public CircleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float dp = getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleSeekBar);
        mArcWidth = ta.getDimension(R.styleable.CircleSeekBar_arc_width, 12 * dp);
        mOpenAngle = ta.getFloat(R.styleable.CircleSeekBar_arc_open_angle, 60);
        mRotateAngle = ta.getFloat(R.styleable.CircleSeekBar_arc_rotate_angle, 90);
        mMin = ta.getInt(R.styleable.CircleSeekBar_arc_min, 0);
        mMax = ta.getInt(R.styleable.CircleSeekBar_arc_max, 100);
        mProgress = ta.getInt(R.styleable.CircleSeekBar_arc_progress, (int) mMin);
        mBorderWidth = ta.getDimension(R.styleable.CircleSeekBar_arc_border_width, 0);
        mBorderPaint.setColor(ta.getColor(R.styleable.CircleSeekBar_arc_border_color, Color.LTGRAY));
        mThumbPaint.setColor(ta.getColor(R.styleable.CircleSeekBar_arc_thumb_color, Color.WHITE));
        mThumbRadius = ta.getDimension(R.styleable.CircleSeekBar_arc_thumb_radius, 10 * dp);
        mThumbWidth = ta.getDimension(R.styleable.CircleSeekBar_arc_thumb_width, 3 * dp);
        mThumbMode = ta.getInt(R.styleable.CircleSeekBar_arc_thumb_mode, THUMB_FILL);
        float shadowRadius = ta.getDimension(R.styleable.CircleSeekBar_arc_thumb_shadow_radius, 0);
        if (shadowRadius > 0) {
            mThumbPaint.setShadowLayer(shadowRadius, 0, 0,
                    ta.getColor(R.styleable.CircleSeekBar_arc_thumb_shadow_color, Color.GRAY));
        }
        int colorsId = ta.getResourceId(R.styleable.CircleSeekBar_arc_colors, 0);
        mArcColors = colorsId != 0 ? getResources().getIntArray(colorsId) : new int[]{0xFF1689D5, 0xFFF05A4B};
        ta.recycle();

        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(0x33FFFFFF);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeCap(Paint.Cap.ROUND);
        mThumbPaint.setStyle(mThumbMode == THUMB_STROKE ? Paint.Style.STROKE
                : mThumbMode == THUMB_FILL ? Paint.Style.FILL : Paint.Style.FILL_AND_STROKE);
        mThumbPaint.setStrokeWidth(mThumbWidth);
        // Clamping waits until min and max have been read, so the XML progress lands in range.
        mProgress = clamp(mProgress);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The ring is pulled in by the larger of half the stroke plus the border, or the thumb
        // radius plus its stroke, so neither is clipped; at density 1 with the defaults that is
        // max(6, 13) = 13 px.
        float inset = Math.max(mArcWidth / 2 + mBorderWidth, mThumbRadius + mThumbWidth);
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom()) / 2f;
        float r = Math.max(size / 2 - inset, 1);
        mArcRect.set(cx - r, cy - r, cx + r, cy + r);
        // SweepGradient needs at least two colours, so a single colour is doubled into a flat
        // gradient.
        int[] colors = mArcColors.length > 1 ? mArcColors : new int[]{mArcColors[0], mArcColors[0]};
        SweepGradient gradient = new SweepGradient(cx, cy, colors, null);
        Matrix matrix = new Matrix();
        // A sweep gradient starts at 0° and spreads its colours over the full circle, so rotating
        // it puts the first colour at the arc's start; a 300° arc ends short of the last colour.
        matrix.setRotate(startAngle(), cx, cy);
        gradient.setLocalMatrix(matrix);
        mProgressPaint.setShader(gradient);
    }

    private float startAngle() {
        // With the defaults this is 90 + 60 / 2 = 120°, the lower left, and the arc runs to 420°,
        // i.e. 60°, the lower right.
        return mRotateAngle + mOpenAngle / 2;
    }

    private float sweepAngle() {
        return 360 - mOpenAngle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBorderWidth > 0) {
            // The border stroke is wider by the border width on each side and drawn first, so the
            // track covers its middle.
            mBorderPaint.setStrokeWidth(mArcWidth + mBorderWidth * 2);
            canvas.drawArc(mArcRect, startAngle(), sweepAngle(), false, mBorderPaint);
        }
        mArcPaint.setStrokeWidth(mArcWidth);
        canvas.drawArc(mArcRect, startAngle(), sweepAngle(), false, mArcPaint);
        // Progress takes the same share of the sweep as of the range, e.g. 50 in 0 to 100 gives
        // 150° of 300°; an empty or inverted range draws none.
        float progressSweep = mMax > mMin ? sweepAngle() * (mProgress - mMin) / (mMax - mMin) : 0;
        mProgressPaint.setStrokeWidth(mArcWidth);
        canvas.drawArc(mArcRect, startAngle(), progressSweep, false, mProgressPaint);
        // The thumb sits at the progress end on the stroke's centre line; since screen y grows
        // downward, cos and sin of the clockwise angle match drawArc.
        double angle = Math.toRadians(startAngle() + progressSweep);
        float r = mArcRect.width() / 2;
        canvas.drawCircle((float) (mArcRect.centerX() + r * Math.cos(angle)),
                (float) (mArcRect.centerY() + r * Math.sin(angle)), mThumbRadius, mThumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the drag; this is released again on up
                // or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this);
                }
                updateByTouch(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                updateByTouch(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                // The last position is applied before onStopTrackingTouch, so the listener sees
                // the final value.
                updateByTouch(event.getX(), event.getY());
                if (mListener != null) {
                    mListener.onStopTrackingTouch(this);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void updateByTouch(float x, float y) {
        // atan2 of the offset from the centre gives the touch angle in degrees, from −180 to 180,
        // in the same clockwise frame as the arc.
        double angle = Math.toDegrees(Math.atan2(y - mArcRect.centerY(), x - mArcRect.centerX()));
        // Adding 720 keeps the value positive before the modulo, e.g. straight above the centre:
        // (−90 − 120 + 720) % 360 = 150, half of 300°, so progress 50.
        float rel = (float) ((angle - startAngle() + 720) % 360);
        if (rel > sweepAngle()) {
            // In the opening: snap to the nearer end.
            rel = rel - sweepAngle() < (360 - sweepAngle()) / 2 ? sweepAngle() : 0;
        }
        setProgress(mMin + rel / sweepAngle() * (mMax - mMin), true);
    }

    private float clamp(float progress) {
        return Math.max(mMin, Math.min(mMax, progress));
    }

    private void setProgress(float progress, boolean fromUser) {
        progress = clamp(progress);
        if (!mSupportDecimal) {
            // Rounding comes after clamping; min and max are always whole numbers, so the result
            // stays in range.
            progress = Math.round(progress);
        }
        // An unchanged value neither redraws nor notifies, so dragging within one rounded step
        // fires no callbacks.
        if (progress == mProgress) {
            return;
        }
        mProgress = progress;
        invalidate();
        if (mListener != null) {
            // fromUser is true only on the touch path and false for setProgress(float).
            mListener.onProgressChanged(this, mProgress, fromUser);
        }
    }

    public float getProgress() {
        return mProgress;
    }

    public void setProgress(float progress) {
        setProgress(progress, false);
    }

    public void setMaxValue(int max) {
        mMax = max;
        // The progress is pulled into the new range without a listener call.
        mProgress = clamp(mProgress);
        invalidate();
    }

    public void setMinValue(int min) {
        mMin = min;
        mProgress = clamp(mProgress);
        invalidate();
    }

    public void setSupportDecimal(boolean supportDecimal) {
        mSupportDecimal = supportDecimal;
        if (!supportDecimal) {
            mProgress = Math.round(mProgress);
            invalidate();
        }
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        mListener = listener;
    }

    public interface OnProgressChangeListener {
        void onProgressChanged(CircleSeekBar seekBar, float progress, boolean fromUser);

        void onStartTrackingTouch(CircleSeekBar seekBar);

        void onStopTrackingTouch(CircleSeekBar seekBar);
    }
}
