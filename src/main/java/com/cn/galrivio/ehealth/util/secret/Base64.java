/*
 * Encodes bytes three at a time. Each 24-bit group gives four 6-bit indexes into ALPHABET. A final
 * one or two bytes are padded with = to four characters, and empty input gives "".
 */
package com.cn.galrivio.ehealth.util.secret;

/**
 * Base64 编码（标准字母表，带 = 补位）
 */
public class Base64 {

	private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
			.toCharArray();

	public static String encode(byte[] data) {
		// The capacity is exactly the output length. For example, 4 bytes give (4+2)/3*4 = 8
		// characters.
		StringBuilder sb = new StringBuilder((data.length + 2) / 3 * 4);
		int i = 0;
		while (i + 2 < data.length) {
			// For example, 0x4D 0x61 0x6E form 0x4D616E, whose 6-bit groups 19, 22, 5 and 46 give
			// TWFu.
			int n = ((data[i] & 0xff) << 16) | ((data[i + 1] & 0xff) << 8) | (data[i + 2] & 0xff);
			sb.append(ALPHABET[(n >> 18) & 63]).append(ALPHABET[(n >> 12) & 63])
					.append(ALPHABET[(n >> 6) & 63]).append(ALPHABET[n & 63]);
			i += 3;
		}
		int rest = data.length - i;
		if (rest == 1) {
			// A single 0x4D leaves indexes 19 and 16, so the output is TQ==.
			int n = (data[i] & 0xff) << 16;
			sb.append(ALPHABET[(n >> 18) & 63]).append(ALPHABET[(n >> 12) & 63]).append("==");
		} else if (rest == 2) {
			int n = ((data[i] & 0xff) << 16) | ((data[i + 1] & 0xff) << 8);
			sb.append(ALPHABET[(n >> 18) & 63]).append(ALPHABET[(n >> 12) & 63])
					.append(ALPHABET[(n >> 6) & 63]).append('=');
		}
		return sb.toString();
	}
}
