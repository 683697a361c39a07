// Replacement for the CircleDialog library (com.mylhyl.circledialog), not the library itself: positive button of an input dialog; returning true closes the dialog.
package com.mylhyl.circledialog.view.listener;

import android.widget.EditText;

public interface OnInputClickListener {
    boolean onClick(String text, EditText editText);
}
