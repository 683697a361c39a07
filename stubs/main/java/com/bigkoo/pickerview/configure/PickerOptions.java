// Replacement for Android-PickerView (com.bigkoo.pickerview), not the library itself: the settings a builder collects.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public String textContentCancel = "取消";
    public String textContentConfirm = "确定";
    public String textContentTitle = "";
    public int textSizeTitle = 18;
    public int textSizeSubmitCancel = 17;
    public int textSizeContent = 18;
    public int textColorConfirm = Color.rgb(5, 122, 255);
    public int textColorCancel = Color.rgb(5, 122, 255);
    public int textColorTitle = Color.BLACK;
    public int textColorCenter = Color.rgb(42, 42, 42);
    public int bgColorTitle = Color.rgb(245, 245, 245);
    public int bgColorWheel = Color.WHITE;
    public int dividerColor = Color.rgb(210, 210, 210);
    public float lineSpacingMultiplier = 1.6f;
    public boolean cancelable = true;
    public boolean cyclic = false;
    public boolean isCenterLabel = true;
    public boolean isDialog = false;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] labels = new String[]{"年", "月", "日", "时", "分", "秒"};

    public PickerOptions(Context context) {
        this.context = context;
    }
}
