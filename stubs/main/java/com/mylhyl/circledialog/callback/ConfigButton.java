// Replacement for the CircleDialog library (com.mylhyl.circledialog), not the library itself: lets the caller style a button.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.ButtonParams;

public interface ConfigButton {
    void onConfig(ButtonParams params);
}
