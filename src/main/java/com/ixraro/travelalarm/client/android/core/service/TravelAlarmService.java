/*
 * Declares the alarm operations that the background service dispatches to, plus alarm and
 * connection operations that the shown services do not call.
 */
package com.ixraro.travelalarm.client.android.core.service;

import com.ixraro.android.common.utils.Pair;
import com.ixraro.travelalarm.client.android.common.exception.ConnectException;
import com.ixraro.travelalarm.common.domain.Alarm;
import com.ixraro.travelalarm.common.domain.Connection;

import java.util.Calendar;

/**
 * TravelAlarmBackgroundService calls triggerUpdateActionsFromBackground() before each action it dispatches.
 */
public interface TravelAlarmService {

	boolean toggleAllAlarmsOnOff();

	void triggerUpdateActionsFromBackground();

	void refreshAllAlarms();

	void recalculateAlarms();

	/**
	 * The background service passes -1 when the intent had no extras and 0 when the extras lacked
	 * the id, so implementations must accept ids that are not positive.
	 */
	void processCheckAlarm(long alarmId);

	void processControlAlarm(long alarmId);

	/**
	 * The background service calls this only with a positive id.
	 */
	void deactivateAlarmFromNotification(long alarmId);

	void cancelAllAlarms();

	void testErrorNotification();

	Alarm updateAndRescheduleAlarm(Alarm alarm, Connection connection);

	/**
	 * Declared to throw ConnectException, which callers must handle.
	 */
	Connection refreshConnection(Connection tickedConnection) throws ConnectException;

	void deleteAlarm(Alarm alarm);

	void deactivateAlarm(Alarm alarm);

	void createAlarm(Alarm alarm, Connection connection);

	void updateConnection(Alarm alarm, Connection connection);

	boolean hasConnection(Connection connection);

	boolean isActive(Connection connection);

	Pair calculateNextTrip(Calendar now);

}
