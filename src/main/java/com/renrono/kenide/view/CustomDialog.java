/*
 * Keeps title, message, bottom text, button labels and click handlers in fields and copies them
 * into the views through update, which does nothing until onCreate has inflated the layout and
 * runs again after each setter. Values set before show() are therefore applied when onCreate first
 * runs.
 */
package com.renrono.kenide.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.renrono.kenide.R;

/**
 * Title, message, an optional coloured bottom line and two buttons. The texts can be set before
 * or after show().
 */
public class CustomDialog extends Dialog {
    private TextView mTitleTv, mMessageTv, mBottomTv, mConfirmTv, mCancelTv;
    private String mTitle, mMessage, mConfirm, mCancel;
    private CharSequence mBottomMessage;
    private View.OnClickListener mConfirmListener, mCancelListener;

    public CustomDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_custom_dialog);
        // Back and outside taps do not close the dialog; it closes only through dismiss(), which
        // the default button listeners call.
        setCancelable(false);
        mTitleTv = findViewById(R.id.title);
        mMessageTv = findViewById(R.id.message);
        mBottomTv = findViewById(R.id.message_bottom);
        mConfirmTv = findViewById(R.id.confirm);
        mCancelTv = findViewById(R.id.cancel);
        update();
    }

    private void update() {
        // Before onCreate the views are still null, so the values wait in the fields.
        if (mTitleTv == null) {
            return;
        }
        mTitleTv.setText(mTitle);
        mTitleTv.setVisibility(mTitle == null ? View.GONE : View.VISIBLE);
        // The message view is never hidden, even when the message is null.
        mMessageTv.setText(mMessage);
        mBottomTv.setText(mBottomMessage);
        mBottomTv.setVisibility(mBottomMessage == null ? View.GONE : View.VISIBLE);
        // A null label keeps the text from the layout.
        if (mConfirm != null) {
            mConfirmTv.setText(mConfirm);
        }
        if (mCancel != null) {
            mCancelTv.setText(mCancel);
        }
        // Without a listener a button just dismisses; a given listener replaces that, so it must
        // call dismiss() itself to close the dialog.
        mConfirmTv.setOnClickListener(mConfirmListener != null ? mConfirmListener : v -> dismiss());
        mCancelTv.setOnClickListener(mCancelListener != null ? mCancelListener : v -> dismiss());
    }

    public void setsTitle(String title) {
        mTitle = title;
        update();
    }

    public void setsMessage(String message) {
        mMessage = message;
        update();
    }

    public void setsConfirm(String text, View.OnClickListener listener) {
        mConfirm = text;
        mConfirmListener = listener;
        update();
    }

    public void setsCancel(String text, View.OnClickListener listener) {
        mCancel = text;
        mCancelListener = listener;
        update();
    }

    /**
     * Shows text under the message with the characters start (inclusive) to end (exclusive) in color.
     */
    public void setsBottomMessage(int start, int end, String color, String text) {
        SpannableString span = new SpannableString(text);
        // color must be a form Color.parseColor accepts, such as "#FF0000", or it throws; the
        // range is clamped to the text, but a start past the clamped end still makes setSpan
        // throw.
        span.setSpan(new ForegroundColorSpan(Color.parseColor(color)), Math.max(0, start), Math.min(end, text.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBottomMessage = span;
        update();
    }
}
