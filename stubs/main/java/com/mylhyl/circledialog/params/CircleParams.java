// Replacement for the CircleDialog library (com.mylhyl.circledialog), not the library itself: everything a builder collected for one dialog.
package com.mylhyl.circledialog.params;

import android.view.View;

import com.mylhyl.circledialog.view.listener.OnInputClickListener;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;

import java.util.List;

public class CircleParams {
    public String title;
    public float width = 0.9f;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;

    public List<String> items;
    public OnLvItemClickListener itemListener;
    public ItemsParams itemsParams;

    public InputParams inputParams;
    public OnInputClickListener inputListener;

    public ButtonParams negativeParams;
    public View.OnClickListener negativeListener;
    public ButtonParams positiveParams;
}
