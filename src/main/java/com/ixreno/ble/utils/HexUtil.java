/*
 * Turns a byte array into lowercase hex, two characters per byte.
 */
package com.ixreno.ble.utils;

public class HexUtil {
    private static final char[] DIGITS_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * 字节数组转十六进制字符串
     */
    public static String encodeHexStr(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // Masking with 0x0f drops the sign bits the arithmetic shift brings in: byte -1 gives
            // nibbles 15 and 15, so "ff".
            sb.append(DIGITS_LOWER[(b >> 4) & 0x0f]).append(DIGITS_LOWER[b & 0x0f]);
        }
        return sb.toString();
    }
}
