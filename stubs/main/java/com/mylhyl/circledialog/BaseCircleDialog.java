// Replacement for the CircleDialog library (com.mylhyl.circledialog), not the library itself: the shown dialog, a DialogFragment.
package com.mylhyl.circledialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.CircleParams;
import com.mylhyl.circledialog.params.InputParams;
import com.mylhyl.circledialog.params.ItemsParams;

public class BaseCircleDialog extends DialogFragment {
    private static final int DIVIDER = Color.rgb(0xdd, 0xdd, 0xdd);
    private CircleParams mParams;

    public BaseCircleDialog() {
    }

    static BaseCircleDialog newAbsCircleDialog(CircleParams params) {
        BaseCircleDialog dialog = new BaseCircleDialog();
        dialog.mParams = params;
        dialog.setCancelable(params.cancelable);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mParams == null) {
            // recreated by the system: the callbacks are gone
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || mParams == null) {
            return;
        }
        getDialog().setCanceledOnTouchOutside(mParams.canceledOnTouchOutside);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int width = (int) (getResources().getDisplayMetrics().widthPixels * mParams.width);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(mParams.items != null ? Gravity.BOTTOM : Gravity.CENTER);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        if (mParams == null) {
            return root;
        }
        LinearLayout card = card();
        root.addView(card);
        if (mParams.title != null) {
            TextView title = text(mParams.title, 18, Color.BLACK);
            title.setGravity(Gravity.CENTER);
            title.setPadding(dp(16), dp(16), dp(16), dp(8));
            card.addView(title);
        }
        if (mParams.items != null) {
            addItems(card);
            if (mParams.negativeParams != null) {
                LinearLayout cancelCard = card();
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.topMargin = dp(8);
                lp.bottomMargin = dp(8);
                root.addView(cancelCard, lp);
                cancelCard.addView(negativeButton(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        dp(mParams.negativeParams.height)));
            }
        } else {
            EditText input = mParams.inputParams != null ? addInput(card) : null;
            addButtons(card, input);
        }
        return root;
    }

    private void addItems(LinearLayout card) {
        final ItemsParams ip = mParams.itemsParams != null ? mParams.itemsParams : new ItemsParams();
        ListView list = new ListView(requireContext());
        list.setDivider(new ColorDrawable(DIVIDER));
        list.setDividerHeight(1);
        list.setAdapter(new ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1, mParams.items) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(ip.textColor);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, ip.textSize);
                tv.setMinHeight(dp(ip.itemHeight));
                return tv;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (mParams.itemListener == null || mParams.itemListener.onItemClick(parent, view, position, id)) {
                dismissAllowingStateLoss();
            }
        });
        card.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private EditText addInput(LinearLayout card) {
        final InputParams ip = mParams.inputParams;
        final EditText edit = new EditText(requireContext());
        edit.setHint(ip.hintText);
        edit.setHintTextColor(ip.hintTextColor);
        edit.setTextColor(ip.textColor);
        edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, ip.textSize);
        edit.setInputType(ip.inputType);
        if (ip.inputBackgroundResourceId != 0) {
            edit.setBackgroundResource(ip.inputBackgroundResourceId);
        }
        edit.setPadding(dp(10), dp(8), dp(10), dp(8));
        InputFilter noEmoji = (source, start, end, dest, dstart, dend) -> {
            StringBuilder sb = new StringBuilder();
            for (int i = start; i < end; ) {
                int cp = Character.codePointAt(source, i);
                int type = Character.getType(cp);
                if (type != Character.SURROGATE && type != Character.OTHER_SYMBOL) {
                    sb.appendCodePoint(cp);
                }
                i += Character.charCount(cp);
            }
            return sb.length() == end - start ? null : sb;
        };
        if (ip.maxLen > 0 && !ip.isEmojiInput) {
            edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(ip.maxLen), noEmoji});
        } else if (ip.maxLen > 0) {
            edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(ip.maxLen)});
        } else if (!ip.isEmojiInput) {
            edit.setFilters(new InputFilter[]{noEmoji});
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(dp(16), dp(8), dp(16), 0);
        card.addView(edit, lp);
        if (ip.maxLen > 0) {
            final TextView counter = text("0/" + ip.maxLen, 12, ip.counterColor);
            counter.setGravity(Gravity.END);
            counter.setPadding(dp(16), dp(2), dp(16), 0);
            edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    counter.setText(s.length() + "/" + ip.maxLen);
                }
            });
            card.addView(counter);
        }
        return edit;
    }

    private void addButtons(LinearLayout card, final EditText input) {
        View line = new View(requireContext());
        line.setBackgroundColor(DIVIDER);
        LinearLayout.LayoutParams lineLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        lineLp.topMargin = dp(12);
        card.addView(line, lineLp);
        LinearLayout row = new LinearLayout(requireContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        if (mParams.negativeParams != null) {
            row.addView(negativeButton(), new LinearLayout.LayoutParams(0, dp(mParams.negativeParams.height), 1f));
        }
        if (mParams.positiveParams != null) {
            if (row.getChildCount() > 0) {
                View sep = new View(requireContext());
                sep.setBackgroundColor(DIVIDER);
                row.addView(sep, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            ButtonParams bp = mParams.positiveParams;
            TextView positive = button(bp);
            positive.setOnClickListener(v -> {
                String text = input != null ? input.getText().toString() : "";
                if (mParams.inputListener == null || mParams.inputListener.onClick(text, input)) {
                    dismissAllowingStateLoss();
                }
            });
            row.addView(positive, new LinearLayout.LayoutParams(0, dp(bp.height), 1f));
        }
        card.addView(row);
    }

    private TextView negativeButton() {
        TextView negative = button(mParams.negativeParams);
        negative.setOnClickListener(v -> {
            if (mParams.negativeListener != null) {
                mParams.negativeListener.onClick(v);
            }
            dismissAllowingStateLoss();
        });
        return negative;
    }

    private TextView button(ButtonParams bp) {
        TextView tv = text(bp.text, bp.textSize, bp.textColor);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private LinearLayout card() {
        LinearLayout card = new LinearLayout(requireContext());
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(12));
        card.setBackground(bg);
        card.setClipToOutline(true);
        return card;
    }

    private TextView text(String s, int sizeSp, int color) {
        TextView tv = new TextView(requireContext());
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        tv.setTextColor(color);
        return tv;
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }
}
