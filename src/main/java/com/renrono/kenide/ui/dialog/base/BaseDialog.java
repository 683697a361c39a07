/*
 * Base for dialogs built around one inflated layout. A subclass sets mActivity and RID and calls
 * initView to inflate the layout into mView. Then show wraps mView in an AlertDialog with the
 * shared background and lets mCanceled decide whether touching outside closes it.
 */
package com.renrono.kenide.ui.dialog.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.renrono.kenide.R;

public abstract class BaseDialog {
    protected Activity mActivity;
    protected AlertDialog mDialog;
    protected View mView;
    protected int RID;
    protected boolean mCanceled = true;

    /**
     * Looks up a child of mView with an unchecked cast, so asking for the wrong type fails only
     * where the caller uses the result.
     */
    public <T> T $(int id) {
        return (T) mView.findViewById(id);
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public String getString(int resId) {
        return mActivity.getString(resId);
    }

    protected void initView() {
        // A RID of 0 skips inflation and leaves mView as it was, so show would use whatever view
        // was set before.
        if (RID != 0) {
            mView = mActivity.getLayoutInflater().inflate(RID, null);
        }
    }

    public BaseDialog show() {
        mDialog = new AlertDialog.Builder(mActivity)
                .setView(mView)
                .create();
        mDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_style_bg);
        mDialog.setCanceledOnTouchOutside(mCanceled);
        mDialog.show();
        return this;
    }
}
