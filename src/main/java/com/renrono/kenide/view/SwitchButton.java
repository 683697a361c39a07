/*
 * Extends the kyleduo switch with two extra layout attributes, applied after the parent
 * constructor so they override its own setup.
 */
package com.renrono.kenide.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.renrono.kenide.R;

/**
 * The kyleduo switch; the layouts' sb_checked sets the start state and sb_checked_color the
 * colour of the checked switch.
 */
public class SwitchButton extends com.kyleduo.switchbutton.SwitchButton {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
        // Each attribute is read only when present, so the parent's tint and start state stay when
        // the attributes are absent.
        if (ta.hasValue(R.styleable.SwitchButton_sb_checked_color)) {
            setTintColor(ta.getColor(R.styleable.SwitchButton_sb_checked_color, getTintColor()));
        }
        if (ta.hasValue(R.styleable.SwitchButton_sb_checked)) {
            // Applied at once, without animation. The one-argument constructor reads no
            // attributes.
            setCheckedImmediatelyNoEvent(ta.getBoolean(R.styleable.SwitchButton_sb_checked, false));
        }
        ta.recycle();
    }
}
