/*
 * Thin wrappers over java.util.Base64's basic encoder and decoder: encode returns encoded bytes
 * and decode takes a Base64 string.
 */
package com.ixreno.ble.utils;

import java.util.Base64;

/**
 * Base64加密解密
 *
 */

public class Base64Utils {

    /**
     * 使用系统自带的base64加密
     */
    public static byte[] encode(byte[] data) {
        return Base64.getEncoder().encode(data);
    }

    /**
     * 使用系统自带的base64解密
     */
    public static byte[] decode(String data) {
        return Base64.getDecoder().decode(data);
    }

}
