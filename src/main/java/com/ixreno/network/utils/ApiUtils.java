/*
 * Permission and capability helpers for device commands, plus a builder for the Basic auth header.
 * A permission level is either read as an int under the key "power" from the default MMKV store or
 * passed in. getPermissions turns that level into a "|"-joined label string, and each permission
 * check searches that string for a label. isUsAble gates specific commands on per-command values
 * checked against a usAble mask and reports refusals through a callback, unless the static debug
 * flag is set.
 */
package com.ixreno.network.utils;

import android.content.Context;
import android.util.Log;

import com.ixreno.ble.utils.Base64Utils;
import com.ixreno.entity.DevSupport;
import com.ixreno.network.callback.DqInitProjectCallBack;
import com.ixreno.utils.ResCodeUtils;
import com.tencent.mmkv.MMKV;

import java.nio.charset.StandardCharsets;

public class ApiUtils {


    /**
     * 解析权限
     *
     * @param context
     * @return
     */
    public static boolean isDistancePms(Context context) {

        // The stored level is 0 when never saved, and 0 yields the invalid-input text, so the
        // answer is then false.
        int power = MMKV.defaultMMKV().decodeInt("power", 0);

        String permissions = getPermissions(power);
        // True exactly for levels 4 to 7, the in-range levels with the 4 bit set.
        return permissions.contains("远程控制");
    }
    /**
     * Same test, but on a level supplied by the caller instead of the stored one.
     */
    public static boolean isDistancePms(int power) {

        String permissions = getPermissions(power);
        return permissions.contains("远程控制");
    }

    /**
     * Builds an HTTP Basic credential: "user:pass" as UTF-8 bytes, encoded by Base64Utils, then
     * prefixed with "Basic ". A null argument enters the pair as the text null.
     */
    public static String getAuthHeader(String username, String password) {
        String to_encode = username + ":" + password;
        byte[] to_encode_bytes = to_encode.getBytes(StandardCharsets.UTF_8);
        byte[] encoded_bytes = Base64Utils.encode(to_encode_bytes);
        return "Basic " + new String(encoded_bytes);
    }

    /**
     * 获取最后一个字符
     *
     * @param str
     * @return
     */
    public static int getIntLastData(int str) {
        // Takes the last hex digit, which equals str & 0xF. For example, 419 is "1a3", giving 3,
        // and -1 is "ffffffff", giving 15.
        String tempData = Integer.toHexString(str);
        int last = tempData.length();
        String last_data = tempData.substring(last - 1, last);
        return Integer.parseInt(last_data, 16);
    }


    /**
     * Levels 1 to 7 are bit sets: 1 adds the lock-control label, 2 engine control and 4 remote
     * control, each followed by "|". Any other level, including 0 and negatives, returns the
     * invalid-input text unchanged.
     */
    private static String getPermissions(int power) {

        StringBuilder powerb = new StringBuilder();
        String permissions = "权限输入有误";
        // Within 1 to 7 at least one bit is set, so the builder is never empty when the trailing
        // separator is cut below.
        if (power >= 1 && power <= 7) {

            if ((power & 1) > 0) {
                powerb.append("锁控制");
                powerb.append("|");
            }

            if ((power & 2) > 0) {
                powerb.append("发动机控制");
                powerb.append("|");
            }

            if ((power & 4) > 0) {
                powerb.append("远程控制");
                powerb.append("|");
            }
            // For example, 5 is 1 plus 4, giving the lock and remote labels joined by a single "|"
            // once the final separator is dropped.
            permissions = powerb.substring(0, powerb.length() - 1);
        }
        return permissions;
    }

    /**
     * Static flag shared by every caller of this class; while it is true, isUsAble approves every
     * action without any checks.
     */
    private static boolean isDebug;

    public static boolean isIsDebug() {
        return isDebug;
    }

    public static void setIsDebug(boolean b) {
        isDebug = b;
    }

    /**
     * 锁和车权限设置
     *
     * @param action
     * @return
     */
    public static boolean isLockandCarPers(String action) {
        // The stored level is read fresh on each call, so a newly saved value takes effect
        // immediately.
        int power = MMKV.defaultMMKV().decodeInt("power", 0);
        String permissions = getPermissions(power);
        Log.e("permissions", "power = " + power + " , permissions = " + permissions);

        // Lock and unlock need the lock label, and start up and shut down need the engine label;
        // any other action string is allowed. An out-of-range level gives the invalid-input text,
        // which contains no label, so these four actions are then refused.
        if (action.equals("Cmd_Unlock") || action.equals("Cmd_Lock")) {
            return permissions.contains("锁控制");
        } else if (action.equals("Cmd_Start_Up") || action.equals("Cmd_Shut_Down")) {
            return permissions.contains("发动机控制");
        }
        return true;
    }

