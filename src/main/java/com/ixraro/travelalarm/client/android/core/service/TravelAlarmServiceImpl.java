/*
 * Manages travel alarms tied to train connections: it creates, updates, deletes and switches them
 * on or off, and it handles the check and control alarms fired through the alarm manager. A check
 * alarm fetches the connection's live data, stores it, decides whether the change is worth a user
 * notification, and then either schedules the next tracking check or ends tracking. A control
 * alarm clears the per-trip flags and moves a repeating alarm on to its next date. State lives in
 * the alarm and connection DAOs, the alarms on/off preference and a progress counter, and "now"
 * comes from the injected Calendar provider. After most changes the widget service is asked to
 * refresh, and UI events are posted on the bus.
 */
package com.ixraro.travelalarm.client.android.core.service;

import com.ixraro.travelalarm.client.android.common.utils.ConnectionUtils$ConnectionStatus;
import com.ixraro.travelalarm.client.android.common.utils.HttpUtil$Mode;
import com.ixraro.travelalarm.client.android.ui.widget.AlarmsWidgetBackgroundService$Action;
import com.ixraro.travelalarm.client.android.ui.widget.AlarmsWidgetBackgroundService$Param;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.widget.RemoteViews;

import com.ixraro.android.common.analytics.Tracker;
import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.properties.PropertyLoader;
import com.ixraro.android.common.utils.DateUtil;
import com.ixraro.android.common.utils.Pair;
import com.ixraro.android.common.utils.StringUtils;
import com.ixraro.android.common.utils.ToastUtils;
import com.ixraro.android.common.utils.Weekday;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.TravelAlarmApp;
import com.ixraro.travelalarm.client.android.activity.MainTabActivity;
import com.ixraro.travelalarm.client.android.common.AlarmsSwitchProgressEvent;
import com.ixraro.travelalarm.client.android.common.AndroidBus;
import com.ixraro.travelalarm.client.android.common.PreferencesDAO;
import com.ixraro.travelalarm.client.android.common.exception.ConnectException;
import com.ixraro.travelalarm.client.android.common.exception.ExpectedException;
import com.ixraro.travelalarm.client.android.common.exception.UnexpectedException;
import com.ixraro.travelalarm.client.android.common.utils.ConnectionUtils;
import com.ixraro.travelalarm.client.android.common.utils.HttpUtil;
import com.ixraro.travelalarm.client.android.common.utils.NotificationUtils;
import com.ixraro.travelalarm.client.android.core.data.connectors.BahnConnector;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedAlarmDao;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedConnectionDao;
import com.ixraro.travelalarm.client.android.core.service.alarm.AlarmManager;
import com.ixraro.travelalarm.client.android.core.service.notification.NotificationManager;
import com.ixraro.travelalarm.client.android.ui.widget.AlarmsWidgetBackgroundService;
import com.ixraro.travelalarm.common.domain.Alarm;
import com.ixraro.travelalarm.common.domain.AlarmStatusEnum;
import com.ixraro.travelalarm.common.domain.CheckResultEnum;
import com.ixraro.travelalarm.common.domain.ConnTypeEnum;
import com.ixraro.travelalarm.common.domain.Connection;
import com.ixraro.travelalarm.common.domain.RepeatModeEnum;
import com.ixraro.travelalarm.common.utils.ConnectionUtilsBasic;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class TravelAlarmServiceImpl implements TravelAlarmService {

    private static final AndroidLogger log = AndroidLoggerFactory.getLogger(TravelAlarmServiceImpl.class);

    /**
     * Retry budget restored when a tracking round starts. handleCheckError derives its growing
     * retry delay from how far the alarm's retries have fallen below this value.
     */
    public static final Integer DEFAULT_RETRIES = 3;

    @Inject
    BahnConnector bahnConnector;

    @Inject
    ExtendedConnectionDao connectionDao;

    @Inject
    ExtendedAlarmDao alarmDao;

    @Inject
    AlarmManager alarmManager;

    @Inject
    NotificationManager notificationManager;

    @Inject
    Context context;

    @Inject
    Resources res;

    @Inject
    Tracker mTracker;

    @Inject
    PreferencesDAO preferencesDao;

    /**
     * Raw Provider of Calendar. Each get() result is cast to Calendar and used as "now", and
     * callers then add minutes to it or copy dates into it.
     */
    @Inject
    Provider mCalendarProvider;

    @Inject
    AndroidBus bus;

    /**
     * Counts AlarmsSwitchProgressEvent posts and is reset to 0 only in toggleAllAlarmsOnOff. When
     * alarms are switched on, recalculateAlarms continues the count, so n alarms produce events
     * 1..2n.
     */
    private int progressCounter;

    // ***************************************************************************
    // main methods
    // ***************************************************************************

    @Override
    public void deleteAlarm(Alarm alarm) {
        log.debug("deleteAlarm : {}", alarm);

        cancelControlAlarm(alarm);

        notificationManager.cancel(alarm.getId());

        boolean alarmDeleted = alarmDao.delete(alarm.getId());
        if (!alarmDeleted) {
            log.debug("no alarm deleted");
        }
        // delete the connection always!!!
        boolean connectionNotExists = !connectionDao.delete(alarm.getConnectionId());
        if (connectionNotExists) {
            log.debug("no conn deleted");
        }

        updateWidget();
    }

    /**
     * Cancels the pending check alarm through cancelCheckAlarm, which also resets the status, and
     * then the control alarm for the same id.
     */
    private void cancelControlAlarm(Alarm alarm) {
        // also cancel a pending check alarm
        cancelCheckAlarm(alarm);

        log.debug("cancelling control alarm : {}", alarm);
        alarmManager.cancelControlAlarm(alarm.getId());
    }

    /**
     * Cancelling sets the status back to INACTIVE, or to DISABLED while the global switch is off
     * (see setAlarmStatus), and saves the row.
     */
    private void cancelCheckAlarm(Alarm alarm) {
        log.debug("cancelling check alarm : {}", alarm);
        alarmManager.cancelCheckAlarm(alarm.getId());

        // set back to 'INACTIVE'
        setAlarmStatus(alarm, AlarmStatusEnum.INACTIVE);
    }

    @Override
    public Alarm updateAndRescheduleAlarm(Alarm ui, Connection connection) {
        log.debug("updateAndRescheduleAlarm : {}, {}", connection, ui);

        Alarm stored = alarmDao.findById(ui.getId());

        if (stored == null) {
            // db error or ALARM has been deleted inbetween,
            // treat like this
            updateWidget();
            return stored;
        }

        // recalculate alarm start
        Calendar start = calculateAlarmStart(ui, connection);
        // "Now" for this call; it is compared below with the recalculated start and with the
        // effective departure.
        Calendar cal = (Calendar) mCalendarProvider.get();
        RepeatModeEnum mode = RepeatModeEnum.valueOf(ui.getRepeatMode());


        boolean isTracking = stored.getTrackingActive();
        if (isTracking) {
            log.trace("alarm is in tracking mode");
            // the alarm is in TRACKING status, only reschedule the next 'CONTROL' alarm
            String connectionText = ConnectionUtils.getSingularName(res, connection);
            String message = res.getString(R.string.updateAlarm_on_tracking, connectionText);

            bus.postFromAnyThread(new NotifyUserEvent(NotifyUserEvent$Medium.TOAST, NotifyUserEvent$Style.INFO, message, 5000));

            registerControlAlarm(connection, ui);
        } else if (mode == RepeatModeEnum.OFF && start.before(cal)) {

            // Reached for a non-repeating alarm whose recalculated start is before now. Example:
            // departure 08:00 with 30 minutes advance gives a start of 07:30; an edit at 07:45
            // lands here. No timer is set, but the edited values are still saved below.
            String message = res.getString(R.string.update_alarm_expired);
            bus.postFromAnyThread(new NotifyUserEvent(NotifyUserEvent$Medium.TOAST, NotifyUserEvent$Style.INFO, message, 5000));
        } else {
            log.trace("repeating alarm");
            // the alarm is in INACTIVE or SCHEDULED status
            resetAlarmState(ui, connection);
            scheduleAlarm(connection, ui);

            // only notify for correct alarms!!!
            if (cal.before(ui.getStart()) || cal.after(connection.getEffectiveDepartureTime())) {
                // The toast is skipped when now lies between the start and the effective
                // departure, which is the window handled next.
                showScheduledToast(ui, connection);
            }

            // check if we are in the tracking period, we don't want to update the alarm start
            if (cal.after(ui.getStart()) && cal.before(connection.getEffectiveDepartureTime())) {
                // Inside that window the previously stored start is kept, so the saved alarm does
                // not take the new start; the user gets a toast instead.
                ui.setStart(stored.getStart());
                String connectionText = ConnectionUtils.getSingularName(res, connection);
                String message = String.format(res.getString(R.string.updateAlarm_on_tracking_period), connectionText);
                bus.postFromAnyThread(new NotifyUserEvent(NotifyUserEvent$Medium.TOAST, NotifyUserEvent$Style.INFO,
                        message, 5000));
            }

            // From here the method returns the UI alarm rather than the row read at the start.
            stored = ui;
        }

        // Saves the UI alarm in every path, including the tracking path and the expired path.
        alarmDao.update(ui.getId(), ui);

        bus.postFromAnyThread(new NotifyUserEvent(
                NotifyUserEvent$Medium.TOAST,
                NotifyUserEvent$Style.INFO,
                res.getString(R.string.update_alarm_success),
                3000
        ));

        updateWidget();

        return stored;
    }

    @Override
    public void createAlarm(Alarm ui, Connection connection) {
        log.debug("createAlarm : {}, {}", ui, connection);
        boolean isOk = isAlarmInFuture(ui, connection);
        if (isOk) {
            // create connection
            Connection storedConnection = connectionDao.insert(connection);

            ui.setConnectionId(storedConnection.getId());
            // The status set here, INACTIVE or DISABLED, goes into the insert below;
            // registerCheckAlarm can later raise it to SCHEDULED.
            setAlarmStatus(ui, AlarmStatusEnum.INACTIVE);

            resetAlarmState(ui, storedConnection);
            Alarm storedAlarm = alarmDao.insert(ui);

            // The check alarm is registered only while alarms are switched on. So the toast below,
            // which needs SCHEDULED status, appears only then.
            scheduleTrackingAndControl(storedConnection, storedAlarm);

            // informs that the alarm is scheduled
            showScheduledToast(storedAlarm, storedConnection);

            updateWidget();
        }
    }

    /**
     * Sends an UPDATE_ALARMS intent to the widget background service. It is skipped below API
     * level 14.
     */
    private void updateWidget() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            Intent updateIntent = new Intent(context, AlarmsWidgetBackgroundService.class);
            updateIntent.setAction(AlarmsWidgetBackgroundService$Action.UPDATE_ALARMS.name());
            context.startService(updateIntent);
        }
    }

    @Override
    public boolean hasConnection(Connection connection) {
        Calendar cal = (Calendar) mCalendarProvider.get();
        cal.add(Calendar.MINUTE, 6);
        return isInTrackingWindow(cal, connection);
    }

    /**
     * Treats cal as a candidate check time. It must be at least 3 whole minutes before the
     * effective departure and at most 120 minutes before the planned departure. Example: planned
     * 08:00, delayed to 08:10. At cal 07:05 the gaps are 65 and 55 minutes, so it is inside. At
     * 08:08 the gap is 2, so it is outside. At 05:50 the planned departure is 130 minutes away, so
     * it is outside.
     */
    private boolean isInTrackingWindow(Calendar cal, Connection connection) {


        long diff = (connection.getEffectiveDepartureTime().getTimeInMillis() - cal.getTimeInMillis()) / 60000L;

        if (diff < 0 || diff < 3) {
            log.trace("isInTrackingWindow: cal time past effective dep time minus tracking offset. Diff {}",
                    diff);
            return false;
        } else {
            diff = (connection.getDepartureTime().getTimeInMillis() - cal.getTimeInMillis()) / 60000L;
            if (diff > 120) {
                log.debug("isInTrackingWindow: before status change window");
                return false;
            }
        }

        log.debug("isInTrackingWindow: in tracking window");
        return true;
    }

    @Override
    public Pair calculateNextTrip(Calendar dep) {
        Pair pair;
        if (connectionDao.isDeparturePassed(dep, 10)) {
            pair = new Pair(10, 120);
        } else {
            Calendar cal = (Calendar) mCalendarProvider.get();
            int delta = (int) ((dep.getTimeInMillis() - cal.getTimeInMillis()) / 60000L);
            delta = delta - 3;
            delta = Math.max(0, delta);
            delta = Math.min(delta, 120);
            delta = Math.max(delta, 10);

            pair = new Pair(10, delta);
        }
        return pair;
    }

    /**
     * Next tracking check is now plus one fifth of the minutes to the effective departure, rounded
     * and kept within 6..15. Example: 50 minutes left gives 10; 20 left gives 4, raised to 6; 100
     * left gives 20, cut to 15. minutesBetween ignores order, so a departure already past still
     * gives at least 6.
     */
    private Calendar calculateNextCheck(Connection connection) {

        Calendar cal = (Calendar) mCalendarProvider.get();
        long diff = minutesBetween(connection.getEffectiveDepartureTime(), cal);

        // one fifth of the remaining minutes, between 6 and 15 minutes
        diff = Math.round(diff * 0.2);
        diff = Math.max(6L, diff);
        diff = Math.min(15L, diff);

        cal.add(Calendar.MINUTE, (int) diff);

        log.debug("CalculateNextCheck: {} minutes to next check", diff);
        return cal;
    }

    /**
     * Whole minutes between two instants in either order, truncated; 0 if either is null.
     */
    private long minutesBetween(Calendar c1, Calendar c2) {
        if (c1 == null || c2 == null) {
            return 0;
        }

        long result = 0;
        result = Math.abs((c1.getTimeInMillis() - c2.getTimeInMillis()) / (1000 * 60));

        return result;
    }

    /**
     * True when the retry time leaves fewer minutes before departure than half the alarm's advance
     * minutes, or when it is already after departure. Example: an advance of 30 gives 15; a retry
     * at 07:50 for an 08:00 departure leaves 10, so it is too late.
     */
    private boolean isRetryTooLate(Calendar departureTime, Calendar stamp, Integer checkInterval) {
        boolean isRetryTooLate = false;
        long diff = (departureTime.getTimeInMillis() - stamp.getTimeInMillis()) / 60000L;
        double diff2 = checkInterval * 0.5;
        if (diff < 0 || diff < diff2) {
            // it's too late to retry, error notification recommended
            log.debug("next retry would be too late. It's time to notify the user. Difference: {}, minimum span: {}"
                    , diff, diff2);
            return true;
        }
        return isRetryTooLate;
    }

    /**
     * Because the control alarm is registered even while switched off, repeating alarms keep
     * moving forward during that time.
     */
    private void scheduleTrackingAndControl(Connection connection, Alarm alarm) {
        // only schedule a check if alarms are switched on
        if (preferencesDao.getAlarmsOnOffSwitch()) {
            registerCheckAlarm(connection, alarm);
        }
        // always schedule control alarms
        registerControlAlarm(connection, alarm);
    }

    @Override
    public void updateConnection(Alarm alarm, Connection connection) {
        log.trace("updateConnection: {}, {}", connection, alarm);

        Connection connectionDb = connectionDao.findById(connection.getId());

        if (connectionDb == null) {
            log.info("connection/alarm has been deleted ... : alarm: {}, connection: {}", connection, alarm);
        } else {
            if (!DateUtil.isSameDay(connectionDb.getDepartureTime(), connection.getDepartureTime())) {
                // user has selected a connection on a different day, don't change
                // the alarm connection
                log.debug("not same day, do not modify connection");
            } else {

                if (!DateUtil.isSameTime(connectionDb.getDepartureTime(), connection.getDepartureTime())) {
                    log.debug("departure time has changed");
                    connectionDb.setDepartureTime(connection.getDepartureTime());
                    connectionDb.setEffectiveDepartureTime(connection.getEffectiveDepartureTime());
                    registerControlAlarm(connection, alarm);
                } else {
                    // effective departure times differ
                    if (!connectionDb.getEffectiveDepartureTime().equals(connection.getEffectiveDepartureTime())) {

                        // if the departure moved to a later time, reschedule control alarm!!
                        if (connectionDb.getEffectiveDepartureTime().before(connection.getEffectiveDepartureTime())) {
                            registerControlAlarm(connection, alarm);
                        }
                        connectionDb.setEffectiveDepartureTime(connection.getEffectiveDepartureTime());
                    }
                }
                connectionDb.setDelayReason(connection.getDelayReason());
                connectionDb.setDestination(connection.getDestination());
                connectionDb.setDestinationKey(connection.getDestinationKey());
                connectionDb.setName(connection.getName());
                connectionDb.setPlatform(connection.getPlatform());
                connectionDb.setStart(connection.getStart());
                connectionDb.setStartKey(connection.getStartKey());
                connectionDb.setStatus(connection.getStatus());
                connectionDb.setMessage(connection.getMessage());
                // Set to "now" from the provider on each merge that reaches this point.
                connectionDb.setLastChecked((Calendar) mCalendarProvider.get());

                connectionDao.update(connectionDb.getId(), connectionDb);
            }
        }
    }

    @Override
    public void processCheckAlarm(long alarmId) {
        Alarm alarm = alarmDao.findById(alarmId);
        if (alarm == null) {
            log.warn("alarm ({}) not found", alarmId);
            return;
        }

        Connection connection = connectionDao.findById(alarm.getConnectionId());
        if (connection == null) {
            log.warn("conn ({}) not found", alarm.getConnectionId());
            return;
        }

        mTracker.trackEvent("alarms",
                "check",
                alarm.getTrackingActive() ? "tracking" : "alarm",
                alarm.getRetries(),
                true);
        checkConnection(connection, alarm);
    }

    @Override
    public void processControlAlarm(long alarmId) {
        Alarm alarm = alarmDao.findById(alarmId);
        if (alarm == null) {
            log.warn("alarm ({}) not found", alarmId);
            return;
        }
        Connection connection = connectionDao.findById(alarm.getConnectionId());
        if (connection == null) {
            log.warn("conn ({}) not found", alarm.getConnectionId());
            return;
        }

        // resetAlarmFlags already saves the row; the next update also saves the NONE check result.
        resetAlarmFlags(alarm);
        alarm.setCheckResult(CheckResultEnum.NONE.name());
        alarmDao.update(alarm.getId(), alarm);

        notificationManager.cancel(alarm.getId());
        // reschedules the next alarm when in repeat mode
        rescheduleRepeating(connection, alarm);

        updateWidget();
    }

    @Override
    public Connection refreshConnection(Connection connection) throws ConnectException {

        List connections = new ArrayList();
        connections.add(connection);
        connections = bahnConnector.readConnections(connections);

        Connection result = null;

        if (connections.size() == 0) {
            // connection no longer exists
            log.warn("no connections found for conn {}", connection);
        } else {
            log.debug("retrieved connections from server : {}", connections);
            // Only the first returned connection is used.
            result = (Connection) connections.get(0);
            Alarm alarm = alarmDao.findByConnectionId(connection.getId());
            log.debug("looked up alarm : {}", alarm);

            if (alarm == null) {
                // alarm has been deleted, nothing to update
                log.info("Alarm not found (probably removed) for conn {}", connection);
            } else {
                log.debug("updating connection {}", result);
                updateConnection(alarm, result);
            }
        }

        updateWidget();
        return result;
    }


    /**
     * Picks timers by comparing now with the alarm start and the effective departure. If the start
     * is still ahead, both check and control alarms are set. Between the start and the departure,
     * only the control alarm is set. After the departure, the alarm goes to rescheduleRepeating. A
     * null connection is logged with the stored rows and reported, and nothing is scheduled.
     */
    private void scheduleAlarm(Connection connection, Alarm alarm) {
        log.trace("scheduleAlarm : conn : {}, alarm : {}", connection, alarm);
        Calendar cal = (Calendar) mCalendarProvider.get();

        if (connection == null) {
            try {
                log.warn("conn is null");
                Alarm alarmDB = alarmDao.findById(alarm.getId());
                Connection connectionDB = connectionDao.findById(alarm.getConnectionId());
                log.warn("DB : alarm : {}, conn : {}", alarmDB, connectionDB);
                log.warn("abort not scheduling the alarm {}", alarm);
                RemoteReportingBackgroundService.sendTrace("scheduleAlarm");
            } catch (Throwable t) {
                // errors while reporting are ignored
            }
            return;
        }


        if (cal.before(alarm.getStart())) {
            log.debug("already calculated alarm time is in the future. {}, {}", connection, alarm);
            scheduleTrackingAndControl(connection, alarm);
        } else if (cal.before(connection.getEffectiveDepartureTime())) {
            log.debug("departure time is in the future. Reschedule control alarm. {}, {}", connection, alarm);
            registerControlAlarm(connection, alarm);
        } else {
            rescheduleRepeating(connection, alarm);
        }
    }


    /**
     * With repeat OFF the alarm only becomes INACTIVE. Otherwise, once the effective departure has
     * passed, the trip data is reset and both departure times are moved to today's date. The alarm
     * start is then recomputed from them and moved forward by whole days according to the repeat
     * mode. Both rows are saved and the timers registered.
     */
    private void rescheduleRepeating(Connection connection, Alarm alarm) {
        RepeatModeEnum mode = RepeatModeEnum.valueOf(alarm.getRepeatMode());
        if (mode == RepeatModeEnum.OFF) {
            log.debug("Repeat mode 'OFF'. No rescheduling needed. {}, {}", connection, alarm);
            setAlarmStatus(alarm, AlarmStatusEnum.INACTIVE);
        } else {

            // calc for new alarm time
            Calendar curDeparture = connection.getEffectiveDepartureTime();
            Calendar cal = (Calendar) mCalendarProvider.get();

            // A departure still in the future is not expected here; the alarm is set INACTIVE and
            // nothing is rescheduled.
            boolean departureTimeInFuture = cal.before(curDeparture);

            if (departureTimeInFuture) {
                // should be impossible
                log.error("the effective departure time should not be in the future at this point, {}, {}",
                        connection, alarm);
                setAlarmStatus(alarm, AlarmStatusEnum.INACTIVE);
            } else {

                // reset the current trip's data
                connection.setStatus(null);
                connection.setDelayReason(null);
                // The effective time is reset to a copy of the planned time, which drops any
                // delay; because it is a copy, later changes to one time do not move the other.
                connection.setEffectiveDepartureTime((Calendar) connection.getDepartureTime().clone());

                // set CURRENT date to connection departure
                DateUtil.copyDate(connection.getDepartureTime(), cal);
                DateUtil.copyDate(connection.getEffectiveDepartureTime(), cal);

                // Recomputes alarm.start from the effective departure now on today's date, and
                // clears the per-trip flags, before the day shift below.
                resetAlarmState(alarm, connection);

                // The alarm's own start object is passed to addDays together with both departure
                // times, so all three move by the same number of days.
                Calendar alarmCal = alarm.getStart();

                // only adapt alarm to next week/day if we have missed the current window
                int currDay = cal.get(Calendar.DAY_OF_WEEK);
                switch (mode) {
                    // Moves to tomorrow only if today's recomputed start has already passed.
                    // Example: departure 07:00 with 20 minutes advance, handled at 07:05, gives a
                    // start of 06:40, which is before now, so the alarm moves to 06:40 tomorrow.
                    case DAILY:
                        if (alarmCal.before(cal)) {
                            DateUtil.addDays(1, alarmCal, connection.getDepartureTime(), connection.getEffectiveDepartureTime());
                            log.debug("Rescheduling for tomorrow, {}", alarm);
                        } else {
                            log.debug("Rescheduling for today .. still time for the alarm today");
                        }
                        break;
                    case WEEKLY:
                        // Weekday of the last effective departure, taken before the times were
                        // reset. The offset from today is wrapped to 0..6, and 7 more days are
                        // added if the start has then already passed. Example: departure Wednesday
                        // (4) and today Monday (2) give 2; today Friday (6) gives -2, which
                        // becomes 5.
                        int depDay = curDeparture.get(Calendar.DAY_OF_WEEK);
                        int daysOffset = depDay - currDay;
                        log.debug("Weekdays: dep: {}, today: {}, days offset: {}, {}", depDay, currDay, daysOffset,
                                alarm);

                        // set the current date to the recurring weekday
                        if (daysOffset < 0) {
                            daysOffset += 7;
                        }

                        DateUtil.addDays(daysOffset, alarmCal, connection.getDepartureTime(), connection.getEffectiveDepartureTime());

                        if (alarmCal.before(cal)) {
                            DateUtil.addDays(7, alarmCal, connection.getDepartureTime(), connection.getEffectiveDepartureTime());
                            log.debug("Rescheduling for next week, {}", alarm);
                        } else {
                            log.debug("Rescheduling for today .. still time for the alarm today");
                        }
                        break;
                    case WEEKDAYS:
                        // Picks the nearest selected weekday strictly after today, 1 to 7 days
                        // ahead; today itself counts as 7, and an empty list leaves 7. Example:
                        // today Wednesday (4), with Monday (2) and Thursday (5) selected: 2-4 = -2
                        // becomes 5, and 5-4 = 1, so the shift is 1 day.
                        int days = 7;
                        for (Weekday weekday : ExtendedAlarmDao.getRepeatDays(alarm)) {
                            int i = weekday.getCalendarDay() - currDay;
                            if (i <= 0) {
                                i = i + 7;
                            }
                            if (i < days) {
                                days = i;
                            }
                        }
                        DateUtil.addDays(days, alarmCal, connection.getDepartureTime(), connection.getEffectiveDepartureTime());
                        break;
                    case OFF:
                        throw new UnexpectedException("since we checked that before, we should not get here");
                    default:
                        throw new UnexpectedException("we should not get here");
                }

                if (log.isDebugEnabled()) {
                    log.debug("calculated times: alarm start: {}, departure time: {}", DateUtil.formatDateTime(alarm.getStart()), DateUtil.formatDateTime(connection.getDepartureTime()), alarm);
                }

                // Both rows are saved with the moved times before the timers are registered from
                // these same objects.
                alarmDao.update(alarm.getId(), alarm);
                connectionDao.update(connection.getId(), connection);
                scheduleTrackingAndControl(connection, alarm);
            }
        }
    }

    /**
     * Start equals the effective departure minus the alarm's advance minutes.
     */
    private Calendar calculateAlarmStart(Alarm ui, Connection connection) {
        return computeStartTime(connection.getEffectiveDepartureTime(), ui.getAlarmTime());
    }

    /**
     * Prepares an alarm for a new trip: start from the current effective departure, six retries,
     * and all notification and tracking flags cleared. It only changes the object; callers save
     * it.
     */
    private void resetAlarmState(Alarm alarm, Connection connection) {
        Calendar startTime = calculateAlarmStart(alarm, connection);
        alarm.setStart(startTime);

        alarm.setRetries(6);
        alarm.setUserNotified(false);
        alarm.setTrackingActive(false);
        alarm.setNotifiedDelay(0);
        alarm.setNotifiedStatus(null); // status = null;
    }

    /**
     * Returns a new provider Calendar set to the departure minus advanceMinutes, leaving departure
     * unchanged. Example: 08:15 with 25 gives 07:50. advanceMinutes must stay below 35,792 so the
     * millisecond offset fits in an int.
     */
    private Calendar computeStartTime(Calendar departure, Integer advanceMinutes) {
        log.trace("calculateAlarmStart");
        Calendar cal = (Calendar) mCalendarProvider.get();
        int offset = advanceMinutes * 60 * 1000;
        long newTime = departure.getTimeInMillis() - offset;
        cal.setTimeInMillis(newTime);
        return cal;
    }

    @Override
    public void testErrorNotification() {
        List alarms = alarmDao.findAll();
        Alarm alarm = alarms.isEmpty() ? null : (Alarm) alarms.get(0);
        String title = "Exception Test";
        String message = "This is the old onStart method that will be called on the pre-2.0 platform. On 2.0 or later we override onStartCommand() so this  method will not be called.";
        if (alarm != null) {
            showErrorNotification(title, message, alarm, connectionDao.findById(alarm.getConnectionId()));
        }
    }

    /**
     * Runs one check. It marks the alarm INACTIVE at once and fetches live data in background
     * mode. It then either reports a missing connection, or stores the new data, continues or ends
     * tracking, and notifies the user if the status qualifies. Any Throwable inside the try goes
     * to handleCheckError, which decides about retries. The widget is refreshed afterwards except
     * after the two early returns for a missing connection.
     */
    private void checkConnection(Connection connection, Alarm alarm) {
        log.debug("checkConnectionOnAlarm : {}, {}", connection, alarm);

        // set status to 'INACTIVE' so we are not processed more than once
        alarm.setAlarmStatus(AlarmStatusEnum.INACTIVE.name());
        alarmDao.update(alarm.getId(), alarm);

        // Title built from the connection passed in; it is used for error notifications if the
        // fetch fails, and replaced later by the fresh data's title.
        StringBuilder title = describeConnection(connection);

        List connections;
        StringBuilder message = new StringBuilder();

        try {
            connections = fetchConnections(connection);

            if (connections.size() == 0) {
                // no connections found for given dates!
                log.warn("No connections found {}", connection);

                // An empty result is reported only once per trip. After the first report the check
                // result is cleared, and tracking continues or stops without a notification.
                if (alarm.getUserNotified()) {
                    log.warn("user was notified before, won't notify again");
                    alarm.setCheckResult(CheckResultEnum.NONE.name());
                    alarmDao.update(alarm.getId(), alarm);
                    // user informed, now try to reschedule
                    if (rescheduleForTracking(connection, alarm)) {
                        // reset flags once tracking has stopped
                        resetAlarmFlags(alarm);
                    }
                    return;
                } else {
                    log.warn("No connections found, notify and inform user that this connection does not exist today", connection);
                }
                // First time the connection is missing: NOT_FOUND is recorded and an error
                // notification is shown. Showing it sets userNotified, so the branch above applies
                // next time.
                alarm.setCheckResult(CheckResultEnum.NOT_FOUND.name());
                alarmDao.update(alarm.getId(), alarm);
                String errorMessage = res.getString(R.string.foundAlarm_noConnection_text);
                showErrorNotification(title.toString(), errorMessage, alarm, connection);
                return;
            }

            if (connections.size() > 1) {
                // assume that the first one is the way to go
                log.warn("Only one connection assumed here for {}", connection);
            }

            // get the connection that has been found!!
            Connection connectionResponse = (Connection) connections.get(0);
            log.debug("checked connection found : {}", connectionResponse);

            alarm.setCheckResult(CheckResultEnum.NONE.name());
            alarmDao.update(alarm.getId(), alarm);

            // Must run before updateConnection, because it compares the response with the stored
            // row that updateConnection overwrites.
            boolean shouldNotify = isSignificantChange(alarm, connectionResponse, connection);

            updateConnection(alarm, connectionResponse);

            title = describeConnection(connectionResponse);

            // true => tracking has stopped
            boolean rescheduled = alarm.getTrackingEnabled() || alarm.getTrackingActive() ? rescheduleForTracking(connectionResponse, alarm) : false;

            // rescheduleForTracking, called just above only when tracking is enabled or active,
            // returns true when tracking ends. The flags are reset only at the end, so the
            // notification decisions below still see the current flags.
            ConnectionUtils$ConnectionStatus status = ConnectionUtils.getConnectionStatus(connectionResponse);

            appendStatusText(message, status, connectionResponse);

            // A development property can mirror every check result as a trace notification.
            if (PropertyLoader.getInstance().getBooleanProperty(TravelAlarmApp.AppProperties.DEV_TRACE_NOTIFICATION.getPropertyName())) {
                notificationManager.notifyTrace(title.toString() + " " + message.toString(), title.toString(), message.toString());
            }

            // only notify if the connection has not elapsed
            boolean elapsed = connectionDao.isDeparturePassed(connectionResponse, -30);
            if (elapsed) {
                log.warn("connection is elapsed. won't notify user. This could normally not happen. See JavaDoc of OFFSET_ON_CHECK_IN_MINUTES for more details.");
            } else {
                // First notification of a trip. ON_TIME and DELAYED notify only when the delay
                // reaches the alarm's configured minimum; for example, a minimum of 5 with a
                // 3-minute delay stays silent. Any other status notifies at once. Later checks
                // notify only on a significant change.
                if (!alarm.getUserNotified()) {
                    int delay = ConnectionUtilsBasic.getDelayInMinutes(connectionResponse);

                    if (status == ConnectionUtils$ConnectionStatus.ON_TIME
                            || status == ConnectionUtils$ConnectionStatus.DELAYED) {
                        // only notify in this case if the configured min delay is reached
                        if (delay >= alarm.getNotifyConditionDelay()) {
                            notifyStatusChange(title, message, status, alarm, connectionResponse, connection);
                        }
                    } else {
                        // canceled or other status
                        notifyStatusChange(title, message, status, alarm, connectionResponse, connection);
                    }
                } else {
                    log.debug("user was notified before");
                    if (shouldNotify) {
                        log.debug("significant status change");
                        notifyStatusChange(title, message, status, alarm, connectionResponse, connection);
                    } else {
                        log.debug("no significant status change. Won't notify user");
                    }
                }
            }
            if (rescheduled) {
                // reset flags once tracking has stopped
                resetAlarmFlags(alarm);
            }
        } catch (Throwable t) {
            // Uses the last title built, which is the original connection's title if the failure
            // came before fresh data arrived.
            handleCheckError(connection, alarm, t, title.toString());
        }

        updateWidget();
    }

    /**
     * Builds the formatted planned departure time, two spaces, the name plus a space when the name
     * is not empty, and then the destination.
     */
    private StringBuilder describeConnection(Connection connection) {
        StringBuilder result = new StringBuilder();
        result.append(DateUtil.formatTime(connection.getDepartureTime()));
        result.append("  ");
        if (!StringUtils.isEmpty(connection.getName())) {
            result.append(connection.getName());
            result.append(" ");
        }
        result.append(connection.getDestination());

        return result;
    }

    /**
     * Posts an info toast with duration 5000 that describes the train and the alarm start. It is
     * posted only when the stored status is SCHEDULED, so DISABLED and INACTIVE alarms stay
     * silent.
     */
    private void showScheduledToast(Alarm storedAlarm, Connection storedConnection) {
        AlarmStatusEnum storedStatus = AlarmStatusEnum.valueOf(storedAlarm.getAlarmStatus());
        if (storedStatus == AlarmStatusEnum.SCHEDULED) {
            String trainTypeSingular = ConnectionUtils.getSingularName(res, storedConnection);
            String trainLine = ConnectionUtils.getConnTypeString(res, storedConnection);
            String trainNumber = ConnectionUtils.getConnTypeLabel(res, storedConnection);
            final String at = res.getString(R.string.at);
            final String title = res.getString(R.string.scheduled_at) + " " +
                    trainTypeSingular + ": " +
                    trainLine + " " + storedConnection.getStart() + " " +
                    trainNumber + " " + storedConnection.getDestination() + " " + at + " " +
                    DateUtil.formatDateTime(storedAlarm.getStart());

            bus.postFromAnyThread(new NotifyUserEvent(NotifyUserEvent$Medium.TOAST, NotifyUserEvent$Style.INFO, title, 5000));
        }
    }

    /**
     * For DELAYED the message starts with the raw status string; for any other status it starts
     * with the capitalised localised status text. DELAYED then adds the train type and the new
     * effective time. The platform is appended whenever it is not empty. Example: a DELAYED train
     * on platform 4 gives "status | type: time | 4".
     */
    private void appendStatusText(StringBuilder message, ConnectionUtils$ConnectionStatus status, Connection c) {
        // write out text, localized
        switch (status) {
            case DELAYED:
                message.append(c.getStatus());
                break;
            case ON_TIME:
            case CANCELED:
            default:
                message.append(StringUtils.capitalize(res.getString(status.getMessageId())));
        }

        ConnTypeEnum connType = ConnTypeEnum.valueOf(c.getConnType());
        String trainTypeString = ConnectionUtils.getConnTypeString(res, connType);

        // extract a real message from status
        switch (status) {
            case DELAYED:
                message.append(" | ").append(trainTypeString).append(": ");
                message.append(DateUtil.formatTime(c.getEffectiveDepartureTime()));
                break;
            default:
        }

        // always append the platform if available!
        if (!StringUtils.isEmpty(c.getPlatform())) {
            message.append(" | ").append(c.getPlatform());
        }
    }

    /**
     * Decides whether a user who was already notified should be told again. The result starts as
     * true and becomes false in three cases: old and new status are both NO_INFO; the stored
     * status text equals the new one; or the last notified status and the new status are both
     * ON_TIME or DELAYED, the new delay is not negative, and the two delays differ by less than
     * the user's threshold. A missing stored row or a notified status that cannot be parsed keeps
     * it true.
     */
    private boolean isSignificantChange(Alarm alarm, Connection connectionResponse, Connection connection) {

        boolean isSignificant = true;

        ConnectionUtils$ConnectionStatus statusResponse = ConnectionUtils.getConnectionStatus(connectionResponse);

        // get stored connection to determine whether we should notify. this avoids
        // frequent user notifications
        Connection storeConnection = connectionDao.findById(connection.getId());

        if (storeConnection == null) {
            log.debug("status was null");
        } else {
            ConnectionUtils$ConnectionStatus statusConnectionAlarm = ConnectionUtils.getConnectionStatus(storeConnection);

            // check if the status was and is unknown
            if (statusResponse == ConnectionUtils$ConnectionStatus.NO_INFO && statusConnectionAlarm == ConnectionUtils$ConnectionStatus.NO_INFO) {
                log.debug("status has not changed - was and is null, empty or k.a.");
                isSignificant = false;
            } else {
                // check if desc has not changed - that should be enough here
                if (storeConnection.getStatus() != null && storeConnection.getStatus().equals(connectionResponse.getStatus())) {
                    log.debug("status has not changed");
                    // status has not changed
                    // don't notify but reschedule
                    isSignificant = false;
                } else {
                    log.debug("status has changed");

                    ConnectionUtils$ConnectionStatus userStatus;
                    try {
                        userStatus = ConnectionUtils$ConnectionStatus.valueOf(alarm.getNotifiedStatus());
                    } catch (Throwable t) {
                        log.warn("no valid notification status: {}", alarm.getNotifiedStatus());
                        return isSignificant;
                    }

                    // the status 'userStatus' is the status that has caused a notification earlier

                    int currentDelay = ConnectionUtilsBasic.getDelayInMinutes(connectionResponse);
                    Integer notifiedDelay = alarm.getNotifiedDelay();

                    if (userStatus != null && currentDelay >= 0) {
                        // for ON_TIME / DELAYED only notify on a significant delay difference
                        if ((statusResponse == ConnectionUtils$ConnectionStatus.DELAYED || statusResponse == ConnectionUtils$ConnectionStatus.ON_TIME)
                                && (userStatus == ConnectionUtils$ConnectionStatus.DELAYED || userStatus == ConnectionUtils$ConnectionStatus.ON_TIME)) {
                            // Example: notified at 10 minutes late and now 13, with a threshold of
                            // 5, gives 3, which is not significant; now 16 gives 6, which is
                            // significant.
                            int diff = Math.abs(notifiedDelay - currentDelay);

                            int minDiff = preferencesDao.getMenuNotificationThreshold();

                            if (diff < minDiff) {
                                log.debug("No significant delay difference ({}), current: {}, notified {}, min diff: {}", diff, currentDelay, alarm.getNotifiedDelay(), minDiff);
                                // No significant delay difference
                                isSignificant = false;
                            } else {
                                log.debug("Significant delay difference ({}), current: {}, notified {}, min diff: {}", diff, currentDelay, alarm.getNotifiedDelay(), minDiff);
                            }
                        }
                    }
                }
            }
        }
        return isSignificant;
    }

    /**
     * Turns the builders into text and passes them on. The fresh connection becomes
     * notifyAlarmStatus's last parameter, which supplies the stored delay.
     */
    private void notifyStatusChange(StringBuilder title, StringBuilder message, ConnectionUtils$ConnectionStatus status,
                                    Alarm alarm, Connection connection, Connection connectionDB) {
        String titleText = title.toString();
        String messageText = message.toString();
        if (messageText == null || titleText == null) {
            log.error("Notification is null");
            return;
        }
        log.debug("Notification: {} : {}", messageText, titleText);
        notifyAlarmStatus(status, messageText, titleText, alarm, connectionDB, connection);
    }

    /**
     * Only a ConnectException leads to a retry. One retry is used up and the next attempt is set
     * some minutes ahead. It is registered unless the retries are used up or, outside tracking,
     * the retry would come too close to departure. When no retry follows, the user gets a single
     * "retry limit" notice, and tracking, if on, falls back to its normal next check. Any other
     * Throwable produces an unexpected-error notification with no rescheduling.
     */
    private void handleCheckError(Connection connection, Alarm alarm, Throwable t, String title) {
        String message = null;
        boolean reschedule;
        Calendar next;

        if (t instanceof ConnectException) {
            // some connection error, will reschedule alarm
            log.warn("exception occured during connection check. ", t);

            // reduce retry count before starting the check. This guarantees that
            // the alarm will not run endless
            alarm.setRetries(alarm.getRetries() - 1);

            next = (Calendar) mCalendarProvider.get();

            int delay = 1;
            // the more retries have been used, the longer the delay.
            int retriesDeleted = DEFAULT_RETRIES - alarm.getRetries();

            // set the next retry depending on whether we are in tracking mode or not
            if (alarm.getTrackingActive()) {
                // In tracking, retries start at 3, so after the first failure the delay is 3 - 2 =
                // 1 minute, then 2 minutes.
                delay = retriesDeleted * delay;
            } else {
                // Outside tracking, retries start at 6, so the first failure gives 6 - 5 = 1
                // minute, the next 2, and so on.
                delay = (6 - alarm.getRetries()) * delay;
            }
            delay = Math.max(1, delay);

            next.add(Calendar.MINUTE, delay);
            // The retry time is stored as the alarm start before registerCheckAlarm schedules from
            // this alarm.
            alarm.setStart(next);
            alarmDao.update(alarm.getId(), alarm);

            if (log.isDebugEnabled()) {
                String df = DateUtil.formatTime(next);
                log.debug("Next calculated retry : {} ", df);
            }

            boolean isRetryTooLate = false;
            // The too-late test applies only outside tracking and uses half the advance minutes
            // (see isRetryTooLate).
            if (!alarm.getTrackingActive()) {
                isRetryTooLate = isRetryTooLate(connection.getEffectiveDepartureTime(), next, alarm.getAlarmTime());
            }
            // true => time is up => notify user

            boolean retriesRemaining = alarm.getRetries() > 0;

            reschedule = !isRetryTooLate && retriesRemaining;

            if (!reschedule) {
                log.info("Retry limit reached");
                if (!alarm.getUserNotified()) {
                    // only notify the user if he has not been notified before
                    message = res.getString(R.string.retry_limit_reached);
                }
                // If tracking is enabled or running, a finished retry sequence falls back to the
                // regular tracking schedule; reschedule now means "tracking ended".
                if ((alarm.getTrackingEnabled() || alarm.getTrackingActive())) {
                    // try to reschedule for tracking
                    reschedule = rescheduleForTracking(connection, alarm);
                    if (reschedule) {
                        // reset flags once tracking has stopped
                        resetAlarmFlags(alarm);
                    }
                }
            } else {
                log.info("schedule retry alarm");
                registerCheckAlarm(connection, alarm);
            }
        } else {
            log.error("An unexpected error occured during connection check.", t);
            message = res.getString(R.string.unexpected_error_notification);
        }

        // When the user was already notified in the ConnectException path, message stays null and
        // nothing is shown.
        if (!StringUtils.isEmpty(message)) {
            showErrorNotification(title, message, alarm, connection);
        }
    }

    /**
     * Returns true when tracking should stop: the next check from calculateNextCheck would fall
     * outside the tracking window, or the connection is cancelled. Otherwise it restores three
     * retries, marks tracking active, saves the next check time as the alarm start and registers
     * the check alarm, then returns false.
     */
    private boolean rescheduleForTracking(Connection connection, Alarm alarm) {
        log.debug("rescheduleForTracking : conn : {}, alarm : {}", connection, alarm);
        Calendar next = calculateNextCheck(connection);
        ConnectionUtils$ConnectionStatus status = ConnectionUtils.getConnectionStatus(connection);

        if (!isInTrackingWindow(next, connection)) {
            // the next check would be outside the tracking window
            log.info("next tracking check  would be too close to the departure time. Stop tracking");
            return true;
        } else if (status == ConnectionUtils$ConnectionStatus.CANCELED) {
            log.info("connection cancelled. Stop tracking");
            return true;
        } else {

            resetRetryState(alarm);
            alarm.setStart(next);

            alarmDao.update(alarm.getId(), alarm);
            if (log.isDebugEnabled()) {
                String df = DateUtil.formatTime(next);
                String dep = DateUtil.formatTime(connection.getEffectiveDepartureTime());
                log.debug(" Next calculated check : {}. Connection: effective departure time {}",
                        df, dep);
            }

            log.info("schedule tracking alarm");

            registerCheckAlarm(connection, alarm);
            return false;
        }
    }

    /**
     * Schedules the check alarm and marks the alarm SCHEDULED (DISABLED while switched off), but
     * only if its row still exists. Returns the same alarm object.
     */
    private Alarm registerCheckAlarm(Connection connection, Alarm ui) {
        log.debug("registerCheckAlarm : {}, {}", ui.getAlarmTime(), connection.getDestination());
        log.trace("registerCheckAlarm : {}, {}", ui, connection);

        // check if alarm has been deleted from other thread
        if (alarmExists(ui.getId())) {
            alarmManager.scheduleCheckAlarm(ui, connection);
            setAlarmStatus(ui, AlarmStatusEnum.SCHEDULED);
        }
        // simply ignore scheduling here
        else {
            log.debug("alarm {} has been deleted, won't schedule alarm", ui.getId());
        }
        return ui;
    }

    /**
     * Repeat OFF cancels any control alarm instead of scheduling one; otherwise the control alarm
     * is scheduled if the alarm row still exists.
     */
    private void registerControlAlarm(Connection connection, Alarm alarm) {
        log.trace("registerControlAlarm : {}, {}", alarm, connection);
        RepeatModeEnum mode = RepeatModeEnum.valueOf(alarm.getRepeatMode());
        if (mode == RepeatModeEnum.OFF) {
            alarmManager.cancelControlAlarm(alarm.getId());
        } else {
            // check if alarm has been deleted from other thread
            if (alarmExists(alarm.getId())) {
                alarmManager.scheduleControlAlarm(alarm, connection);
            } else {
                log.debug("alarm {} has been deleted, won't schedule control alarm", alarm.getId());
            }
        }
    }

    @Override
    public void recalculateAlarms() {

        log.trace("recalculateAlarms");
        List<Alarm> alarms = alarmDao.findAll();
        for (Alarm alarm : alarms) {
            log.debug("alarm : {}", alarm);
            Connection connection = connectionDao.findById(alarm.getConnectionId());
            resetAlarmFlags(alarm);
            scheduleAlarm(connection, alarm);

            // informs UI
            bus.postFromAnyThread(new AlarmsSwitchProgressEvent(++progressCounter));
        }

        updateWidget();
    }

    /**
     * Same read as refreshConnection but in BACKGROUND HTTP mode; the returned list may be empty.
     */
    private List fetchConnections(Connection connection) throws ConnectException {
        List connections = new ArrayList();
        connections.add(connection);
        connections = bahnConnector.readConnections(connections, HttpUtil$Mode.BACKGROUND);
        return connections;
    }

    /**
     * Builds custom RemoteViews with an icon, title and text; below API level 9 the text colour is
     * set explicitly. The notification is posted, and userNotified set and saved, only if the
     * alarm row still exists.
     */
    private void showErrorNotification(String title, String message, Alarm alarm, Connection connection) {
        RemoteViews notificationView = new RemoteViews(context.getPackageName(), R.layout.widget_tracking_item);
        notificationView.setImageViewResource(R.id.image, R.drawable.ic_stat_travelalarm);
        notificationView.setTextViewText(R.id.title, title);
        notificationView.setTextViewText(R.id.text, message);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            Integer textColor = NotificationUtils.getTextColor(context);
            notificationView.setTextColor(R.id.title, textColor);
            notificationView.setTextColor(R.id.text, textColor);
        }

        String text = title + " | " + message;

        // make sure that alarm exists before we notify the user, could have been
        // deleted by the user in the meantime
        if (alarmExists(alarm.getId())) {
            notificationManager.notifyError(text, notificationView, alarm, connection);

            if (!alarm.getUserNotified()) {
                alarm.setUserNotified(true);
                alarmDao.update(alarm.getId(), alarm);
            }
        }
    }

    /**
     * Posts the status notification and records what the user was told: userNotified, the status
     * name, and the delay in minutes for DELAYED (0 for other statuses). isSignificantChange later
     * compares against these values. All of this is skipped when the alarm row is gone.
     */
    private void notifyAlarmStatus(ConnectionUtils$ConnectionStatus status, String textContent, String titleContent,
                                   Alarm alarm, Connection connection, Connection connectionResponse) {

        String tickerText = titleContent + " | " + textContent;

        if (alarmExists(alarm.getId())) {
            notificationManager.notifyStatus(tickerText, titleContent, textContent, alarm, connectionResponse);

            if (!alarm.getUserNotified()) {
                alarm.setUserNotified(true);
            }
            alarm.setNotifiedStatus(status.name());

            if (connectionResponse != null) {
                if (status == ConnectionUtils$ConnectionStatus.DELAYED) {
                    alarm.setNotifiedDelay(ConnectionUtilsBasic.getDelayInMinutes(connectionResponse));
                } else {
                    alarm.setNotifiedDelay(0);
                }
            }

            alarmDao.update(alarm.getId(), alarm);
        }
    }

    private boolean alarmExists(long alarmId) {
        return alarmDao.findById(alarmId) != null;
    }

    /**
     * Shows an "alarm in past" toast and returns false when the start is before now; a start equal
     * to now counts as in the future.
     */
    private boolean isAlarmInFuture(Alarm alarm, Connection connection) {
        Calendar calculated = calculateAlarmStart(alarm, connection);
        Calendar now = (Calendar) mCalendarProvider.get();
        if (calculated.before(now)) {
            String message = res.getString(R.string.alarm_in_past);
            bus.postFromAnyThread(new NotifyUserEvent(NotifyUserEvent$Medium.TOAST, NotifyUserEvent$Style.INFO, message, 5000));
            return false;
        }
        return true;
    }

    @Override
    public void deactivateAlarmFromNotification(long alarmId) {
        Alarm alarm = alarmDao.findById(alarmId);
        if (alarm != null) {
            deactivateAlarm(alarm);
        }
        mTracker.trackEvent("alarms", "deactivate",
                "notification", 0, false);
    }

    @Override
    public void deactivateAlarm(Alarm alarm) {
        log.debug("deactivate alarm : {}", alarm);

        notificationManager.cancel(alarm.getId());
        cancelCheckAlarm(alarm);
        resetAlarmFlags(alarm);
    }

    /**
     * The global switch takes priority: while alarms are off, any requested status is stored as
     * DISABLED. The row is then saved.
     */
    private void setAlarmStatus(Alarm alarm, AlarmStatusEnum enabled) {
        if (!preferencesDao.getAlarmsOnOffSwitch()) {
            // alarms are switched off, simply indicate the user
            alarm.setAlarmStatus(AlarmStatusEnum.DISABLED.name());
        } else {
            alarm.setAlarmStatus(enabled.name());
        }
        alarmDao.update(alarm.getId(), alarm);
    }

    /**
     * Starts a tracking round with three retries and tracking marked active. Not saved here.
     */
    private void resetRetryState(Alarm alarm) {
        alarm.setRetries(DEFAULT_RETRIES);
        alarm.setTrackingActive(true);
    }

    /**
     * Clears the per-trip notification and tracking flags and saves the row. Retries and start are
     * not changed.
     */
    private void resetAlarmFlags(Alarm alarm) {
        alarm.setUserNotified(false);
        alarm.setTrackingActive(false);
        alarm.setNotifiedDelay(0);
        alarm.setNotifiedStatus(null);
        alarmDao.update(alarm.getId(), alarm);
    }

    @Override
    public void cancelAllAlarms() {
        List<Alarm> alarms = alarmDao.findAll();
        for (Alarm alarm : alarms) {
            cancelControlAlarm(alarm);
        }
    }

    @Override
    public boolean isActive(Connection connection) {
        Calendar start = (Calendar) connection.getDepartureTime().clone();
        start.add(Calendar.MINUTE, -120);

        Calendar cal = (Calendar) mCalendarProvider.get();
        boolean valid = !cal.before(start) && !cal.after(connection.getEffectiveDepartureTime());
        return valid;
    }


    @Override
    public boolean toggleAllAlarmsOnOff() {
        log.trace("toggleAllAlarmsOnOff");
        boolean alarmsWereOn = preferencesDao.getAlarmsOnOffSwitch();
        preferencesDao.setAlarmsOnOffSwitch(!alarmsWereOn);
        progressCounter = 0;
        if (alarmsWereOn) {
            // switch off all alarms
            List<Alarm> alarms = alarmDao.findAll();
            for (Alarm alarm : alarms) {
                deactivateAlarm(alarm);
                alarm.setAlarmStatus(AlarmStatusEnum.DISABLED.name());
                alarmDao.update(alarm.getId(), alarm);

                bus.postFromAnyThread(new AlarmsSwitchProgressEvent(++progressCounter));
            }

            updateWidget();
        } else {
            // switch on all alarms
            List<Alarm> alarms = alarmDao.findAll();
            for (Alarm alarm : alarms) {
                alarm.setAlarmStatus(AlarmStatusEnum.INACTIVE.name());
                alarmDao.update(alarm.getId(), alarm);

                bus.postFromAnyThread(new AlarmsSwitchProgressEvent(++progressCounter));
            }
            recalculateAlarms();
        }

        // true means 'alarms are now on'
        boolean status = !alarmsWereOn;
        mTracker.trackEvent("alarms", "switchOnOff", Boolean.toString(status), 0, false);
        return status;
    }

    @Override
    public void refreshAllAlarms() {
        log.trace("refreshAllAlarms");

        List<Alarm> alarms = alarmDao.findAll();
        List alarmConnectionPairs = new ArrayList();
        for (Alarm alarm : alarms) {
            log.trace("alarm {}");
            Connection connection = connectionDao.findById(alarm.getConnectionId());
            log.trace("conn {}");
            if (isRefreshCandidate(alarm, connection)) {
                log.trace("adding pair");
                alarmConnectionPairs.add(new Pair(alarm, connection));
            }
        }

        Collections.sort(alarmConnectionPairs, new ComparatorDepartureTimeAsc());

        if (alarmConnectionPairs.isEmpty()) {
            ToastUtils.showToast(context, R.string.no_connections_found);
        } else {
            log.trace("refreshing all connections");

            int alarmCount = alarmConnectionPairs.size();
            notifyRefreshStarted(alarmCount);

            // Local counter, separate from the progressCounter field. It numbers alarms from 0 in
            // start events and from 1 in finish events.
            int progressCounter = 0;
            try {
                for (Iterator it = alarmConnectionPairs.iterator(); it.hasNext(); ) {
                    Pair pair = (Pair) it.next();
                    Alarm alarm = (Alarm) pair.getFirst();
                    Connection connection = (Connection) pair.getSecond();

                    log.trace("refreshing alarm {}, connection : {}", alarm, connection);
                    notifyAlarmStarted(alarm, connection, progressCounter);

                    Connection refreshedConnection = null;
                    try {
                        refreshedConnection = refreshConnection(connection);
                        log.trace("refreshed connection : {}", refreshedConnection);
                    } catch (ExpectedException e) {
                        log.warn("error refreshing connection : {}, refreshed conn : {}",
                                connection, refreshedConnection);
                    } finally {
                        progressCounter++;
                        notifyAlarmFinished(alarm, refreshedConnection, alarmCount, progressCounter);
                    }
                }
            } finally {
                log.trace("refreshing all connections finished");
                notifyRefreshFinished();
            }
        }
    }

    private void notifyAlarmFinished(Alarm alarm, Connection refreshedConnection, int alarmCount, int progressCounter) {
        RefreshEvent event = new RefreshEvent(alarm, refreshedConnection, RefreshEvent$State.ALARM_FINISHED, progressCounter);
        bus.postFromAnyThread(event);
        updateWidgetProgress(alarmCount, progressCounter, true);
    }

    private void notifyAlarmStarted(Alarm alarm, Connection refreshedConnection, int progressCounter) {
        RefreshEvent event = new RefreshEvent(alarm, refreshedConnection, RefreshEvent$State.ALARM_STARTED, progressCounter);
        bus.postFromAnyThread(event);
    }

    private void notifyRefreshFinished() {
        RefreshEvent event = new RefreshEvent(RefreshEvent$State.REFRESHING_ALARMS_FINISHED);
        bus.postFromAnyThread(event);
        updateWidgetProgress(-1, -1, false);
    }

    private void notifyRefreshStarted(int alarmCount) {
        RefreshEvent event = new RefreshEvent(RefreshEvent$State.REFRESHING_ALARMS_STARTED, alarmCount);
        bus.postFromAnyThread(event);
        updateWidgetProgress(alarmCount, 0, true);
    }

    /**
     * Sends UPDATE_PROGRESS with the show flag, the maximum and the current count to the widget
     * service; only on API level 14 and above.
     */
    private void updateWidgetProgress(int alarmCount, int progressCounter, Boolean showProgress) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            Intent updateIntent = new Intent(context, AlarmsWidgetBackgroundService.class);
            updateIntent.setAction(AlarmsWidgetBackgroundService$Action.UPDATE_PROGRESS.name());
            updateIntent.putExtra(AlarmsWidgetBackgroundService$Param.SHOW_PROGRESS.name(), showProgress);
            updateIntent.putExtra(AlarmsWidgetBackgroundService$Param.PROGRESS_COUNTER_MAX.name(), alarmCount);
            updateIntent.putExtra(AlarmsWidgetBackgroundService$Param.PROGRESS_COUNTER.name(), progressCounter);
            context.startService(updateIntent);
        }
    }

    /**
     * Orders alarm–connection pairs by effective departure, earliest first. Each pair's second
     * element must be a Connection.
     */
    private class ComparatorDepartureTimeAsc implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            return compareDepartureTime((Pair) o1, (Pair) o2);
        }

        public int compareDepartureTime(Pair pair1, Pair pair2) {

            Connection c1 = (Connection) pair1.getSecond();
            Connection c2 = (Connection) pair2.getSecond();

            return c1.getEffectiveDepartureTime().compareTo(c2.getEffectiveDepartureTime());
        }
    }

    /**
     * A candidate has an effective departure later than one minute ago and a planned departure
     * within the next 120 minutes. Example at 07:00: planned 08:30 qualifies; planned 06:50
     * delayed to 07:10 qualifies; planned 09:30 does not.
     */
    private boolean isRefreshCandidate(Alarm alarm, Connection connection) {
        Calendar pastTime = (Calendar) mCalendarProvider.get();
        pastTime.add(Calendar.MINUTE, -1);

        Calendar futureTime = (Calendar) mCalendarProvider.get();

        futureTime.add(Calendar.MINUTE, 120);

        boolean isCand = connection.getEffectiveDepartureTime().after(pastTime) && connection.getDepartureTime().before(futureTime);

        return isCand;
    }

    @Override
    public void triggerUpdateActionsFromBackground() {
        log.trace("triggerUpdateActionsFromBackground ..");

        Integer versionRunning = TravelAlarmApp.getInstance().getVersionCode();

        try {
            Integer lastRun = preferencesDao.getVersionNumberBackground();
            Integer lastInstall = preferencesDao.getVersionNumber();

            log.debug("Versions: running: {}, last known background installed: {}", versionRunning, lastRun);

            // use the newer of both versions
            if (lastRun < lastInstall) {
                preferencesDao.setVersionNumberBackground(lastInstall);
                lastRun = lastInstall;
            }

            if (lastRun.equals(0)) {
                // should only be the case on first run
                log.error("first run (async). The first run should never be triggered from the background");
            } else if (lastRun < versionRunning) {

                log.info("last known version " + lastRun + " was replaced by version " + versionRunning);
                boolean notify = lastRun >= TravelAlarmApp.ALARM_LIMIT;
                if (!notify) {
                    showUpdateNotification(R.string.notify_update_ticker, R.string.notify_update_title, R.string.notify_update_text);
                }
            }
        } finally {
            preferencesDao.setVersionNumberBackground(versionRunning);
        }
    }

    /**
     * Uses the legacy Notification constructor and setLatestEventInfo; tapping it opens
     * MainTabActivity. DEFAULT_ALL adds sound, vibration and lights, and AUTO_CANCEL removes it
     * when tapped. It is posted with id 0, so a later update notification replaces it.
     */
    private void showUpdateNotification(int ticker, int title, int description) {
        log.debug("notifyUpdate");

        Notification tNote = new Notification(R.drawable.ic_stat_travelalarm, context.getString(ticker), System.currentTimeMillis());

        Intent i = new Intent(context, MainTabActivity.class);

        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, i, 0);

        tNote.setLatestEventInfo(context, context.getString(title), context.getString(description), contentIntent);

        tNote.defaults |= Notification.DEFAULT_ALL;
        tNote.flags |= Notification.FLAG_AUTO_CANCEL;

        android.app.NotificationManager mNM = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNM.notify(0, tNote);
    }
}
