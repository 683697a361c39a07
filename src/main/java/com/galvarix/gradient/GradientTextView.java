/*
 * Paints the view's text with a horizontal gradient that runs from the current text colour to
 * white and back across the whole width. The shader is rebuilt whenever the size or the text
 * changes, and a width of zero or less leaves the paint as it was.
 */
package com.galvarix.gradient;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose text is painted with a horizontal gradient: its text colour at both ends, white
 * in the middle.
 */
public class GradientTextView extends AppCompatTextView {

    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilt on resize because the gradient's end point is the width in pixels.
        updateGradient(w);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Text set before the first layout sees a width of 0 and returns early; the later
        // onSizeChanged then builds the gradient.
        updateGradient(getWidth());
    }

    private void updateGradient(int width) {
        if (width <= 0) {
            return;
        }
        int color = getCurrentTextColor();
        // Null positions spread the three colours evenly, so white sits at width / 2; CLAMP
        // repeats the edge colour beyond either end.
        getPaint().setShader(new LinearGradient(0, 0, width, 0,
                new int[]{color, Color.WHITE, color}, null, Shader.TileMode.CLAMP));
        invalidate();
    }
}
