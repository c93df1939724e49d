/*
 * Checked exception that Base64.decode throws, carrying the platform's message, when the input is
 * not valid Base64.
 */
package com.ixraro.android.common.utils;

/**
 * Thrown for text that is not Base64.
 */
public class Base64DecoderException extends Exception {

	public Base64DecoderException(String message) {
		super(message);
	}
}
