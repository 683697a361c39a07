/*
 * Sets up a password field paired with an eye toggle. The field starts masked and accepts only the
 * characters listed in the digits_password string. The toggle switches the input type between
 * visible-password and masked-password text.
 */
package com.renrono.kenide.helper;

import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ToggleButton;

import com.renrono.kenide.R;
import com.renrono.kenide.utils.filter.CharacterInputFilter;

public class PasswordHelper {

    private static final int VISIBLE_TYPE = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
    private static final int INVISIBLE_TYPE = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;

    private PasswordHelper() {

    }

    public static void bindPasswordEye(EditText passwordView, ToggleButton eyeToggle) {
        passwordView.setInputType(INVISIBLE_TYPE);
        passwordView.setFilters(new InputFilter[]{
                new CharacterInputFilter(passwordView.getContext().getString(R.string.digits_password))
        });

        // Unchecked matches the masked type set above. setChecked runs before the listener is
        // attached, so this call does not trigger it.
        eyeToggle.setChecked(false);
        eyeToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                passwordView.setInputType(VISIBLE_TYPE);
            } else {
                passwordView.setInputType(INVISIBLE_TYPE);
            }
        });
    }



}
