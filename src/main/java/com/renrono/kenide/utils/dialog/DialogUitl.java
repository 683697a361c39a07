/*
 * Builds and shows app dialogs: a confirm/cancel dialog, a single-line input dialog, and a bottom
 * sheet listing string resources. The showSimple helpers fill in defaults and pass them to
 * Builder. Builder's build() inflates dialog_input or dialog_simple, applies the optional texts,
 * input type and length, and wires both buttons to one listener that routes to the SimpleCallback;
 * the helpers then call show(). showStringArrayDialog works separately and builds its rows in
 * code. Each call creates a new Dialog, and nothing is kept between calls.
 */
package com.renrono.kenide.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrono.kenide.R;
import com.renrono.kenide.utils.ui.UIUtils;

/**
 * Describe:dialog pub
 */
public class DialogUitl {
    /**
     * Values for Builder.setInputType. build() changes the field's input type only for the last
     * three, so INPUT_TYPE_TEXT, which is also the default 0, leaves whatever input type the
     * layout declares.
     */
    public static final int INPUT_TYPE_TEXT = 0;
    public static final int INPUT_TYPE_NUMBER = 1;
    public static final int INPUT_TYPE_NUMBER_PASSWORD = 2;
    public static final int INPUT_TYPE_TEXT_PASSWORD = 3;

    /**
     * Defaults to cancelable with a null title, so the layout's own title text stays.
     */
    public static void showSimpleDialog(Context context, String content, SimpleCallback callback){
        showSimpleDialog(context, content, true, callback);
    }
    
    public static void showSimpleDialog(Context mContext, String
            content, boolean cancelable, SimpleCallback callback){
        showSimpleDialog(mContext, null, content, cancelable, callback);
    }

    /**
     * A null or empty title or content leaves the layout's text in place, because build() skips
     * empty strings. No dim flag is set, so R.style.dialog2 is used, and the buttons keep their
     * default labels.
     */
    public static void showSimpleDialog(Context mContext, String title,
                                        String content, boolean cancelable, SimpleCallback callback){
        new Builder(mContext)
                .setTitle(title)
                .setContent(content)
                .setCancelable(cancelable)
                .setClickCallback(callback)
                .build().show();
    }

    /**
     * Length 0 means no length filter, because build() adds one only for a positive length.
     */
    public static void showSimpleInputDialog(Context mContext, String title, int inputType,  SimpleCallback callback){
        showSimpleInputDialog(mContext, title, inputType, 0, callback);
    }

    public static void showSimpleInputDialog(Context mContext, String title, int inputType, int length, SimpleCallback callback){
        showSimpleInputDialog(mContext, title, null, inputType, length, callback);
    }

    /**
     * Plain text input with no hint and no length limit.
     */
    public static void showSimpleInputDialog(Context mContext, String title, SimpleCallback callback){
        showSimpleInputDialog(mContext, title, INPUT_TYPE_TEXT, callback);
    }

    /**
     * The dialog stays open after confirm. The callback receives the dialog and the typed text and
     * must dismiss the dialog itself, for example once the input is accepted.
     */
    public static void showSimpleInputDialog(Context mContext, String title, String hints, int inputType, int length, SimpleCallback callback){
        new Builder(mContext)
                .setTitle(title)
                .setCancelable(true)
                .setInput(true)
                .setHint(hints)
                .setInputType(inputType)
                .setLength(length)
                .setClickCallback(callback)
                .build().show();
    }

    /**
     * vals holds string resource ids. setText(vals[i]) unboxes each Integer and calls
     * setText(int), which looks the text up as a resource, while the tag keeps the id. The
     * callback receives the shown text and that id, and the sheet closes after any row tap or the
     * cancel button. An empty array gives a sheet with only the cancel button, and a null element
     * throws on unboxing.
     */
    public static void showStringArrayDialog(final Context mContext, Integer[] vals, final StringArrayDialogCallback callback){
        final Dialog dialog = new  Dialog(mContext, R.style.dialog);
        dialog.setContentView(R.layout.dialog_string_array);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The window is made full width, content height and pinned to the bottom, so it opens as a
        // sheet with the bottom-to-top animation.
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);

