// Replacement for Android-PickerView (com.bigkoo.pickerview), not the library itself: callback with the chosen time.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