    /**
     * Each listed command is tested by passing its own value and usAble to DevSupport.support. On
     * false, the callback receives issueId, the action's code from ResCodeUtils, the value 2 and a
     * not-supported text naming the action, and false is returned. On true, control falls through
     * the empty branch to the final true.
     */
    public static boolean isUsAble(DqInitProjectCallBack dqBleMqttAbstractCb, int issueId, String action, int usAble) {
        if (isDebug) {
            return true;
        } else {
            // Each command uses a distinct power of two, ranging from 16 up to 1048576.
            if (action.equals("Cmd_Open_Window")) {
                if (DevSupport.support(32, usAble)) {

                } else {
                    dqBleMqttAbstractCb.dqBleMqttReadDataOnError(issueId, ResCodeUtils.getActionCode(action), 2,
                            "不支持" + ResCodeUtils.getAction(ResCodeUtils.getActionCode(action)));
                    return false;
                }
            } else if (action.equals("Cmd_Close_Window")) {
                if (DevSupport.support(16, usAble)) {

                } else {
                    dqBleMqttAbstractCb.dqBleMqttReadDataOnError(issueId, ResCodeUtils.getActionCode(action), 2,
                            "不支持" + ResCodeUtils.getAction(ResCodeUtils.getActionCode(action)));
                    return false;
                }
            } else if (action.equals("Cmd_Ac_On")) {
                if (DevSupport.support(8192, usAble)) {

                } else {
                    dqBleMqttAbstractCb.dqBleMqttReadDataOnError(issueId, ResCodeUtils.getActionCode(action), 2,
                            "不支持" + ResCodeUtils.getAction(ResCodeUtils.getActionCode(action)));
                    return false;
                }
            } else if (action.equals("Cmd_Ac_Off")) {
                if (DevSupport.support(16384, usAble)) {

                } else {
                    dqBleMqttAbstractCb.dqBleMqttReadDataOnError(issueId, ResCodeUtils.getActionCode(action), 2,
                            "不支持" + ResCodeUtils.getAction(ResCodeUtils.getActionCode(action)));
                    return false;
                }
            } else if (action.equals("Cmd_Air_Up")) {
                if (DevSupport.support(32768, usAble)) {

                } else {
                    dqBleMqttAbstractCb.dqBleMqttReadDataOnError(issueId, ResCodeUtils.getActionCode(action), 2,
                            "不支持" + ResCodeUtils.getAction(ResCodeUtils.getActionCode(action)));
                    return false;
                }
            } else if (action.equals("Cmd_Air_Dw")) {
                if (DevSupport.support(65536, usAble)) {

                } else {
                    dqBleMqttAbstractCb.dqBleMqttReadDataOnError(issueId, ResCodeUtils.getActionCode(action), 2,
                            "不支持" + ResCodeUtils.getAction(ResCodeUtils.getActionCode(action)));
                    return false;
                }
            } else if (action.equals("Cmd_Tem_Up")) {
                if (DevSupport.support(131072, usAble)) {

                } else {
                    dqBleMqttAbstractCb.dqBleMqttReadDataOnError(issueId, ResCodeUtils.getActionCode(action), 2,
                            "不支持" + ResCodeUtils.getAction(ResCodeUtils.getActionCode(action)));
                    return false;
                }
            } else if (action.equals("Cmd_Tem_Dw")) {
                if (DevSupport.support(262144, usAble)) {

                } else {
                    dqBleMqttAbstractCb.dqBleMqttReadDataOnError(issueId, ResCodeUtils.getActionCode(action), 2,
                            "不支持" + ResCodeUtils.getAction(ResCodeUtils.getActionCode(action)));
                    return false;
                }
            } else if (action.equals("Cmd_L_Door")) {
                if (DevSupport.support(524288, usAble)) {

                } else {
                    dqBleMqttAbstractCb.dqBleMqttReadDataOnError(issueId, ResCodeUtils.getActionCode(action), 2,
                            "不支持" + ResCodeUtils.getAction(ResCodeUtils.getActionCode(action)));
                    return false;
                }
            } else if (action.equals("Cmd_R_Door")) {
                if (DevSupport.support(1048576, usAble)) {

                } else {
                    dqBleMqttAbstractCb.dqBleMqttReadDataOnError(issueId, ResCodeUtils.getActionCode(action), 2,
                            "不支持" + ResCodeUtils.getAction(ResCodeUtils.getActionCode(action)));
                    return false;
                }
            }
            // Supported commands, and any action not named above, end here as allowed.
            return true;
        }
    }
}
