/*
 * Stores typed values under string keys in a named MMKV store, opening the store by its ID through
 * mmkvWithID on every read and write. Each getter returns the caller's default when the key has no
 * value, and each setter overwrites any existing value. The constructor keeps only the store name.
 */
package com.renrono.kenide.sp;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.util.Set;

public class CommonSp {

    /**
     * Every get and set opens the store by this ID, so two CommonSp objects given the same name
     * read and write the same data.
     */
    private final String spName;

    public String getValue(String key, String defaultValue) {
        return MMKV.mmkvWithID(spName).decodeString(key, defaultValue);
    }

    public void setValue(String key, String value) {
        MMKV.mmkvWithID(spName).encode(key, value);
    }

    public boolean getValue(String key, boolean defaultValue) {
        return MMKV.mmkvWithID(spName).decodeBool(key, defaultValue);
    }

    public void setValue(String key, boolean value) {
        MMKV.mmkvWithID(spName).encode(key, value);
    }

    public int getValue(String key, int defaultValue) {
        return MMKV.mmkvWithID(spName).decodeInt(key, defaultValue);
    }

    public void setValue(String key, int value) {
        MMKV.mmkvWithID(spName).encode(key, value);
    }

    public float getValue(String key, float defaultValue) {
        return MMKV.mmkvWithID(spName).decodeFloat(key, defaultValue);
    }

    public void setValue(String key, float value) {
        MMKV.mmkvWithID(spName).encode(key, value);
    }

    public long getValue(String key, long defaultValue) {
        return MMKV.mmkvWithID(spName).decodeLong(key, defaultValue);
    }

    public void setValue(String key, long value) {
        MMKV.mmkvWithID(spName).encode(key, value);
    }

    /**
     * The passed set is not written; it is the fallback returned when the key holds no value.
     */
    public Set<String> getValue(String key, Set<String> set) {
        return MMKV.mmkvWithID(spName).decodeStringSet(key, set);
    }

    public void setValue(String key, Set<String> set) {
        MMKV.mmkvWithID(spName).encode(key, set);
    }

    /**
     * The context argument is neither stored nor used here.
     */
    public CommonSp(Context context, String spName) {
        this.spName = spName;
    }
}
