// Replacement for the CircleDialog library (com.mylhyl.circledialog), not the library itself: lets the caller style the item list.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.ItemsParams;

public interface ConfigItems {
    void onConfig(ItemsParams params);
}
