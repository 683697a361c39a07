/*
 * Computes a table-driven 32-bit CRC over the first len elements of a byte or char array, starting
 * from 0 with no final inversion; the shared 256-entry table is built lazily on the first call.
 */
package com.ixreno.core;

public class CRCLibUtil {
	
	static boolean crc_tab32_init = false;
	static int[] crcTable= new int[256];

	//生成CRC32校验码
	public static int GetCRC32(byte[] buf,int len)
	{
		if(crc_tab32_init != true)
		{
			init_crc32_tab( );
		}
		int crc = 0;
		int i = 0;
		int q = 0;

		for( q = 0 ; q < len ; q ++)
		{
			crc = (crc >>> 8 ^ crcTable[( crc ^  buf[i++]) & 0xff]);
		}

		return crc;
	}
	
	public static int GetCRC32(char[] buf,int len)
	{
		if(crc_tab32_init != true)
		{
			init_crc32_tab( );
		}
		int crc = 0;
		int i = 0;
		int q = 0;

		for( q = 0 ; q < len ; q ++)
		{
			crc = (crc >>> 8 ^ crcTable[( crc ^  buf[i++]) & 0xff]);
		}

		return crc;
	}

	static void init_crc32_tab( ) {
		int i, j;
		int crc;

		for (i = 0; i < 256; i++) {


			crc = i;

			for (j = 0; j < 8; j++) {
				if((crc & 0x01) > 0) {
					crc = crc >>> 1 ^ 0xedb88320;
				}
				else {
					crc = crc >>> 1;
				}
			}

			// Each entry is i shifted right eight times, with the constant XORed in whenever a 1
			// bit drops out; for example, entry 128 ends as 0xedb88320.
			crcTable[i] = crc;
		}
		crc_tab32_init = true;
	}

}
