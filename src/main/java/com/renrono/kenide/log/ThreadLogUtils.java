/*
 * Thin logging layer: each method turns its arguments into a JSON line through LogJsonUtils and
 * passes it to XLogUtils at debug, info or error level. The four-argument overloads log a data
 * object under a tag. The text overloads log content, and those without a tag use the fixed tag
 * "content".
 */
package com.renrono.kenide.log;

import com.alibaba.fastjson.JSONObject;

public class ThreadLogUtils {

    public static void d(String tag, long log_code, String name, JSONObject logAttribute) {
        XLogUtils.d(
                LogJsonUtils.getLogJsonAction(tag, log_code, name, logAttribute)
        );
    }

    /**
     * Single-argument forms all share the tag "content", so their records cannot be told apart by
     * tag.
     */
    public static void e(String content) {
        XLogUtils.e(
                LogJsonUtils.getLogJsonContent("content", content)
        );

    }

    public static void i(String tag, long log_code, String name, JSONObject logAttribute) {
        XLogUtils.i(
                LogJsonUtils.getLogJsonAction(tag, log_code, name, logAttribute)
        );
    }

    public static void d(String tag, String content) {
        XLogUtils.d(
                LogJsonUtils.getLogJsonContent(tag, content)
        );
    }
    public static void e(String tag, String content) {
        XLogUtils.e(
                LogJsonUtils.getLogJsonContent(tag, content)
        );
    }
    public static void i(String tag, String content) {
        XLogUtils.i(
                LogJsonUtils.getLogJsonContent(tag, content)
        );

    }

    public static void d(String content) {
        XLogUtils.d(
                LogJsonUtils.getLogJsonContent("content", content)
        );
    }

    public static void i(String content) {
        XLogUtils.i(
                LogJsonUtils.getLogJsonContent("content", content)
        );
    }
}
