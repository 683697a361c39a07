/*
 * Converts strings to and from a compact wire form: UTF-8 bytes are deflated at best compression
 * and Base64-encoded without padding, and decompress reverses both steps, so the two must stay
 * symmetric. BaseTaskApiCall compresses each request's JSON and decompresses each non-empty
 * successful response.
 */
package com.huawei.hms.nearby;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * compression utils
 *
 */
public class CompressionUtils {
	private static final int COMPRESSION_BUFF_SIZE = 256;

	/**
	 * compress string to string
	 *
	 * @param str raw string
	 * @return compressed string
	 */
	public static String compress(String str) {
		// Empty or null input gives null rather than an encoded empty string.
		if (TextUtils.isEmpty(str)) {
			return null;
		}

		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(COMPRESSION_BUFF_SIZE);
		try {
			Deflater compressor = new Deflater(Deflater.BEST_COMPRESSION);
			compressor.setInput(str.getBytes(StandardCharsets.UTF_8));
			compressor.finish();
			final byte[] buffer = new byte[COMPRESSION_BUFF_SIZE];
			while (!compressor.finished()) {
				// deflate returns how many bytes it wrote into the 256-byte buffer; the loop
				// drains chunk by chunk until the stream marked by finish() has been fully
				// emitted.
				byteArrayOutputStream.write(buffer, 0, compressor.deflate(buffer));
			}
			compressor.end();
			return Base64Utils2.base64Encode(byteArrayOutputStream.toByteArray(), Base64.NO_PADDING);
		} finally {
			HmsAvailability.closeQuietly(byteArrayOutputStream);
		}
	}

	/**
	 * decompress string to string
	 *
	 * @param str compressed string
	 * @return decompressed string
	 */
	public static String decompress(String str) {
		if (TextUtils.isEmpty(str)) {
			return null;
		}

		// If Base64 decoding fails, Base64Utils2 returns an empty array, so the inflater needs
		// input at once and trips the incomplete-data check below, making the method return null.
		byte[] cdata = Base64Utils2.base64Decode(str, Base64.NO_PADDING);
		Inflater decompressor;
		decompressor = new Inflater();
		decompressor.setInput(cdata);
		byte[] buffer = new byte[COMPRESSION_BUFF_SIZE];
		ByteArrayOutputStream ios = new ByteArrayOutputStream(COMPRESSION_BUFF_SIZE);
		try {
			while (!decompressor.finished()) {
				int count = decompressor.inflate(buffer);
				// Zero output while more input is needed means the stream was truncated; without
				// this check the loop would spin forever.
				if (count == 0 && !decompressor.finished() && decompressor.needsInput()) {
					throw new DataFormatException("incomplete compressed data");
				}
				ios.write(buffer, 0, count);
			}
			return ios.toString("UTF-8");
		} catch (DataFormatException | UnsupportedEncodingException ex) {
			HmsLogger.warn("CompressionUtils", "decompress fail, " + ex.getMessage());
		} finally {
			decompressor.end();
			HmsAvailability.closeQuietly(ios);
		}
		// Reached only after a caught format or encoding error.
		return null;
	}
}
