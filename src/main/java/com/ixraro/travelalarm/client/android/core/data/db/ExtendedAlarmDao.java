/*
 * Adds to AlarmDAO a lookup of the alarm tied to a connection, plus static helpers for an alarm's
 * repeat pattern stored as comma-separated text. formatRepeatDays writes each day's ordinal, so a
 * set holding the days with ordinals 0 and 2 becomes "0,2", in the set's iteration order.
 * parseRepeatDays splits such text at commas and hands each token to Weekday.fromOrdinal.
 */
package com.ixraro.travelalarm.client.android.core.data.db;

import android.content.Context;

import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.utils.StringUtils;
import com.ixraro.android.common.utils.Weekday;
import com.ixraro.travelalarm.common.domain.Alarm;
import com.ixraro.travelalarm.common.domain.AlarmDAO;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ExtendedAlarmDao extends AlarmDAO {
    final static AndroidLogger logger = AndroidLoggerFactory.getLogger(ExtendedAlarmDao.class);

    @Inject
    public ExtendedAlarmDao(Context context) {
        super(context);
    }

    /**
     * Returns the alarm only when exactly one row has this connection id. No match and several
     * matches both give null. The id is written as a quoted literal in the selection.
     */
    public Alarm findByConnectionId(long connectionId) {
        logger.info("search by connection id: {}", connectionId);
        StringBuilder selection = new StringBuilder();

        selection.append("CONNECTIONID").append(" = '").append(connectionId).append("'");

        List<Alarm> searchResults = query(null, selection.toString(), null, null);

        if (logger.isInfoEnabled()) {
            logger.info("query results : {}", searchResults);
        }

        Alarm alarm = searchResults.size() == 1 ? searchResults.get(0) : null;

        return alarm;
    }

    public static Set<Weekday> getRepeatDays(Alarm alarm) {
        return parseRepeatDays(alarm.getRepeatPattern());
    }

    /**
     * An empty set gives the empty string. A comma is written only before the second and each
     * later entry, so there is never a trailing separator.
     */
    public static String formatRepeatDays(Set<Weekday> days) {
        StringBuilder builder = new StringBuilder();

        for (Weekday weekday : days) {
            if (builder.length() != 0) {
                builder.append(",");
            }

            builder.append(weekday.ordinal());
        }

        return builder.toString();
    }

    public static Set<Weekday> parseRepeatDays(String repeatDays) {
        Set<Weekday> set = new HashSet<Weekday>();

        // A null or blank pattern yields an empty set. StringTokenizer skips empty tokens, so text
        // like "1,,3" adds only two days.
        if (!StringUtils.isBlank(repeatDays)) {
            StringTokenizer stringTokenizer = new StringTokenizer(repeatDays, ",");

            while (stringTokenizer.hasMoreTokens()) {
                set.add(Weekday.fromOrdinal(stringTokenizer.nextToken()));
            }
        }

        return set;
    }
}
