/*
 * Keeps at most one progress dialog in a static field, so show and dismiss calls from any screen
 * act on the same instance, and wraps a tip dialog for one-off messages. Showing first dismisses
 * any held dialog, then skips creation for a null or finishing activity, leaving the field null.
 */
package com.renrono.kenide.helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.renrono.kenide.R;
import com.renrono.kenide.view.TipDialog;

/**
 * The one progress dialog of the app, and message dialogs.
 */
public class DialogHelper {
    /**
     * Null whenever no dialog is held; set only by the show method and cleared by
     * dismissProgressDialog.
     */
    private static ProgressDialog mProgressDialog;

    /**
     * Shows "请稍候…" until dismissProgressDialog; a dialog already showing is replaced.
     */
    public static void showDefaulteMessageProgressDialog(Activity activity) {
        dismissProgressDialog();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        mProgressDialog = new ProgressDialog(activity);
        mProgressDialog.setMessage(activity.getString(R.string.please_wait));
        // Back press does not close it, so only dismissProgressDialog removes it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    public static void dismissProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                try {
                    mProgressDialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                    // the window's activity is already gone
                }
            }
            // Cleared even when dismiss threw or the dialog had stopped showing, so the next call
            // starts fresh.
            mProgressDialog = null;
        }
    }

    /**
     * Unlike tip, this does no activity check, so a finishing activity reaches show directly.
     */
    public static void tipDialog(Context context, String tip) {
        TipDialog tipDialog = new TipDialog(context);
        tipDialog.setTip(tip);
        tipDialog.show();
    }

    public static void tip(Activity activity, String tip) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        tipDialog(activity, tip);
    }
}
