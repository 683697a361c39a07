/*
 * Drives an on-screen plate keyboard that writes straight into one EditText at its cursor while
 * the system keyboard is kept away. The KeyboardView is looked up in the activity's layout, so the
 * constructor must run after the content view is set. The keyboard shown follows the text: an
 * empty field brings back the province keys, and typing a province moves on to the letter keys.
 */
package com.renrono.kenide.utils;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.renrono.kenide.R;

/**
 * The licence plate keyboard on the screen's keyboard_view: province abbreviations first, then
 * letters and digits. Key -2 switches between the two, -5 deletes.
 */
public class KeyBoardUtils {
    private static final int KEYCODE_SWITCH = Keyboard.KEYCODE_MODE_CHANGE;
    private static final int KEYCODE_DELETE = Keyboard.KEYCODE_DELETE;

    private final KeyboardView mKeyboardView;
    private final EditText mEditText;
    private final Keyboard mProvinceKeyboard;
    private final Keyboard mLetterKeyboard;

    public KeyBoardUtils(Activity activity, EditText editText) {
        mEditText = editText;
        mProvinceKeyboard = new Keyboard(activity, R.xml.province_abbreviation);
        mLetterKeyboard = new Keyboard(activity, R.xml.number_or_letters);
        mKeyboardView = activity.findViewById(R.id.keyboard_view);
        // A field that already holds text, such as a plate being edited, opens straight on letters
        // and digits.
        mKeyboardView.setKeyboard(editText.length() == 0 ? mProvinceKeyboard : mLetterKeyboard);
        mKeyboardView.setEnabled(true);
        // Turns off the enlarged key popup shown while a key is held.
        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onPress(int primaryCode) {
            }

            @Override
            public void onRelease(int primaryCode) {
            }

            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                Editable editable = mEditText.getText();
                // The selection start is the cursor position, or -1 when the field has no cursor.
                int start = mEditText.getSelectionStart();
                if (primaryCode == KEYCODE_DELETE) {
                    // Removes the character before the cursor; with the cursor at the start
                    // nothing is deleted.
                    if (editable != null && start > 0) {
                        editable.delete(start - 1, start);
                    }
                    // Once the field is empty the next key must be a province, so the province
                    // keyboard comes back.
                    if (editable == null || editable.length() == 0) {
                        mKeyboardView.setKeyboard(mProvinceKeyboard);
                    }
                } else if (primaryCode == KEYCODE_SWITCH) {
                    mKeyboardView.setKeyboard(mKeyboardView.getKeyboard() == mProvinceKeyboard ? mLetterKeyboard : mProvinceKeyboard);
                } else {
                    // Any other key code is taken as a character code and inserted at the cursor,
                    // or at the start when there is no cursor.
                    editable.insert(Math.max(start, 0), Character.toString((char) primaryCode));
                    // After the province the plate goes on with letters and digits.
                    if (mKeyboardView.getKeyboard() == mProvinceKeyboard) {
                        mKeyboardView.setKeyboard(mLetterKeyboard);
                    }
                }
            }

            @Override
            public void onText(CharSequence text) {
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void swipeUp() {
            }
        });
    }

    /**
     * Keeps the system keyboard from opening for the plate field.
     */
    public void hideSoftInputMethod() {
        // Stops focus from opening the system keyboard; the call below hides one that is already
        // showing.
        mEditText.setShowSoftInputOnFocus(false);
        closeKeybord(mEditText, mEditText.getContext());
    }

    public void showKeyboard() {
        mKeyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        // GONE also frees the space the keyboard took in the layout.
        mKeyboardView.setVisibility(View.GONE);
    }

    /**
     * Hides the system keyboard of the field.
     */
    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
