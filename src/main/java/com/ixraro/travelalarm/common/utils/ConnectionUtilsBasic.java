/*
 * Classifies a connection's status text with regular expressions. getDelayInMinutes tests the
 * ON_TIME pattern, then the DELAYED pattern, and reads the number through parseDelay.
 */
package com.ixraro.travelalarm.common.utils;

import com.ixraro.travelalarm.common.domain.Connection;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a connection's state from its status text: the server's delay ("0", "+5") or the texts the
 * app stores for on time and cancelled.
 */
public final class ConnectionUtilsBasic {

    /**
     * Allows spaces and an optional plus sign at the start, then captures the digits that follow;
     * any text after them is ignored.
     */
    private static final Pattern DELAY = Pattern.compile("^\\s*\\+?\\s*(\\d+)");

    public enum ConnectionStatus {
        ON_TIME("^\\s*\\+?\\s*0\\s*$|(?i)^\\s*(on time|p\u00fcnktlich)\\s*$"),
        DELAYED("^\\s*\\+?\\s*[1-9]\\d*\\s*$"),
        CANCELED("(?i)cancel|f\u00e4llt aus|ausfall"),
        NO_INFO("^\\s*(-|k\\.\\s*a\\.)?\\s*$");

        private final String patternString;

        ConnectionStatus(String patternString) {
            this.patternString = patternString;
        }

        public String getPatternString() {
            return patternString;
        }
    }

    /**
     * The delay's minutes in the status text, 0 when it has none.
     */
    public static int parseDelay(Connection connection) {
        String status = connection.getStatus();
        if (status == null) {
            return 0;
        }
        Matcher matcher = DELAY.matcher(status);
        // Example: "+5 min" gives 5 and "late" gives 0. A digit run too large for an int makes
        // parseInt throw.
        return matcher.find() ? Integer.parseInt(matcher.group(1)) : 0;
    }

    /**
     * The delay in minutes, 0 when on time and -1 when cancelled or unknown.
     */
    public static int getDelayInMinutes(Connection connection) {
        String status = connection.getStatus() == null ? "" : connection.getStatus();
        // A null status becomes empty text, which matches neither pattern and so gives -1.
        // Example: "0" gives 0 and "+12" gives 12. "+5 min" fails DELAYED's end anchor and gives
        // -1, although parseDelay alone would read 5.
        if (Pattern.compile(ConnectionStatus.ON_TIME.getPatternString()).matcher(status).find()) {
            return 0;
        }
        if (Pattern.compile(ConnectionStatus.DELAYED.getPatternString()).matcher(status).find()) {
            return parseDelay(connection);
        }
        return -1;
    }
}
