/*
 * Drops every inserted character that is not in the allowed set and keeps the rest in their order.
 */
package com.renrono.kenide.utils.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 只允许输入给定字符集中的字符
 */
public class CharacterInputFilter implements InputFilter {
    private final String characters;

    public CharacterInputFilter(String characters) {
        this.characters = characters;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder builder = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (characters.indexOf(c) >= 0) {
                builder.append(c);
            } else {
                changed = true;
            }
        }
        // 返回null表示接受原输入
        return changed ? builder.toString() : null;
    }
}
