/*
 * App run-state codes: -1 for a forced kill and 1 for normal running.
 */
package com.renrono.kenide.config;

/**
 * Description 应用程序运行状态常量
 */
public class AppStatusConstant {
    public static final int STATUS_FORCE_KILLED = -1;
    public static final int STATUS_NORMAL = 1;
}
