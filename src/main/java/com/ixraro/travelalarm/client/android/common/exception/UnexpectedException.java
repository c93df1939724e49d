package com.ixraro.travelalarm.client.android.common.exception;

/**
 * Runtime exception for situations that are not expected to occur.
 */
public class UnexpectedException extends RuntimeException {

    /**
     * Unchecked, so processException logs it, tracks it and rethrows it.
     */
    public UnexpectedException(String message) {
        super(message);
    }

    public UnexpectedException(Exception e) {
        super(e);
    }
}
