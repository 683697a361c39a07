/*
 * Prints as hex the bytes of a fixed Base64 string, decoded with Base64Utils.
 */
package com.ixreno.core;

import com.ixreno.ble.utils.Base64Utils;

public class Test {
	public static void main(String[] args) {
		 String info = CommandSenderUtil.byteToHexString( Base64Utils.decode("qUjGpk8D+DkyB2g6T6JdDw==")) ;
		 System.out.println(info);
	}
}