        // Shared by every row; it reads the text and id back from the tapped view instead of
        // capturing the loop index.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textView = (TextView) v;
                if(callback!=null) callback.onItemClick(textView.getText().toString(), (Integer) v.getTag());
                dialog.dismiss();
            }
        };

        LinearLayout container = dialog.findViewById(R.id.container);
        int length = vals.length;
        for(int i = 0; i<length; i++){
            TextView textView = new TextView(mContext);
            // Rows are 54dp high, converted to pixels by UIUtils.dip2Px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2Px(54));
            textView.setLayoutParams(params);
            textView.setTextColor(0xFF323232);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            textView.setGravity(Gravity.CENTER);
            textView.setText(vals[i]);
            textView.setTag(vals[i]);
            textView.setOnClickListener(listener);
            container.addView(textView);
            // A 1dp divider goes only between rows, so three items give two dividers and none
            // after the last.
            if(i!=length-1) {
                View lineView = new View(mContext);
                LinearLayout.LayoutParams lineLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2Px(1));
                lineView.setLayoutParams(lineLp);
                lineView.setBackgroundColor(0xFFf5f5f5);
                container.addView(lineView);
            }
        }

        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
    
    /**
     * Receives the text shown on the row and the resource id stored in its tag.
     */
    public interface StringArrayDialogCallback {
        void onItemClick(String val, int num);
    }

    /**
     * Called on confirm. In input mode it gets the dialog and the typed text; otherwise it gets an
     * empty string, after the dialog has already been dismissed.
     */
    public interface SimpleCallback {
        void onConfirmClick(Dialog dialog, String input);
    }

    /**
     * Implement this instead to also hear about the cancel button; build() checks with instanceof,
     * so a plain SimpleCallback gets no cancel notice.
     */
    public  interface SimpleCallback2 extends SimpleCallback {
        void onCancelClick();
    }

    /**
     * Collects options and creates the dialog in build(), which does not show it. Unset fields
     * keep Java defaults: not cancelable, no dim flag, no input, input type text, length 0.
     */
    public static class Builder {
        private final Context mContext;
        private String mTitle;
        private String mContent;
        private boolean mCancelable;
        private String mCancelString;
        private String mConfrimString;
        private String mHint;
        private boolean mInput;
        private int mInputType;
        private int mLength;
        private boolean mBackgroundDimEnabled;

        public Builder(Context context) {
            this.mContext = context;
        }

        private SimpleCallback mClickCallback;

        public Builder setBackgroundDimEnabled(boolean mBackgroundDimEnabled) {
            this.mBackgroundDimEnabled = mBackgroundDimEnabled;
            return this;
        }

        public Builder setCancelString(String mCancelString) {
            this.mCancelString = mCancelString;
            return this;
        }

        public Builder setCancelable(boolean mCancelable) {
            this.mCancelable = mCancelable;
            return this;
        }

        public Builder setClickCallback(SimpleCallback mClickCallback) {
            this.mClickCallback = mClickCallback;
            return this;
        }

        public Builder setConfrimString(String mConfrimString) {
            this.mConfrimString = mConfrimString;
            return this;
        }

        public Builder setContent(String mContent) {
            this.mContent = mContent;
            return this;
        }

        public Builder setHint(String mHint) {
            this.mHint = mHint;
            return this;
        }

        public Builder setInput(boolean mInput) {
            this.mInput = mInput;
            return this;
        }

        public Builder setInputType(int inputType) {
            this.mInputType = inputType;
            return this;
        }

        public Builder setLength(int mLength) {
            this.mLength = mLength;
            return this;
        }


        public Builder setTitle(String mTitle) {
            this.mTitle = mTitle;
            return this;
        }

        /**
         * Reads every field once at build time, so setter calls made after build() do not change
         * the returned dialog.
         */
        public Dialog build() {
            // mBackgroundDimEnabled picks R.style.dialog when true and R.style.dialog2 when false,
            // which is the default.
            final Dialog dialog = new  Dialog(mContext, mBackgroundDimEnabled?R.style.dialog : R.style.dialog2);
            // Both layouts must supply the title, content, btn_confirm and btn_cancel ids, since
            // these are looked up and used without null checks.
            dialog.setContentView(mInput?R.layout.dialog_input:R.layout.dialog_simple);
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelable);
            TextView title = dialog.findViewById(R.id.title);
            if(!TextUtils.isEmpty(mTitle)) title.setText(mTitle);
            final TextView content = dialog.findViewById(R.id.content);
            // The hint is set before the content, so when both are given the text shows and the
            // hint appears only once the text is cleared.
            if(!TextUtils.isEmpty(mHint)) content.setHint(mHint);
            if(!TextUtils.isEmpty(mContent)) content.setText(mContent);

            if(mInputType == INPUT_TYPE_NUMBER)
            {
                content.setInputType(InputType.TYPE_CLASS_NUMBER);
            }else if(mInputType == INPUT_TYPE_NUMBER_PASSWORD){
                content.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            }else if(mInputType == INPUT_TYPE_TEXT_PASSWORD){
                content.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            // Only an EditText gets the length filter, so setLength has no effect on the simple
            // layout's content view; for example, length 6 stops input at six characters.
            if(mLength> 0 && content instanceof EditText) content.setFilters(new InputFilter[] { new InputFilter.LengthFilter(mLength)});
            TextView confirm = dialog.findViewById(R.id.btn_confirm);
            if(!TextUtils.isEmpty(mConfrimString)) confirm.setText(mConfrimString);
            TextView cancel = dialog.findViewById(R.id.btn_cancel);
            if(!TextUtils.isEmpty(mCancelString))   cancel.setText(mCancelString);

            // One listener serves both buttons and tells them apart by view id; any id other than
            // btn_confirm is treated as cancel.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(v.getId() == R.id.btn_confirm) {
                        if(mClickCallback!=null) {
                            // Input mode leaves dismissal to the callback, so the dialog can stay
                            // open when the input is rejected.
                            if(isInput(Builder.this)) mClickCallback.onConfirmClick(dialog, content.getText().toString());
                            else {
                                // In simple mode the dialog is dismissed before the callback runs,
                                // and the callback gets an empty string.
                                dialog.dismiss();
                                mClickCallback.onConfirmClick(dialog, "");
                            }
                        }else dialog.dismiss();
                    }else {
                        // Cancel always dismisses first, then notifies only SimpleCallback2
                        // implementations.
                        dialog.dismiss();
                        if(mClickCallback instanceof  SimpleCallback2) ((SimpleCallback2) mClickCallback).onCancelClick();
                    }

                }
            };
            confirm.setOnClickListener(clickListener);
            cancel.setOnClickListener(clickListener);

            return dialog;
        }

        /**
         * Static accessors that take the builder explicitly; isInput is how the click listener
         * reads mInput.
         */
        static SimpleCallback getClickCallback(Builder builder){
            return builder.mClickCallback;
        }

        static boolean isInput(Builder builder){
            return builder.mInput;
        }
    }

}
