// Replacement for the PayPassDialog library (com.lzj.pass.dialog), not the library itself: six-digit password boxes over a number pad.
package com.lzj.pass.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PayPassView extends LinearLayout {
    private static final int LENGTH = 6;

    public interface OnPayClickListener {
        void onPassFinish(String passContent);

        void onPayClose();

        void onPayForget();
    }

    private final StringBuilder mPass = new StringBuilder();
    private final TextView[] mBoxes = new TextView[LENGTH];
    private TextView mHint;
    private OnPayClickListener mListener;

    public PayPassView(Context context) {
        this(context, null);
    }

    public PayPassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        build();
    }

    private void build() {
        LinearLayout top = new LinearLayout(getContext());
        top.setGravity(Gravity.CENTER_VERTICAL);
        TextView close = text("✕", 20, Color.DKGRAY);
        close.setPadding(dp(16), dp(12), dp(16), dp(12));
        close.setOnClickListener(v -> close());
        mHint = text("", 17, Color.BLACK);
        mHint.setGravity(Gravity.CENTER);
        TextView forget = text("忘记密码?", 14, Color.rgb(0x33, 0x88, 0xff));
        forget.setPadding(dp(16), dp(12), dp(16), dp(12));
        forget.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onPayForget();
            }
        });
        top.addView(close);
        top.addView(mHint, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        top.addView(forget);
        addView(top);

        LinearLayout boxes = new LinearLayout(getContext());
        boxes.setGravity(Gravity.CENTER);
        boxes.setPadding(dp(16), dp(16), dp(16), dp(24));
        for (int i = 0; i < LENGTH; i++) {
            TextView box = text("", 22, Color.BLACK);
            box.setGravity(Gravity.CENTER);
            GradientDrawable bg = new GradientDrawable();
            bg.setStroke(1, Color.GRAY);
            box.setBackground(bg);
            boxes.addView(box, new LayoutParams(dp(44), dp(44)));
            mBoxes[i] = box;
        }
        addView(boxes);

        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "⌫"};
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            final String key = keys[i];
            TextView k = text(key, 22, Color.BLACK);
            k.setGravity(Gravity.CENTER);
            k.setBackgroundColor(key.isEmpty() ? Color.rgb(0xe0, 0xe0, 0xe0) : Color.WHITE);
            LayoutParams lp = new LayoutParams(0, dp(54), 1f);
            lp.setMargins(1, 1, 1, 1);
            if (key.equals("⌫")) {
                k.setOnClickListener(v -> delete());
            } else if (!key.isEmpty()) {
                k.setOnClickListener(v -> input(key));
            }
            row.addView(k, lp);
        }
    }

    private void input(String digit) {
        if (mPass.length() >= LENGTH) {
            return;
        }
        mPass.append(digit);
        mBoxes[mPass.length() - 1].setText("●");
        if (mPass.length() == LENGTH && mListener != null) {
            mListener.onPassFinish(mPass.toString());
        }
    }

    private void delete() {
        if (mPass.length() == 0) {
            return;
        }
        mBoxes[mPass.length() - 1].setText("");
        mPass.deleteCharAt(mPass.length() - 1);
    }

    void close() {
        if (mListener != null) {
            mListener.onPayClose();
        }
    }

    public PayPassView setHintText(String hint) {
        mHint.setText(hint);
        return this;
    }

    public void setPayClickListener(OnPayClickListener listener) {
        mListener = listener;
    }

    /** Empties the boxes for a new try. */
    public void cleanAllTv() {
        mPass.setLength(0);
        for (TextView box : mBoxes) {
            box.setText("");
        }
    }

    private TextView text(String s, int sizeSp, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        tv.setTextColor(color);
        return tv;
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }
}
