package com.huawei.hms.nearby;

import java.util.Locale;

/**
 *  hex utils
 *
 */
public class HexUtils {
    /**
     * to hex string
     *
     * @param bytes bytes
     * @return res
     */
    public static String toHexString(byte[] bytes) {
        // Null and empty input both give "", never null.
        if (bytes == null) {
            return "";
        }

        if (bytes.length == 0) {
            return "";
        }

        final StringBuilder result = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Two lowercase digits per byte, with no sign, so byte -1 becomes "ff".
            result.append(String.format(Locale.ENGLISH, "%02x", b));
        }
        return result.toString();
    }

    /**
     * from string to bytes
     *
     * @param s string
     * @return bytes
     */
    public static byte[] fromHexString(final String s) {
        // Reads characters in pairs, so "0aff" gives {0x0a, (byte) 0xff}. An odd trailing
        // character is dropped.
        int len = s.length() / 2;
        byte[] array = new byte[len];

        for (int i = 0; i < len; i++) {
            array[i] = (byte) ((Character.digit(s.charAt(i * 2), 16) << 4)
                    + Character.digit(s.charAt(i * 2 + 1), 16));
        }

        return array;
    }
}
