package com.huawei.hms.nearby;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

/**
 * utf8 applied util
 *
 */
public class Utf8Utils {

	/**
	 * to utf8 bytes
	 *
	 * @param str str
	 * @return byte
	 */
	public static byte[] toUtf8Bytes(String str) {
		// Null and "" both yield an empty array, never null.
		if (TextUtils.isEmpty(str)) {
			return new byte[0];
		} else {
			return str.getBytes(StandardCharsets.UTF_8);
		}
	}
}
