/*
 * Draws a track with a filled part, evenly spaced tick texts above it, round thumbs and an
 * optional value bubble, and moves the thumbs by touch. Values map linearly to x positions between
 * two points inset by the thumb radius, through xOf and valueOf. A touch down picks the thumb to
 * move. Each move clamps it to the range and, in range mode, keeps it at least the min interval
 * from the other thumb. Lifting snaps it to the nearest step when auto bonding is on. Every change
 * is reported to an OnRangeChangedListener with both thumb values.
 */
package com.renrono.kenide.view.RangeSeekBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.renrono.kenide.R;

import java.text.DecimalFormat;

/**
 * A horizontal seek bar with one thumb (SEEKBAR_MODE_SINGLE) or two (SEEKBAR_MODE_RANGE), tick
 * mark texts above the track, optional steps the thumbs snap to, and a value indicator above the
 * thumb being dragged.
 */
public class RangeSeekBar extends View {
    public static final int SEEKBAR_MODE_SINGLE = 1;
    public static final int SEEKBAR_MODE_RANGE = 2;
    /**
     * Indicator show modes read from rsb_indicator_show_mode: only while that thumb is dragged,
     * never, from the first touch on, or always.
     */
    private static final int INDICATOR_SHOW_WHEN_TOUCH = 0;
    private static final int INDICATOR_ALWAYS_HIDE = 1;
    private static final int INDICATOR_ALWAYS_SHOW_AFTER_TOUCH = 2;
    private static final int INDICATOR_ALWAYS_SHOW = 3;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final SeekBar mLeftSeekBar = new SeekBar();
    private final SeekBar mRightSeekBar = new SeekBar();

    private int mSeekBarMode = SEEKBAR_MODE_SINGLE;
    private float mMin = 0;
    private float mMax = 100;
    private float mMinInterval;
    private int mSteps;
    private boolean mStepsAutoBonding;
    private CharSequence[] mTickMarkTextArray;
    private float mTickMarkTextSize;
    private int mTickMarkTextColor;
    private int mTickMarkInRangeTextColor;
    private float mTickMarkTextMargin;
    private float mProgressHeight;
    private int mProgressColor;
    private int mProgressDefaultColor;
    private float mThumbRadius;
    private int mThumbColor = Color.WHITE;
    private int mIndicatorShowMode;
    private float mIndicatorTextSize;
    private int mIndicatorTextColor;
    private int mIndicatorBackgroundColor;
    private float mIndicatorHeight;
    private DecimalFormat mIndicatorFormat;
    private OnRangeChangedListener mListener;
    /**
     * The thumb being dragged, null between gestures; drawThumb compares against it to show the
     * bubble only on that thumb.
     */
    private SeekBar mTouching;
    /**
     * Set by the first touch and never reset; INDICATOR_ALWAYS_SHOW_AFTER_TOUCH depends on it.
     */
    private boolean mTouched;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        mSeekBarMode = ta.getInt(R.styleable.RangeSeekBar_rsb_mode, SEEKBAR_MODE_SINGLE);
        mMin = ta.getFloat(R.styleable.RangeSeekBar_rsb_min, 0);
        mMax = ta.getFloat(R.styleable.RangeSeekBar_rsb_max, 100);
        mMinInterval = ta.getFloat(R.styleable.RangeSeekBar_rsb_min_interval, 0);
        mSteps = ta.getInt(R.styleable.RangeSeekBar_rsb_steps, 0);
        mStepsAutoBonding = ta.getBoolean(R.styleable.RangeSeekBar_rsb_step_auto_bonding, true);
        mTickMarkTextArray = ta.getTextArray(R.styleable.RangeSeekBar_rsb_tick_mark_text_array);
        mTickMarkTextSize = ta.getDimension(R.styleable.RangeSeekBar_rsb_tick_mark_text_size, 12 * dp);
        mTickMarkTextColor = ta.getColor(R.styleable.RangeSeekBar_rsb_tick_mark_text_color, Color.GRAY);
        mTickMarkInRangeTextColor = ta.getColor(R.styleable.RangeSeekBar_rsb_tick_mark_in_range_text_color, mTickMarkTextColor);
        mTickMarkTextMargin = ta.getDimension(R.styleable.RangeSeekBar_rsb_tick_mark_text_margin, 8 * dp);
        mProgressHeight = ta.getDimension(R.styleable.RangeSeekBar_rsb_progress_height, 4 * dp);
        mProgressColor = ta.getColor(R.styleable.RangeSeekBar_rsb_progress_color, 0xFF1689D5);
        mProgressDefaultColor = ta.getColor(R.styleable.RangeSeekBar_rsb_progress_default_color, 0xFFD7D7D7);
        // The attribute gives the thumb's width, so it is halved into a radius.
        mThumbRadius = ta.getDimension(R.styleable.RangeSeekBar_rsb_thumb_width, 20 * dp) / 2;
        mIndicatorShowMode = ta.getInt(R.styleable.RangeSeekBar_rsb_indicator_show_mode, INDICATOR_SHOW_WHEN_TOUCH);
        mIndicatorTextSize = ta.getDimension(R.styleable.RangeSeekBar_rsb_indicator_text_size, 12 * dp);
        mIndicatorTextColor = ta.getColor(R.styleable.RangeSeekBar_rsb_indicator_text_color, Color.WHITE);
        mIndicatorBackgroundColor = ta.getColor(R.styleable.RangeSeekBar_rsb_indicator_background_color, mProgressColor);
        mIndicatorHeight = ta.getDimension(R.styleable.RangeSeekBar_rsb_indicator_height, 24 * dp);
        ta.recycle();
        // Thumbs start at the ends of the range. In single mode only the left one is moved and
        // drawn, and the right one stays at mMax.
        mLeftSeekBar.progress = mMin;
        mRightSeekBar.progress = mMax;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Stacks the bubble, the tick text, the margin and the larger of thumb diameter and track
        // height above the padding. With density 2 and the defaults that is 48 + 24 + 16 + 40 =
        // 128 px plus padding. EXACTLY uses the given size, and AT_MOST caps at it.
        int height = (int) (getPaddingTop() + getPaddingBottom() + mIndicatorHeight + mTickMarkTextSize
                + mTickMarkTextMargin + Math.max(mThumbRadius * 2, mProgressHeight));
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    private float trackLeft() {
        // The track is inset by the thumb radius on each side, so a thumb at either end stays
        // whole inside the padding.
        return getPaddingLeft() + mThumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - mThumbRadius;
    }

