/*
 * Keeps the app's chosen language in MMKV under one key and applies it by changing the default
 * Locale and the given context's resource configuration. Both setLocale overloads and both
 * onAttach overloads end in setLocale(context, language), which saves the code first and then
 * pushes it into Resources. getLanguage limits a stored code to the keys of getLanguageFullnameMap
 * and falls back to "en". getBaiduLanguage maps that result to a second set of short codes.
 */
package com.renrono.kenide.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import com.tencent.mmkv.MMKV;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class LocaleHelper {
    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";
    public final static String DEFAULT_LANGUAGE = "en";

    public static final String TAG = "LocaleHelper";

    public static Context onAttach(Context context) {
        // Uses the system language only when nothing is stored, and does not check it against the
        // supported map, so a system "fr" is saved and applied as it is.
        String lang = getPersistedData(context, Locale.getDefault().getLanguage());
        return setLocale(context, lang);
    }

    public static Context setLocale(Context context) {
        // Unlike onAttach, this goes through getLanguage, so an unsupported code such as "fr"
        // becomes "en" before it is saved and applied.
        return setLocale(context, getLanguage(context));
    }

    public static Context setLocale(Context context, String language) {
        persist(context, language);

        return updateResourcesLegacy(context, language);
    }

    public static Context onAttach(Context context, String defaultLanguage) {
        String lang = getPersistedData(context, defaultLanguage);
        return setLocale(context, lang);
    }

    public static String getBaiduLanguage(Context context) {
        String lang = getLanguage(context);
        if(lang.startsWith("zh")){
            return "zh";
        }else if(lang.startsWith("TW")){
            return "cht";
        }else if(lang.startsWith("en")){
            return "en";
        }else {
            return lang;
        }
    }

    /**
     * 不管地区代码
     */
    public static String getLanguage(Context context) {
        String lang = getPersistedData(context, Locale.getDefault().getLanguage());
        // Matches prefixes in the map's order. "vi" matches the key "vi" and is returned whole. A
        // read failure gives "", which matches no key and so ends at "en".
        for (String k : getLanguageFullnameMap().keySet()) {
            if (lang.startsWith(k)) {
                return lang;
            }
        }
        return DEFAULT_LANGUAGE;
    }

    public static Map<String, String> getLanguageFullnameMap() {
        // A new map is built on each call, and LinkedHashMap keeps the listed order for callers
        // that iterate it.
        Map<String, String> languageMap = new LinkedHashMap<>();
        languageMap.put("zh", "简体中文");
        languageMap.put("TW", "繁體中文");
        languageMap.put("en", "English");
        languageMap.put("vi", "ViệtName");
        languageMap.put("tl", "Pilipino");
        languageMap.put("in", "Indonesia");
        return languageMap;
    }


    public static String getPersistedData(Context context, String defaultLanguage) {
        try {
            return MMKV.defaultMMKV().decodeString(SELECTED_LANGUAGE, defaultLanguage);
        } catch (Exception exception) {
            // Any storage error returns an empty string rather than the default passed in.
            return "";
        }
    }

    private static void persist(Context context, String language) {
        MMKV.defaultMMKV().encode(SELECTED_LANGUAGE, language);
    }

    private static Context updateResourcesLegacy(Context context, String language) {
        // "TW" is not a language code, so it is special-cased to the Taiwan locale. setDefault
        // also changes what Locale.getDefault() returns to later onAttach calls when nothing is
        // stored.
        Locale locale = language.equals("TW") ? Locale.TAIWAN : new Locale(language);
        Locale.setDefault(locale);

        Resources resources = context.getResources();

        Configuration configuration = resources.getConfiguration();
        if (language.equals("TW")) {
            configuration.locale = Locale.TAIWAN;
        } else {
            configuration.locale = locale;
        }
        // The LocaleList is built after the branch from configuration.locale, so both fields carry
        // the same locale.
        configuration.setLocales(new LocaleList(configuration.locale));

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        // Returns the context that was passed in, whose resources have already been updated in
        // place.
        return context;
    }
}
