/*
 * A confirm-or-cancel dialog in the BottomDialog style. Callers store the message text, optional
 * button labels and a listener through one of the setSomething overloads. onCreate then inflates
 * the layout, copies the stored values into the three TextViews and wires the clicks. Cancel
 * always dismisses before notifying the listener, while confirm dismisses only while auto-dismiss
 * is on. After the first layout pass, the message is centred if it fits on one line and
 * start-aligned otherwise.
 */
package com.renrono.kenide.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.renrono.kenide.R;

public class SelectionFrame extends Dialog {

    private TextView mDescribe;

    private String mDescribeString;

    private TextView mCancel;

    private String mCancelString;

    private TextView mConfirm;

    private String mConfirmString;

    /**
     * When non-null, this styled text is shown in place of mDescribeString, because initView
     * applies it last.
     */
    private SpannableStringBuilder mBuilder;

    /**
     * This is read on each confirm click, so changing it while the dialog is showing takes effect
     * on the next click.
     */
    private boolean mEnableAutoDismiss = true;

    private OnSelectionFrameClickListener mOnSelectionFrameClickListener;

    public SelectionFrame(Context context) {
        super(context, R.style.BottomDialog);
    }

    /**
     * The stored values are read only in onCreate, so call an overload before the dialog is first
     * shown. Later calls do not refresh the views.
     */
    public void setSomething(String mDescribeString, OnSelectionFrameClickListener onSelectionFrameClickListener) {
        this.mDescribeString = mDescribeString;
        this.mOnSelectionFrameClickListener = onSelectionFrameClickListener;
    }

    /**
     * An overload does not clear fields set by an earlier call, so a string and a builder can both
     * be set, and the builder wins.
     */
    public void setSomething(SpannableStringBuilder builder, OnSelectionFrameClickListener onSelectionFrameClickListener) {
        mBuilder = builder;
        this.mOnSelectionFrameClickListener = onSelectionFrameClickListener;
    }

    public void setSomething(String describeString, String cancelString, String confirmString, OnSelectionFrameClickListener onSelectionFrameClickListener) {
        mDescribeString = describeString;
        mCancelString = cancelString;
        mConfirmString = confirmString;
        mOnSelectionFrameClickListener = onSelectionFrameClickListener;
    }

    public void setSomething(SpannableStringBuilder builder, String cancelString, String confirmString, OnSelectionFrameClickListener onSelectionFrameClickListener) {
        mBuilder = builder;
        mCancelString = cancelString;
        mConfirmString = confirmString;
        mOnSelectionFrameClickListener = onSelectionFrameClickListener;
    }

    private void initEvent() {
        this.mDescribe.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the gravity check run only once, after layout,
                // when the line count is known.
                mDescribe.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // A one-line message is centred both ways. A message that wraps to three lines
                // stays vertically centred but is aligned to the start.
                if (mDescribe.getLineCount() <= 1)
                    mDescribe.setGravity(Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL);
                else
                    mDescribe.setGravity(Gravity.START|Gravity.CENTER_VERTICAL);
            }
        });
        this.mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnSelectionFrameClickListener != null)
                    mOnSelectionFrameClickListener.cancelClick();
            }
        });
        this.mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With auto-dismiss off, confirm leaves the dialog open, so closing it is up to
                // the listener.
                if (mEnableAutoDismiss)
                    dismiss();
                if (mOnSelectionFrameClickListener != null)
                    mOnSelectionFrameClickListener.confirmClick();
            }
        });
    }

    private void initView() {
        this.mDescribe = findViewById(R.id.describe);
        this.mCancel = findViewById(R.id.cancel);
        this.mConfirm = findViewById(R.id.confirm);
        // Null or empty strings are skipped, so the layout's own texts stay in place.
        if (!TextUtils.isEmpty(mDescribeString))
            this.mDescribe.setText(mDescribeString);
        if (!TextUtils.isEmpty(mCancelString))
            this.mCancel.setText(mCancelString);
        if (!TextUtils.isEmpty(mConfirmString))
            this.mConfirm.setText(mConfirmString);
        if (mBuilder != null)
            this.mDescribe.setText(mBuilder);
        initEvent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selection_frame);
        // Outside taps no longer close the dialog, but the back key still can, and that path calls
        // neither listener method.
        setCanceledOnTouchOutside(false);
        // initView must come after setContentView, because findViewById needs the inflated layout.
        initView();
    }

    public void setAutoDismiss(boolean flag) {
        mEnableAutoDismiss = flag;
    }

    public interface OnSelectionFrameClickListener {

        void cancelClick();

        void confirmClick();

    }

}
