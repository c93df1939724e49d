/*
 * Decodes Base64 text with android.util.Base64 and turns the platform's IllegalArgumentException
 * for bad input into the checked Base64DecoderException.
 */
package com.ixraro.android.common.utils;

public class Base64 {

	/**
	 * Decodes Base64 text with the platform's codec.
	 */
	public static byte[] decode(String text) throws Base64DecoderException {
		try {
			return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
		} catch (IllegalArgumentException e) {
			throw new Base64DecoderException(e.getMessage());
		}
	}
}
