/*
 * Shared string event keys; a sender and a receiver must use the same field for their names to
 * match.
 */
package com.renrono.kenide.config;

public class LiveEvenKey {
    public static String LOGIN_AGAIN = "LOGIN_AGAIN";
    public static String ICON_STATUS = "icon_status";
    public static String BLUETOOTH_STATE="bluetooth_state";
    public static String REFRESH_BLEIMAGE ="refresh_bleimage";
    public static String THIRDTOKEN ="thirdToken";
    public static String THIRDTOKENTYPE = "thirdTokenType";
}