    private float trackY() {
        // The track centre sits half a thumb (or half the track, if the track is thicker) above
        // the bottom padding.
        return getHeight() - getPaddingBottom() - Math.max(mThumbRadius, mProgressHeight / 2);
    }

    private float xOf(float value) {
        // An empty or inverted range puts every value at the left end. Example: range 0..100,
        // track from 20 to 220, value 25 gives 20 + 0.25 * 200 = 70. Values outside the range are
        // not clamped here.
        float fraction = mMax > mMin ? (value - mMin) / (mMax - mMin) : 0;
        return trackLeft() + fraction * (trackRight() - trackLeft());
    }

    private float valueOf(float x) {
        float width = trackRight() - trackLeft();
        float fraction = width > 0 ? (x - trackLeft()) / width : 0;
        // Inverse of xOf, but clamped: with the same track, x = 120 gives 50, and any x left of 20
        // gives mMin.
        return mMin + Math.max(0, Math.min(1, fraction)) * (mMax - mMin);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = trackY();
        // In single mode the fill runs from the track start to the single thumb, whose value is
        // kept in mLeftSeekBar.
        float leftX = mSeekBarMode == SEEKBAR_MODE_RANGE ? xOf(mLeftSeekBar.progress) : trackLeft();
        float rightX = mSeekBarMode == SEEKBAR_MODE_RANGE ? xOf(mRightSeekBar.progress) : xOf(mLeftSeekBar.progress);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mProgressDefaultColor);
        mRect.set(trackLeft(), y - mProgressHeight / 2, trackRight(), y + mProgressHeight / 2);
        canvas.drawRoundRect(mRect, mProgressHeight / 2, mProgressHeight / 2, mPaint);
        mPaint.setColor(mProgressColor);
        mRect.set(leftX, y - mProgressHeight / 2, rightX, y + mProgressHeight / 2);
        canvas.drawRoundRect(mRect, mProgressHeight / 2, mProgressHeight / 2, mPaint);

