package com.huawei.hms.nearby;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

/**
 * json utils
 * 
 */
public class JsonUtils {
	/**
	 * volatile for the double-checked init in getGson. One Gson instance is shared by all calls.
	 */
	private static volatile Gson gson;

	/**
	 * new gson builder
	 *
	 * @return builder
	 */
	private static GsonBuilder newGsonBuilder() {
		return new GsonBuilder()
				.disableHtmlEscaping()
				.serializeNulls()
				.enableComplexMapKeySerialization()
				.setLenient();
	}

	/**
	 * from json to object
	 *
	 * @param json json
	 * @param tClass tClass
	 * @param <T> entity type
	 * @return t
	 */
	public static <T> T fromJson(String json, Class<T> tClass) {
		// An empty json string or a null class gives null without parsing.
		if (TextUtils.isEmpty(json) || tClass == null) {
			return null;
		}

		try {
			return getGson().fromJson(json, tClass);
		} catch (JsonParseException ex) {
			HmsLogger.info("JsonUtils", "JsonParseException:" + ex.getMessage());
		}

		return null;
	}

	/**
	 * toJson
	 *
	 * @param object object
	 * @return string
	 */
	public static String toJson(Object object) {
		// A null object gives null, not the string "null".
		if (object == null) {
			return null;
		}

		try {
			return getGson().toJson(object);
		} catch (JsonParseException ex) {
			HmsLogger.error("JsonUtils", "JsonParseException:" + ex.getMessage());
		}

		return null;
	}

	/**
	 * construct gson instance
	 *
	 * @return gson object
	 */
	private static Gson getGson() {
		if (gson == null) {
			synchronized (JsonUtils.class) {
				if (gson == null) {
					gson = newGsonBuilder().create();
				}
			}
		}
		return gson;
	}
}
