// Replacement for Android-PickerView (com.bigkoo.pickerview), not the library itself: a dialog of number wheels returning the chosen Date.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Always builds an Android Dialog of NumberPicker wheels. With isDialog false, the library instead
 * lays its own wheel panel over the activity's decor view, whereas here the same dialog is only
 * pinned to the bottom at full width.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerOptions mOptions;
    private final Calendar mCurrent = Calendar.getInstance();
    private final NumberPicker[] mWheels = new NumberPicker[FIELDS.length];
    private Dialog mDialog;

    public TimePickerView(PickerOptions options) {
        mOptions = options;
        if (options.date != null) {
            mCurrent.setTimeInMillis(options.date.getTimeInMillis());
        }
        if (!isColumn(5)) {
            mCurrent.set(Calendar.SECOND, 0);
        }
        mCurrent.set(Calendar.MILLISECOND, 0);
    }

    public void show() {
        if (mDialog == null) {
            mDialog = createDialog();
        }
        refresh();
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    private boolean isColumn(int i) {
        return mOptions.type != null && i < mOptions.type.length && mOptions.type[i];
    }

    private Dialog createDialog() {
        Dialog dialog = new Dialog(mOptions.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(mOptions.cancelable);

        LinearLayout root = new LinearLayout(mOptions.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(mOptions.bgColorWheel);

        LinearLayout titleBar = new LinearLayout(mOptions.context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(mOptions.bgColorTitle);
        int pad = dp(12);
        TextView cancel = text(mOptions.textContentCancel, mOptions.textSizeSubmitCancel, mOptions.textColorCancel);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = text(mOptions.textContentTitle, mOptions.textSizeTitle, mOptions.textColorTitle);
        title.setGravity(Gravity.CENTER);
        TextView submit = text(mOptions.textContentConfirm, mOptions.textSizeSubmitCancel, mOptions.textColorConfirm);
        submit.setPadding(pad, pad, pad, pad);
        submit.setOnClickListener(v -> {
            if (mOptions.timeSelectListener != null) {
                mOptions.timeSelectListener.onTimeSelect(mCurrent.getTime(), v);
            }
            dismiss();
        });
        titleBar.addView(cancel);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        titleBar.addView(submit);
        root.addView(titleBar);

        LinearLayout wheels = new LinearLayout(mOptions.context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        wheels.setPadding(0, pad, 0, pad);
        for (int i = 0; i < FIELDS.length; i++) {
            if (!isColumn(i)) {
                continue;
            }
            final int column = i;
            // lineSpacingMultiplier is never read in this stub, so item spacing stays
            // NumberPicker's own and does not follow the setting as the library's wheels do.
            NumberPicker wheel = new NumberPicker(mOptions.context);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // Wheel text colour and size are applied only from API 29, where NumberPicker gained
            // these setters. On older versions the wheels keep the platform style, unlike the
            // library, which styles its wheels on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextColor(mOptions.textColorCenter);
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mOptions.textSizeContent,
                        mOptions.context.getResources().getDisplayMetrics()));
                // The divider colour itself is never applied here: only 0 or transparent change
                // anything, and they hide the divider, while the library draws its dividers in
                // dividerColor.
                if (mOptions.dividerColor == 0 || mOptions.dividerColor == Color.TRANSPARENT) {
                    wheel.setSelectionDividerHeight(0);
                }
            }
            final String label = label(i);
            wheel.setFormatter(value -> {
                String s = column == 0 ? String.valueOf(value) : String.format("%02d", column == 1 ? value + 1 : value);
                return mOptions.isCenterLabel ? s : s + label;
            });
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                if (column == 2) {
                    mCurrent.set(Calendar.DAY_OF_MONTH, newVal);
                } else {
                    // keep the day valid while the month or year moves
                    int day = mCurrent.get(Calendar.DAY_OF_MONTH);
                    mCurrent.set(Calendar.DAY_OF_MONTH, 1);
                    mCurrent.set(FIELDS[column], newVal);
                    mCurrent.set(Calendar.DAY_OF_MONTH, Math.min(day, mCurrent.getActualMaximum(Calendar.DAY_OF_MONTH)));
                }
                refresh();
            });
            mWheels[i] = wheel;
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            if (mOptions.isCenterLabel && label.length() > 0) {
                wheels.addView(text(label, mOptions.textSizeContent, mOptions.textColorCenter));
            }
        }
        root.addView(wheels);
        dialog.setContentView(root);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (mOptions.isDialog) {
                window.setGravity(Gravity.CENTER);
                window.setLayout(mOptions.context.getResources().getDisplayMetrics().widthPixels * 9 / 10,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        return dialog;
    }

    /** Clamps the current time into the range and gives each wheel the bounds left by the columns before it. */
    private void refresh() {
        Calendar start = mOptions.startDate;
        Calendar end = mOptions.endDate;
        if (start != null && mCurrent.before(start)) {
            mCurrent.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && mCurrent.after(end)) {
            mCurrent.setTimeInMillis(end.getTimeInMillis());
        }
        boolean atStart = start != null;
        boolean atEnd = end != null;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int lo = field == Calendar.YEAR ? 1900 : mCurrent.getActualMinimum(field);
            int hi = field == Calendar.YEAR ? 2100 : mCurrent.getActualMaximum(field);
            if (atStart) {
                lo = Math.max(lo, start.get(field));
            }
            if (atEnd) {
                hi = Math.min(hi, end.get(field));
            }
            if (field == Calendar.YEAR && start == null && end != null) {
                lo = Math.min(lo, hi);
            }
            int value = Math.max(lo, Math.min(hi, mCurrent.get(field)));
            mCurrent.set(field, value);
            NumberPicker wheel = mWheels[i];
            if (wheel != null) {
                wheel.setMaxValue(hi);
                wheel.setMinValue(lo);
                wheel.setValue(value);
                wheel.setWrapSelectorWheel(mOptions.cyclic);
            }
            atStart = atStart && value == start.get(field);
            atEnd = atEnd && value == end.get(field);
        }
    }

    private String label(int i) {
        if (mOptions.labels == null || i >= mOptions.labels.length || mOptions.labels[i] == null) {
            return "";
        }
        return mOptions.labels[i];
    }

    private TextView text(String s, int sizeSp, int color) {
        TextView tv = new TextView(mOptions.context);
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        tv.setTextColor(color);
        return tv;
    }

    private int dp(int v) {
        return (int) (v * mOptions.context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