        // tick mark texts, spread evenly over the track
        if (mTickMarkTextArray != null && mTickMarkTextArray.length > 0) {
            mPaint.setTextSize(mTickMarkTextSize);
            mPaint.setTextAlign(Paint.Align.CENTER);
            float textY = y - Math.max(mThumbRadius, mProgressHeight / 2) - mTickMarkTextMargin;
            int count = mTickMarkTextArray.length;
            for (int i = 0; i < count; i++) {
                // Texts are spread from end to end: five texts over a 200 px track are 50 px
                // apart. A single text sits at the left end.
                float x = count == 1 ? trackLeft() : trackLeft() + i * (trackRight() - trackLeft()) / (count - 1);
                // A text gets the in-range colour when its x lies between the fill's ends, ends
                // included.
                mPaint.setColor(x >= leftX && x <= rightX ? mTickMarkInRangeTextColor : mTickMarkTextColor);
                canvas.drawText(String.valueOf(mTickMarkTextArray[i]), x, textY, mPaint);
            }
        }

        // In single mode the left SeekBar is drawn at rightX, the end of the fill.
        drawThumb(canvas, mLeftSeekBar, mSeekBarMode == SEEKBAR_MODE_RANGE ? leftX : rightX, y);
        if (mSeekBarMode == SEEKBAR_MODE_RANGE) {
            drawThumb(canvas, mRightSeekBar, rightX, y);
        }
    }

    private void drawThumb(Canvas canvas, SeekBar seekBar, float x, float y) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mThumbColor);
        // The shadow is cleared right after the circle so the bubble and any later track and text
        // draws have none.
        mPaint.setShadowLayer(mThumbRadius / 4, 0, 0, 0x44000000);
        canvas.drawCircle(x, y, mThumbRadius, mPaint);
        mPaint.clearShadowLayer();
        // The bubble shows in three cases: always-show mode; show-when-touch mode while this very
        // thumb is dragged; or show-after-touch mode once any touch has happened.
        boolean show = mIndicatorShowMode == INDICATOR_ALWAYS_SHOW
                || (mIndicatorShowMode == INDICATOR_SHOW_WHEN_TOUCH && mTouching == seekBar)
                || (mIndicatorShowMode == INDICATOR_ALWAYS_SHOW_AFTER_TOUCH && mTouched);
        if (!show || mIndicatorShowMode == INDICATOR_ALWAYS_HIDE) {
            return;
        }
        // Without a DecimalFormat the value is cut to an int, so 42.7 shows as 42.
        String text = mIndicatorFormat != null ? mIndicatorFormat.format(seekBar.progress) : String.valueOf((int) seekBar.progress);
        mPaint.setTextSize(mIndicatorTextSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // The bubble is the text width plus a third of the indicator height on each side.
        float halfWidth = mPaint.measureText(text) / 2 + mIndicatorHeight / 3;
        // The bubble is three quarters of the indicator height tall and leaves the remaining
        // quarter as a gap above the thumb.
        float bottom = y - mThumbRadius - mIndicatorHeight / 4;
        mRect.set(x - halfWidth, bottom - mIndicatorHeight * 3 / 4, x + halfWidth, bottom);
        mPaint.setColor(mIndicatorBackgroundColor);
        canvas.drawRoundRect(mRect, mIndicatorHeight / 4, mIndicatorHeight / 4, mPaint);
        mPaint.setColor(mIndicatorTextColor);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Placing the baseline at the centre minus half of ascent plus descent centres the glyphs
        // vertically in the bubble.
        canvas.drawText(text, x, mRect.centerY() - (fm.ascent + fm.descent) / 2, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // The x is turned into a value first, clamped to the range, so the thumb choice and the
        // moves work in value units.
        float value = valueOf(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float distRight = Math.abs(value - mRightSeekBar.progress);
                float distLeft = Math.abs(value - mLeftSeekBar.progress);
                // Picks the nearer thumb. On a tie the right one wins when the touch is past it,
                // or on it while it is below mMax. With both thumbs at mMax, a touch there picks
                // the left one, which can still move down. With both at 50, a touch at 60 picks
                // the right thumb and a touch at 40 the left.
                if (mSeekBarMode == SEEKBAR_MODE_RANGE
                        && (distRight < distLeft || (distRight == distLeft && (value > mRightSeekBar.progress
                        || (value == mRightSeekBar.progress && mRightSeekBar.progress < mMax))))) {
                    mTouching = mRightSeekBar;
                } else {
                    mTouching = mLeftSeekBar;
                }
                mTouched = true;
                if (getParent() != null) {
                    // Stops parents such as scroll views from taking over the drag until the
                    // finger lifts.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this, mTouching == mLeftSeekBar);
                }
                moveTouching(value, false);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTouching(value, false);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only the final position is snapped to a step, and only with auto bonding; moves
                // in between follow the finger freely.
                moveTouching(value, mStepsAutoBonding);
                SeekBar touching = mTouching;
                // Cleared before invalidate so a bubble shown only while touching disappears in
                // this redraw. The old thumb is kept to tell the listener which one stopped.
                mTouching = null;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                invalidate();
                if (mListener != null && touching != null) {
                    mListener.onStopTrackingTouch(this, touching == mLeftSeekBar);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveTouching(float value, boolean bond) {
        if (mTouching == null) {
            return;
        }
        if (bond) {
            value = bond(value);
        }
        if (mSeekBarMode == SEEKBAR_MODE_RANGE) {
            if (mTouching == mLeftSeekBar) {
                // Keeps the gap: with the right thumb at 60 and a min interval of 10, dragging the
                // left one to 55 leaves it at 50. The range clamp comes after, so it wins over the
                // interval near the ends.
                value = Math.min(value, mRightSeekBar.progress - mMinInterval);
            } else {
                value = Math.max(value, mLeftSeekBar.progress + mMinInterval);
            }
        }
        mTouching.progress = Math.max(mMin, Math.min(mMax, value));
        invalidate();
        if (mListener != null) {
            // Reports both values with fromUser true; in single mode the second value is that of
            // the unused right thumb.
            mListener.onRangeChanged(this, mLeftSeekBar.progress, mRightSeekBar.progress, true);
        }
    }

    /**
     * The nearest step value when steps are set.
     */
    private float bond(float value) {
        if (mSteps <= 0 || mMax <= mMin) {
            return value;
        }
        // Example: range 0..100 with 4 steps gives a step of 25; 37 rounds to 1 step (25) and 38
        // to 2 steps (50). With no steps or an empty range the value is returned unchanged.
        float step = (mMax - mMin) / mSteps;
        return mMin + Math.round((value - mMin) / step) * step;
    }

    public void setSeekBarMode(int seekBarMode) {
        mSeekBarMode = seekBarMode;
        invalidate();
    }

    public void setRange(float min, float max) {
        mMin = min;
        mMax = max;
        // Existing thumb values are pulled into the new range; the layout is not remeasured.
        mLeftSeekBar.progress = Math.max(min, Math.min(max, mLeftSeekBar.progress));
        mRightSeekBar.progress = Math.max(min, Math.min(max, mRightSeekBar.progress));
        invalidate();
    }

    /**
     * Moves the left (in single mode the only) thumb; the value is kept within the range.
     */
    public void setProgress(float value) {
        // The right value is passed through again, so it is also re-snapped and re-clamped.
        setProgress(value, mRightSeekBar.progress);
    }

    public void setProgress(float leftValue, float rightValue) {
        // Values set in code are snapped and clamped but not spaced by the min interval, and the
        // listener hears fromUser false.
        if (mStepsAutoBonding) {
            leftValue = bond(leftValue);
            rightValue = bond(rightValue);
        }
        mLeftSeekBar.progress = Math.max(mMin, Math.min(mMax, leftValue));
        mRightSeekBar.progress = Math.max(mMin, Math.min(mMax, rightValue));
        invalidate();
        if (mListener != null) {
            mListener.onRangeChanged(this, mLeftSeekBar.progress, mRightSeekBar.progress, false);
        }
    }

    /**
     * Used by the next snap; nothing is redrawn now.
     */
    public void setSteps(int steps) {
        mSteps = steps;
    }

    public void setStepsAutoBonding(boolean stepsAutoBonding) {
        mStepsAutoBonding = stepsAutoBonding;
    }

    /**
     * In sp.
     */
    public void setTickMarkTextSize(int tickMarkTextSize) {
        // Converted from sp to px with the scaled density. Layout is requested because the
        // measured height includes the text size.
        mTickMarkTextSize = tickMarkTextSize * getResources().getDisplayMetrics().scaledDensity;
        requestLayout();
        invalidate();
    }

    public void setTickMarkTextArray(CharSequence[] tickMarkTextArray) {
        mTickMarkTextArray = tickMarkTextArray;
        invalidate();
    }

    public void setIndicatorTextDecimalFormat(String formatPattern) {
        // DecimalFormat throws IllegalArgumentException for a bad pattern.
        mIndicatorFormat = new DecimalFormat(formatPattern);
        invalidate();
    }

    public SeekBar getLeftSeekBar() {
        return mLeftSeekBar;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        mListener = listener;
    }

    /**
     * Holds one thumb's value. The bar writes progress directly, and callers can only read it.
     */
    public static class SeekBar {
        private float progress;

        public float getProgress() {
            return progress;
        }
    }
}
