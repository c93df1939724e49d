/*
 * Renders a throwable's full printStackTrace output, causes included, into a String for logging
 * and tracking.
 */
package com.ixraro.travelalarm.client.android.common.exception;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionUtils {

    public static String getStackTrace(final Throwable throwable) {
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw);
        // Stays null when the throwable is null, so callers get null rather than an empty string.
        String trace = null;
        if (throwable != null) {
            throwable.printStackTrace(pw);
            trace = sw.toString();
            pw.close();
        }
        return trace;
    }
}
