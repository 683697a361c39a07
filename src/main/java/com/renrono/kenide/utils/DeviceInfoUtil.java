/*
 * Detects Huawei systems from a system property, a Huawei class or the manufacturer string. Each
 * lookup goes through reflection or Build, and every reflective failure is caught.
 */
package com.renrono.kenide.utils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class DeviceInfoUtil {

    /**
     * 华为EMUI（含鸿蒙）系统
     */
    public static boolean isEMUI() {
        // A non-empty ro.build.version.emui is enough on its own; otherwise HarmonyOS or a HUAWEI
        // or HONOR manufacturer still counts.
        if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"))) {
            return true;
        }
        return isHarmonyOs() || "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)
                || "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isHarmonyOs() {
        try {
            // A missing class or any other reflection error is caught and gives false.
            Class<?> clazz = Class.forName("com.huawei.system.BuildEx");
            Method method = clazz.getMethod("getOsBrand");
            Object brand = method.invoke(clazz);
            return brand != null && "harmony".equalsIgnoreCase(brand.toString());
        } catch (Throwable e) {
            return false;
        }
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class);
            // get is static, so invoke takes null as its receiver; any failure returns null, which
            // TextUtils.isEmpty treats as empty.
            return (String) method.invoke(null, key);
        } catch (Throwable e) {
            return null;
        }
    }
}
