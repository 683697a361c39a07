// Replacement for the CircleDialog library (com.mylhyl.circledialog), not the library itself: the input box of an input dialog.
package com.mylhyl.circledialog.params;

import android.graphics.Color;
import android.text.InputType;

public class InputParams {
    public String hintText;
    public int hintTextColor = Color.rgb(0x99, 0x99, 0x99);
    public int textColor = Color.rgb(0x33, 0x33, 0x33);
    public int textSize = 16;
    public int inputType = InputType.TYPE_CLASS_TEXT;
    public int inputBackgroundResourceId;
    public int maxLen;
    public int counterColor = Color.rgb(0x99, 0x99, 0x99);
    public boolean isEmojiInput = true;
}
