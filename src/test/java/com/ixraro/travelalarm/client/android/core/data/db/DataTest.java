/*
 * Robolectric tests of the app's data layer and of the shared helpers the background jobs rely on.
 * They store and read back alarms, connections and stops through the Extended DAOs, round-trip a
 * stop through JSON, and check that DateUtil and DbHelper agree on formats. They also check the
 * Weekday mapping, the matching of known crashes against a built stack trace, and that the
 * asynchronous logger writes a message to its log file. Each test builds its own DAOs on the
 * Robolectric application and opens them with open(10) before any insert or find. The tests share
 * nothing except the NOW provider.
 */
package com.ixraro.travelalarm.client.android.core.data.db;

import static com.ixraro.travelalarm.client.android.LocalTimetable.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.logging.AsyncFileLoggerThread;
import com.ixraro.android.common.utils.DateUtil;
import com.ixraro.android.common.utils.Weekday;
import com.ixraro.travelalarm.client.android.common.exception.ExceptionUtils;
import com.ixraro.travelalarm.client.android.common.exception.KnownExceptionEnum;
import com.ixraro.travelalarm.common.domain.Alarm;
import com.ixraro.travelalarm.common.domain.Connection;
import com.ixraro.travelalarm.common.domain.DbHelper;
import com.ixraro.travelalarm.common.domain.Settings;
import com.ixraro.travelalarm.common.domain.Stop;
import com.ixraro.travelalarm.common.utils.SettingsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.util.Calendar;
import java.util.EnumSet;

import javax.inject.Provider;

