/*
 * Contract for a handler that also serves as a thread's uncaught-exception handler;
 * handleException reports a throwable against a given activity and logger.
 */
package com.ixraro.travelalarm.client.android.common.exception;

import android.support.v4.app.FragmentActivity;

import com.ixraro.android.common.logging.Logger;

/**
 * Handles exceptions
 */
public interface ExceptionHandler extends Thread.UncaughtExceptionHandler {
    void handleException(FragmentActivity fragmentActivity, Throwable throwable, Logger callingLog);
}
