// Replacement for the PayPassDialog library (com.lzj.pass.dialog), not the library itself: a bottom dialog holding a PayPassView, shown when built.
package com.lzj.pass.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

public class PayPassDialog {
    private final Dialog mDialog;
    private final PayPassView mPayPassView;

    public PayPassDialog(Context context) {
        mPayPassView = new PayPassView(context);
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mPayPassView);
        // back key counts as the close button
        mDialog.setOnCancelListener(d -> mPayPassView.close());
        mDialog.setCanceledOnTouchOutside(false);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mDialog.show();
    }

    public PayPassView getPayViewPass() {
        return mPayPassView;
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
