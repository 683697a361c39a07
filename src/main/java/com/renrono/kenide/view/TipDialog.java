/*
 * A dialog showing a text and one confirm button. The button closes the dialog and then calls an
 * optional listener.
 */
package com.renrono.kenide.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.renrono.kenide.R;

/**
 * A message with one confirm button; confirm closes the dialog, then runs the listener.
 */
public class TipDialog extends Dialog {
    private TextView mTipTv;
    private String mTip;
    private ConfirmOnClickListener mConfirmOnClickListener;

    public TipDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tip_dialog);
        mTipTv = findViewById(R.id.tip_tv);
        // The text may be set before the dialog is created; onCreate copies the stored value into
        // the view.
        mTipTv.setText(mTip);
        findViewById(R.id.confirm).setOnClickListener(v -> {
            dismiss();
            if (mConfirmOnClickListener != null) {
                mConfirmOnClickListener.confirm();
            }
        });
    }

    public void setTip(String tip) {
        mTip = tip;
        // Before onCreate the view is null, so the text is only stored.
        if (mTipTv != null) {
            mTipTv.setText(tip);
        }
    }

    /**
     * Sets the text and the listener in one call.
     */
    public void setmConfirmOnClickListener(String tip, ConfirmOnClickListener listener) {
        setTip(tip);
        mConfirmOnClickListener = listener;
    }

    public interface ConfirmOnClickListener {
        void confirm();
    }
}
