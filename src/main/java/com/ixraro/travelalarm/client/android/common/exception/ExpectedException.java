package com.ixraro.travelalarm.client.android.common.exception;

/**
 * Exception whose cause can be shown to the user in a dialog and which is logged with the cause's severity.
 */
public class ExpectedException extends Exception {

    private ExceptionCause exceptionCause;
    private String userMessage;

    /**
     * Message is the cause's log message, ". " and the user message, e.g. "An update is required..
     * Please update".
     */
    public ExpectedException(ExceptionCause exceptionCause, String userMessage) {
        super(exceptionCause.getLogMessage() + ". " + userMessage);
        this.exceptionCause = exceptionCause;
        this.userMessage = userMessage;

    }
    public ExpectedException(ExceptionCause exceptionCause, String userMessage, Exception e) {
        super(exceptionCause.getLogMessage() + ". " + userMessage, e);
        this.exceptionCause = exceptionCause;
        this.userMessage = userMessage;
    }

    /**
     * Allow extending classes to implement other non-parametrized constructors.
     */
    public ExpectedException() {
    }

    /**
     * Null when the exception was built with the no-argument constructor.
     */
    public ExceptionCause getExceptionCause() {
        return exceptionCause;
    }


}
