// Replacement for the CircleDialog library (com.mylhyl.circledialog), not the library itself: lets the caller set up the input box.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.InputParams;

public interface ConfigInput {
    void onConfig(InputParams params);
}
