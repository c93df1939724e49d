/*
 * Unchecked exception carrying a message, a cause, or both, so callers need not declare it.
 */
package com.ixraro.android.common.exception;

public class UnexpectedException extends RuntimeException { 

	public UnexpectedException(String message, Throwable cause) {
		super(message, cause);
	}

	public UnexpectedException(String message) {
		super(message);
	}

	public UnexpectedException(Exception cause) {
		super(cause);
	}
}
