// Replacement for the CircleDialog library (com.mylhyl.circledialog), not the library itself: look of the item list.
package com.mylhyl.circledialog.params;

import android.graphics.Color;

public class ItemsParams {
    public int textColor = Color.rgb(0x33, 0x33, 0x33);
    public int textSize = 16;
    public int itemHeight = 48;
}
