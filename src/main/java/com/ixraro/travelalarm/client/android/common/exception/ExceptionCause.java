/*
 * Lists the expected failure causes, each pairing a log message with the LogLevel used when
 * ExceptionHandlerImpl logs it. ExpectedException puts the cause's log message at the start of its
 * own message, and the handler chooses whether to show a dialog by cause.
 */
package com.ixraro.travelalarm.client.android.common.exception;

import com.ixraro.android.common.logging.LogLevel;

public enum ExceptionCause {
    NETWORK_DOWN("network down: network is turned off", LogLevel.WARN),
    CONNECTIVITY_ISSUES("Encountered connectivity issues.", LogLevel.WARN),
    UPDATE_REQUIRED("An update is required.", LogLevel.INFO),
    UPDATE_RECOMMENDED("An update is recommended.", LogLevel.INFO),
    TIME_ELAPSED("Too late to fulfill request successfully.", LogLevel.INFO);

    private String logMessage;
    private LogLevel logLevel;

    ExceptionCause(String logMessage, LogLevel logLevel) {
        setLogMessage(logMessage);
        this.logLevel = logLevel;
    }

    /**
     * Enum constants are shared, so changing the message here affects every ExpectedException
     * built with this cause afterwards.
     */
    public void setLogMessage(String logMessage) {
        this.logMessage = logMessage;
    }

    public String getLogMessage() {
        return logMessage;
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }
}
