package com.ixraro.travelalarm.client.android.core.service;

import com.ixraro.android.common.utils.Pair;
import com.ixraro.travelalarm.client.android.common.exception.ConnectException;
import com.ixraro.travelalarm.common.domain.Alarm;
import com.ixraro.travelalarm.common.domain.Connection;

import java.util.Calendar;

/**
 * TravelAlarmBackgroundService calls prepare() before each action it dispatches.
 */
public interface TravelAlarmService {

	boolean hasPendingAlarms();

	void prepare();

	void refreshAlarms();

	void recalculateAlarms();

	/**
	 * Can receive -1 when the intent had no extras, or 0 when the extras lacked the id key.
	 */
	void checkAlarm(long alarmId);

	void controlAlarm(long alarmId);

	void deactivateAlarm(long alarmId);

	void cancelAlarms();

	void testDynamicAlarm();

	Alarm updateAlarmConnection(Alarm alarm, Connection connection);

	Connection fetchConnection(Connection tickedConnection) throws ConnectException;

	void scheduleAlarm(Alarm alarm);

	void unscheduleAlarm(Alarm alarm);

	void scheduleAlarmWithConnection(Alarm alarm, Connection connection);

	void unscheduleAlarmWithConnection(Alarm alarm, Connection connection);

	boolean hasConnection(Connection connection);

	boolean isConnectionActive(Connection connection);

	Pair calculateNextTrip(Calendar now);

}
