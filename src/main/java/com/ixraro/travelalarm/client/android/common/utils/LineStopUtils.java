package com.ixraro.travelalarm.client.android.common.utils;

import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.travelalarm.common.domain.LineStop;

import java.util.Calendar;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * A class providing various utility functions regarding LineStop.
 *
 */
public final class LineStopUtils
{
    final static AndroidLogger logger = AndroidLoggerFactory.getLogger(LineStopUtils.class);

    @Inject
    static Provider<Calendar> sCalendarProvider;

    public static LineStopUtils$LineStopStatus getLineStopStatus(final String status)
    {
        return LineStopUtils$LineStopStatus.matchStatus(status);
    }

    /**
     * Checks whether the effective departure time of a LineStop lies before
     * the current time plus <code>dT</code> minutes.
     *
     * @param lineStop Line stop for which the status will be determined
     * @param dT       Arbitrary time in minutes
     * @return <code>true</code> if you'll miss the stop otherwise <code>false</code>
     */
    public static boolean wouldMissStop(final LineStop lineStop, final int dT)
    {
        final Calendar now = sCalendarProvider.get();
        now.add(Calendar.MINUTE, dT);
        return now.after(lineStop.getEffectiveDepartureTime());
    }


}
