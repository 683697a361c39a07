// Replacement for the CircleDialog library (com.mylhyl.circledialog), not the library itself: look of a button.
package com.mylhyl.circledialog.params;

import android.graphics.Color;

public class ButtonParams {
    public int textColor = Color.rgb(0x00, 0x7a, 0xff);
    public int textSize = 17;
    public int height = 48;
    public String text;
}
