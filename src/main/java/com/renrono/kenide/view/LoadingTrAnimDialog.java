/*
 * Keeps at most one loading dialog in a static field. Each show first dismisses and forgets the
 * previous dialog, then builds a non-cancelable translucent dialog whose image spins. Dismiss
 * clears the field so the next show starts fresh.
 */
package com.renrono.kenide.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.renrono.kenide.R;

/**
 * One translucent loading dialog at a time, with a turning image.
 */
public class LoadingTrAnimDialog {
    private static Dialog sDialog;

    public static void showLoadingAnimDialog(Activity activity) {
        // Runs before the activity check, so a call with a null or finishing activity still closes
        // the old dialog and shows nothing.
        dismissLoadingAnimDialog();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(activity, R.style.LoadingAnimDialog_translucent);
        dialog.setContentView(R.layout.loading_dialog);
        dialog.setCancelable(false);
        View loading = dialog.findViewById(R.id.iv_loading);
        // Pivoting at half the view's own width and height turns the image about its centre; it
        // makes one linear turn per second, repeated forever.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        loading.startAnimation(rotate);
        dialog.show();
        sDialog = dialog;
    }

    public static void dismissLoadingAnimDialog() {
        if (sDialog != null) {
            if (sDialog.isShowing()) {
                try {
                    sDialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                    // the window's activity is already gone
                }
            }
            // Cleared even when the dialog was no longer showing or dismiss threw, so a stale
            // dialog is never reused.
            sDialog = null;
        }
    }
}
