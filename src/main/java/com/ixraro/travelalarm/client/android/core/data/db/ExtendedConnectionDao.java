/*
 * Adds to ConnectionDAO a lookup by natural key and checks for whether a departure has passed. The
 * injected calendar provider supplies "now" at each call. Each check compares that time,
 * optionally moved forward by some minutes, with a departure time.
 */
package com.ixraro.travelalarm.client.android.core.data.db;

import android.content.Context;
import android.database.DatabaseUtils;

import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.utils.DateUtil;
import com.ixraro.travelalarm.common.domain.Connection;
import com.ixraro.travelalarm.common.domain.ConnectionDAO;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class ExtendedConnectionDao extends ConnectionDAO {
    final static AndroidLogger logger = AndroidLoggerFactory
            .getLogger(ExtendedConnectionDao.class);

    private Provider<Calendar> calendarProvider;

    @Inject
    public ExtendedConnectionDao(Context context, Provider<Calendar> calendarProvider) {
        super(context);
        this.calendarProvider = calendarProvider;
    }

    /**
     * Matches on name, departure time formatted by DateUtil.formatDateTime, and destination. The
     * time is compared as text, so it matches only rows whose stored value has the same formatted
     * form. Returns null when no row or more than one row matches.
     */
    public Connection findByKey(Connection connection) {
        logger.info("readPK : {}", connection);

        StringBuilder selection = new StringBuilder();
        selection.append("NAME").append(" = ").append(DatabaseUtils.sqlEscapeString(connection.getName()));
        selection.append(" AND ").append("DEPARTURETIME").append(" = '").append(DateUtil.formatDateTime(connection.getDepartureTime())).append("'");
        selection.append(" AND ").append("DESTINATION").append(" = ").append(DatabaseUtils.sqlEscapeString(connection.getDestination()));

        List<Connection> searchResults = query(null, selection.toString(), null, null);

        if (logger.isInfoEnabled()) {
            logger.info("query results : {}", searchResults);
        }

        Connection objConnection = searchResults.size() == 1 ? searchResults
                .get(0) : null;

        return objConnection;
    }

    /**
     * Example: the effective departure is 10:00, minutes is 15 and now is 9:50. Now moves to
     * 10:05, which is after 10:00, so the result is true. In effect it reports a departure that is
     * at most this many minutes away or already gone. A negative value moves now backwards
     * instead.
     */
    public boolean isDeparturePassed(Connection connection, int minutes) {
        Calendar now = calendarProvider.get();
        now.add(Calendar.MINUTE, minutes);

        return now.after(connection.getEffectiveDepartureTime());
    }

    /**
     * The same check with no margin. A current time exactly equal to the departure is not after
     * it, so it gives false.
     */
    public boolean isDeparturePassed(Connection connection) {
        Calendar now = calendarProvider.get();

        return now.after(connection.getEffectiveDepartureTime());
    }

    /**
     * Same as the minutes overload for connections, but it takes a raw departure calendar instead
     * of the connection's effective departure time.
     */
    public boolean isDeparturePassed(Calendar departure, int minutes) {
        Calendar now = calendarProvider.get();
        now.add(Calendar.MINUTE, minutes);

        return now.after(departure);
    }
}
