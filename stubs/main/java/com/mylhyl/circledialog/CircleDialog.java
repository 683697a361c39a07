// Replacement for the CircleDialog library (com.mylhyl.circledialog), not the library itself: builder of item, input and button dialogs.
package com.mylhyl.circledialog;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigInput;
import com.mylhyl.circledialog.callback.ConfigItems;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.CircleParams;
import com.mylhyl.circledialog.params.InputParams;
import com.mylhyl.circledialog.params.ItemsParams;
import com.mylhyl.circledialog.view.listener.OnInputClickListener;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class CircleDialog {

    private CircleDialog() {
    }

    public static class Builder {
        private final CircleParams mParams = new CircleParams();

        public Builder() {
        }

        public Builder setTitle(String title) {
            mParams.title = title;
            return this;
        }

        public Builder setWidth(float width) {
            mParams.width = width;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mParams.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            mParams.canceledOnTouchOutside = cancel;
            return this;
        }

        /** items is a List or an array; each entry is shown with toString(). */
        public Builder setItems(Object items, OnLvItemClickListener listener) {
            List<String> list = new ArrayList<>();
            if (items instanceof Collection) {
                for (Object o : (Collection<?>) items) {
                    list.add(String.valueOf(o));
                }
            } else if (items instanceof Object[]) {
                for (Object o : Arrays.asList((Object[]) items)) {
                    list.add(String.valueOf(o));
                }
            }
            mParams.items = list;
            mParams.itemListener = listener;
            itemsParams();
            return this;
        }

        public Builder configItems(ConfigItems configItems) {
            configItems.onConfig(itemsParams());
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            negativeParams().text = text;
            mParams.negativeListener = listener;
            return this;
        }

        public Builder configNegative(ConfigButton configButton) {
            configButton.onConfig(negativeParams());
            return this;
        }

        public Builder setInputHint(String hint) {
            inputParams().hintText = hint;
            return this;
        }

        public Builder setInputEmoji(boolean emoji) {
            inputParams().isEmojiInput = emoji;
            return this;
        }

        public Builder setInputCounter(int maxLen) {
            inputParams().maxLen = maxLen;
            return this;
        }

        public Builder setInputCounterColor(int color) {
            inputParams().counterColor = color;
            return this;
        }

        public Builder configInput(ConfigInput configInput) {
            configInput.onConfig(inputParams());
            return this;
        }

        public Builder setPositiveInput(String text, OnInputClickListener listener) {
            inputParams();
            if (mParams.positiveParams == null) {
                mParams.positiveParams = new ButtonParams();
            }
            mParams.positiveParams.text = text;
            mParams.inputListener = listener;
            return this;
        }

        public BaseCircleDialog show(FragmentManager manager) {
            BaseCircleDialog dialog = BaseCircleDialog.newAbsCircleDialog(mParams);
            dialog.show(manager, "circleDialog");
            return dialog;
        }

        private ItemsParams itemsParams() {
            if (mParams.itemsParams == null) {
                mParams.itemsParams = new ItemsParams();
            }
            return mParams.itemsParams;
        }

        private ButtonParams negativeParams() {
            if (mParams.negativeParams == null) {
                mParams.negativeParams = new ButtonParams();
            }
            return mParams.negativeParams;
        }

        private InputParams inputParams() {
            if (mParams.inputParams == null) {
                mParams.inputParams = new InputParams();
            }
            return mParams.inputParams;
        }
    }
}
