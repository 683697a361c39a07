/*
 * A dialog pinned to the bottom of the screen at full width. Its two choices are passed to a
 * listener, and its cancel only closes it.
 */
package com.renrono.kenide.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.renrono.kenide.R;

/**
 * Bottom sheet with 相册 / 拍照 / 取消.
 */
public class SelectImageDialog extends Dialog {
    private final OnSelectImageItemListener mListener;

    public SelectImageDialog(Context context, OnSelectImageItemListener listener) {
        super(context, R.style.BottomDialog);
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_image_dialog);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Set after setContentView, this makes the window fill the width and take only the
            // content's height.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.tvSelectPhoto).setOnClickListener(v -> {
            // The dialog is dismissed first, then the listener runs. The listener must be non-null
            // for both choices.
            dismiss();
            mListener.tvSelectPhotoClick();
        });
        findViewById(R.id.tvTakePhoto).setOnClickListener(v -> {
            dismiss();
            mListener.tvTakePhotoClick();
        });
        findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
    }

    public interface OnSelectImageItemListener {
        void tvSelectPhotoClick();

        void tvTakePhotoClick();
    }
}
