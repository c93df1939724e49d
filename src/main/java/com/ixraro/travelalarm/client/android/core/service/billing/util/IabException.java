package com.ixraro.travelalarm.client.android.core.service.billing.util;

/**
 * Exception thrown when something went wrong with in-app billing.
 * An IabException has associated with it the IabResult (an error).
 * To get the IAB result that caused this exception to be thrown, call
 * {@link #getResult()}.
 */
@SuppressWarnings("serial")
public class IabException extends Exception {
    private static final long serialVersionUID = 1L;

    IabResult mResult;

    public IabException(IabResult r) {
        // The cast selects the (IabResult, Exception) overload, giving a null cause.
        this(r, (Exception) null);
    }

    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }

    public IabException(IabResult r, Exception cause) {
        // The exception message is taken from the result, so getMessage() matches the result's
        // message.
        super(r.getMessage(), cause);
        mResult = r;
    }

    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    /**
     * Returns the IAB result (error) that this exception signals.
     */
    public IabResult getResult() {
        return mResult;
    }
}
