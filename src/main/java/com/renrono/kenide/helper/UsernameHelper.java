/*
 * Configures the username field as a numeric phone-number input and validates the entered name.
 * When validation fails, it shows a tip dialog through DialogHelper and returns false.
 */
package com.renrono.kenide.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.renrono.kenide.R;

public class UsernameHelper {


    private UsernameHelper() {
    }

    public static void initEditText(EditText editText) {
        editText.setHint(R.string.hint_input_phone_number);
        editText.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
    }


    public static void initTextView(TextView textView) {
        textView.setText(R.string.phone_number);
    }

    public static boolean verify(Activity activity, String username, boolean allowWeChat) {
        boolean isTipShown = false;

        String emptyTip = null;
        // An empty or null name selects the empty-name tip. allowWeChat picks the general username
        // wording, and otherwise the phone-number wording is used.
        if (TextUtils.isEmpty(username)) {
            isTipShown = true;
            if (allowWeChat) {
                emptyTip = activity.getString(R.string.tip_username_empty);
            } else {
                emptyTip = activity.getString(R.string.tip_phone_number_empty);
            }
        }

        // The 10-character limit applies only when allowWeChat is true, so an 11-character name
        // fails with the too-long tip. With allowWeChat false, any non-empty name passes.
        if (allowWeChat && username.length() > 10) {
            isTipShown = true;
            emptyTip = activity.getString(R.string.tip_username_too_long);
        }

        if (!isTipShown) {
            return true;
        }


        DialogHelper.tip(activity, emptyTip);
        return false;
    }
}