/**
 * The app's DAOs on its own database, and the date, weekday and logging rules the jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class DataTest {

    /**
     * Returns a new Calendar on every call, so the DAOs see the time of each query and not the
     * time the class was loaded.
     */
    static final Provider<Calendar> NOW = new Provider<Calendar>() {
        public Calendar get() {
            return Calendar.getInstance();
        }
    };

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static ExtendedStopDao stops() {
        // The null second argument is passed as it stands; the DAO is opened before it is returned
        // because inserts and lookups need an open DAO.
        ExtendedStopDao dao = new ExtendedStopDao(app(), null, NOW);
        dao.open(10);
        return dao;
    }

    @Test
    public void anAlarmWithItsConnectionAndRepeatWeekdaysIsReadBack() {
        ExtendedConnectionDao connections = new ExtendedConnectionDao(app(), NOW);
        connections.open(10);
        ExtendedAlarmDao alarms = new ExtendedAlarmDao(app());
        alarms.open(10);
        Connection connection = new Connection();
        connection.setName("ICE 597");
        connection.setStart("Ulm Hbf");
        connection.setDestination("Stuttgart Hbf");
        Calendar departure = Calendar.getInstance();
        // Clearing the milliseconds makes the exact millisecond comparison of the read-back
        // departure time independent of how precisely the value is stored.
        departure.set(Calendar.MILLISECOND, 0);
        connection.setDepartureTime(departure);
        connection.setEffectiveDepartureTime(departure);
        connection.setConnType("DEPARTURE");
        // The returned connection replaces the local one because its id is what the alarm links
        // to.
        connection = connections.insert(connection);
        Alarm alarm = new Alarm();
        alarm.setConnectionId(connection.getId());
        alarm.setStart(departure);
        alarm.setRepeatMode("WEEKDAYS");
        // formatRepeatDays turns the weekday set into the stored pattern string, and getRepeatDays
        // must turn the read-back alarm's pattern into the same set.
        alarm.setRepeatPattern(ExtendedAlarmDao.formatRepeatDays(EnumSet.of(Weekday.MONDAY, Weekday.WEDNESDAY)));
        alarm = alarms.insert(alarm);

        Alarm read = alarms.findById(alarm.getId());
        assertEquals(EnumSet.of(Weekday.MONDAY, Weekday.WEDNESDAY), ExtendedAlarmDao.getRepeatDays(read));
        Connection stored = connections.findById(read.getConnectionId());
        assertEquals("ICE 597", stored.getName());
        assertEquals(departure.getTimeInMillis(), stored.getDepartureTime().getTimeInMillis());
        // A lookup by the connection's key must find the same row that findById found.
        assertEquals(stored.getId(), connections.findByKey(connection).getId());
    }

    @Test
    public void aFavouriteStopIsFoundAgainWithItsSettings() {
        ExtendedStopDao dao = stops();
        Stop stop = new Stop();
        stop.setName("Ulm Hbf");
        stop.setKey("A=1@O=Ulm Hbf@L=8000170@");
        stop.setFavorite(true);
        Settings settings = SettingsHelper.createDefault();
        settings.setTransTypeShipEnabled(false);
        // copyToStop stores the settings flags on the stop, and copyToSettings copies them back
        // after the favourite is found again.
        ExtendedStopDao.copyToStop(settings, stop);
        dao.insert(stop);

        Stop found = dao.findFavorite(stop);
        assertNotNull(found);
        Settings read = new Settings();
        ExtendedStopDao.copyToSettings(found, read);
        assertEquals(Boolean.FALSE, read.getTransTypeShipEnabled());
        // Only the ship flag was changed, so the bus flag must still hold createDefault's TRUE.
        assertEquals(Boolean.TRUE, read.getTransTypeBusEnabled());
    }

    @Test
    public void aStopWithoutCoordinatesSurvivesTheJsonRoundTrip() {
        Stop stop = new Stop();
        // The embedded quotes check that JSON escaping survives; latitude and longitude are never
        // set, and they must come back as null rather than as a number.
        stop.setName("Ulm \"Ost\"");
        stop.setKey("A=1@O=Ulm Ost@L=8005999@");
        Stop back = ExtendedStopDao.fromJson(ExtendedStopDao.toJson(stop));
        assertEquals("Ulm \"Ost\"", back.getName());
        assertNull(back.getLatitude());
        assertNull(back.getLongitude());
    }

    @Test
    public void dateAndWeekdayRules() throws Exception {
        Calendar cal = Calendar.getInstance();
        // Both formatters get the same calendar and must produce the same text.
        assertEquals(DbHelper.formatDate(cal), DateUtil.formatDateTime(cal));
        Calendar parsed = (Calendar) cal.clone();
        // The parse calls set the day and the time fields on the clone, and formatting must give
        // back the same short date and the time "14:32".
        DateUtil.parseDate("05.03.13", parsed);
        DateUtil.parseTime("14:32", parsed);
        assertEquals("05.03.13 14:32", DateUtil.formatShortDate(parsed) + " " + DateUtil.formatTime(parsed));
        Calendar other = (Calendar) parsed.clone();
        // Adding one day keeps the time of day, so isSameTime holds while isSameDay does not.
        DateUtil.addDays(1, other);
        assertTrue(DateUtil.isSameTime(parsed, other) && !DateUtil.isSameDay(parsed, other));
        // The ordinal string "3" must map to Calendar.THURSDAY.
        assertEquals(Calendar.THURSDAY, Weekday.fromOrdinal("3").getCalendarDay());
        // A null pattern must give an empty set and not an exception.
        assertTrue(ExtendedAlarmDao.parseRepeatDays(null).isEmpty());
    }

    @Test
    public void aKnownWebViewCrashIsToleratedWhereverItsFramesStand() {
        NullPointerException crash = new NullPointerException();
        // The three WebView frames are set by hand so that isKnownException is tested on this
        // frame sequence, together with the trace text made from it.
        crash.setStackTrace(new StackTraceElement[] {
                new StackTraceElement("android.webkit.ZoomManager", "setupZoomOverviewWidth", "ZoomManager.java", 1),
                new StackTraceElement("android.webkit.ZoomManager", "onNewPicture", "ZoomManager.java", 2),
                new StackTraceElement("android.webkit.WebViewClassic", "setNewPicture", "WebViewClassic.java", 3) });
        assertTrue(KnownExceptionEnum.isKnownException(crash, ExceptionUtils.getStackTrace(crash)));
    }

    @Test
    public void theLogReachesTheLogFile() throws Exception {
        // The {} placeholder is filled with the argument, giving the text "check of ICE 597
        // failed" that the poll below looks for.
        AndroidLoggerFactory.getLogger(DataTest.class).error("check of {} failed", "ICE 597");
        // The file is written by AsyncFileLoggerThread, so the check polls until the text appears
        // or waitFor times out.
        waitFor(() -> {
            try {
                return AsyncFileLoggerThread.getLogFile() != null
                        && new String(Files.readAllBytes(AsyncFileLoggerThread.getLogFile().toPath())).contains("check of ICE 597 failed");
            } catch (java.io.IOException e) {
                // A read failure counts as "not yet", so the poll tries again instead of failing
                // the test.
                return false;
            }
        });
    }
}
