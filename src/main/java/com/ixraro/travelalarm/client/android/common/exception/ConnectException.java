/*
 * Checked ExpectedException subtype for connection failures; both constructors pass the cause,
 * user message and optional wrapped exception straight to ExpectedException.
 */
package com.ixraro.travelalarm.client.android.common.exception;

public class ConnectException extends ExpectedException {
    public ConnectException(ExceptionCause cause, String userMessage) {
        super(cause, userMessage);
    }

    public ConnectException(ExceptionCause cause, String userMessage, Exception e) {
        super(cause, userMessage, e);
    }
}
