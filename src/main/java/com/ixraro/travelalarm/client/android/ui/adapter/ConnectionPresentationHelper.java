/*
 * Fills a connection row's view holder from a Connection and an optional Alarm: times,
 * destination, title, connection type, platform, note, status, and a countdown or date.
 * bindConnectionAndAlarm is the entry point and runs the private binders in a fixed order, with
 * later binders overriding colors and visibility set by earlier ones. Theme colors are resolved
 * once in the constructor. The current time comes from an injected calendar provider on each
 * schedule bind.
 */
package com.ixraro.travelalarm.client.android.ui.adapter;

import com.ixraro.travelalarm.client.android.common.utils.ConnectionUtils$ConnectionStatus;

import android.content.Context;
import android.graphics.Paint;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ixraro.android.common.utils.DateUtil;
import com.ixraro.android.common.utils.StringUtils;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.common.PreferencesDAO;
import com.ixraro.travelalarm.client.android.common.utils.ConnectionUtils;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedConnectionDao;
import com.ixraro.travelalarm.client.android.ui.utils.UiUtils;
import com.ixraro.travelalarm.client.android.ui.viewholders.ConnectionAndAlarmsViewHolder;
import com.ixraro.travelalarm.common.domain.Alarm;
import com.ixraro.travelalarm.common.domain.AlarmStatusEnum;
import com.ixraro.travelalarm.common.domain.ConnTypeEnum;
import com.ixraro.travelalarm.common.domain.Connection;

import java.util.Calendar;

import javax.inject.Inject;
import javax.inject.Provider;

public class ConnectionPresentationHelper {

	@Inject
	PreferencesDAO mPreferencesDAO;

	/**
	 * Raw provider whose value is cast to Calendar where it is used, so it must hand out Calendar
	 * instances.
	 */
	@Inject
	Provider mCalendarProvider;

	Context context;

	ExtendedConnectionDao connectionDao;

	private int textColorPrimary;

	private int textColorSecondary;

	private int textColorTertiary;

	@Inject
	public ConnectionPresentationHelper(Context context, ExtendedConnectionDao connectionDao, Provider calendarProvider) {

		this.context = context;
		this.connectionDao = connectionDao;
		this.mCalendarProvider = calendarProvider;

		// Inverse theme colors are read once per helper and cached in these fields.
		textColorPrimary = UiUtils.getThemeColor(this.context, android.R.attr.textColorPrimaryInverse);
		textColorSecondary = UiUtils.getThemeColor(this.context, android.R.attr.textColorSecondaryInverse);
		textColorTertiary = UiUtils.getThemeColor(this.context, android.R.attr.textColorTertiaryInverse);
	}

	private void bindTitle(ConnectionAndAlarmsViewHolder holder, Connection connection) {

		if (StringUtils.isBlank(connection.getName())) {
			holder.setNameText(context.getString(R.string.noConnName));
		}
		else {
			holder.setNameText(connection.getName());
		}

		// Only a blank destination is handled here; it overwrites the text set earlier in
		// bindConnectionAndAlarm with an empty string.
		if (StringUtils.isBlank(connection.getDestination())) {
			holder.setDestText("");
		}

		int transTypeIconRes = ConnectionUtils.getTransTypeIcon(connection, context.getResources());

		// A resource id of zero or less falls back to the red default background.
		if (transTypeIconRes > 0) {
			holder.setNameBackground(transTypeIconRes);
		}
		else {
			holder.setNameBackground(R.drawable.list_item_background_red);
		}

		holder.setNameColor(ConnectionUtils.getConnectionColor(connection, context));
	}

	public void bindConnectionType(ConnectionAndAlarmsViewHolder holder, Connection connection, String stationIndex) {

		// valueOf throws if the stored connection type does not name a ConnTypeEnum constant.
		ConnTypeEnum connType = ConnTypeEnum.valueOf(connection.getConnType());
		String connTypeString = ConnectionUtils
			.getConnTypeString(context.getResources(), connType);

		// A non-blank station index replaces the connection's start after the type label;
		// bindConnectionAndAlarm always passes null, so rows bound there show the start.
		if (!StringUtils.isBlank(stationIndex)) {
			holder.setStartText(connTypeString + " " + stationIndex);
		}
		else {
			holder.setStartText(connTypeString + " " + connection.getStart());
		}

	}

	private void bindCountdown(ConnectionAndAlarmsViewHolder holder,
							   Connection connection, ConnectionUtils$ConnectionStatus status,
							   Calendar calendar) {

		String countdownText = getCountdownText(connection, status, calendar);

		if (StringUtils.isBlank(countdownText)) {
			holder.setRelativeDepartureTimeVisibility(View.GONE);
		}
		else {
			holder.setRelativeDepartureTimeVisibility(View.VISIBLE);
			holder.setRelativeDepartureTimeText(countdownText);
		}

	}

	public String getCountdownText(Connection connection,
								   ConnectionUtils$ConnectionStatus status,
								   Calendar calendar) {

		// With a null calendar, the provider supplies the current time.
		Calendar currentTime = calendar;

		if (currentTime == null) {
			currentTime = (Calendar) mCalendarProvider.get();
		}

		long currTimeMillis = currentTime.getTimeInMillis();

		long departureMillis = connection.getEffectiveDepartureTime()
			.getTimeInMillis();
		long millisUntil = departureMillis - currTimeMillis;

		// Worked values: 3 minutes past departure (-180000) gives null; 90 seconds past gives
		// departing now; 90 seconds ahead (90000) gives 90000/60000+1 = 2 minutes; exactly 2 hours
		// gives 121 minutes; more than 2 hours gives null. A canceled connection never gets a
		// countdown.
		if (millisUntil < -120000 ||
			status == ConnectionUtils$ConnectionStatus.CANCELED) {
			return null;
		}

		if (millisUntil <= 60000) {
			return context.getString(R.string.labelDepartingNow);
		}
		else if (millisUntil <= 7200000) {
			return Long.valueOf((millisUntil / 60000) + 1)
				.toString() + " " + context.getString(R.string.labelMinutesShort);
		}
		else {
			return null;
		}

	}

	private void bindPlatform(ConnectionAndAlarmsViewHolder holder, Connection connection) {

		// Platform
		if (StringUtils.isBlank(connection.getPlatform())) {
			// INVISIBLE rather than GONE keeps the platform's space in the row layout.
			holder.setPlatformVisibility(View.INVISIBLE);
		}
		else {
			holder.setPlatformText(connection.getPlatform());
			holder.setPlatformVisibility(View.VISIBLE);
		}
	}

	private void bindNote(ConnectionAndAlarmsViewHolder holder, Connection connection) {
		if (StringUtils.isBlank(connection.getMessage())) {
			holder.setMessageVisibility(View.GONE);
		}
		else {
			holder.setMessageVisibility(View.VISIBLE);
			holder.setMessageText(connection.getMessage());
		}

		holder.setMessageColor(textColorTertiary);
	}

	private void bindStatus(ConnectionAndAlarmsViewHolder holder, Connection connection,
							ConnectionUtils$ConnectionStatus status, Alarm alarm) {

		// For a delayed connection, the connection's own status text goes to both the status field
		// and the left-top field; other states use the status's fixed message.
		if (status == ConnectionUtils$ConnectionStatus.DELAYED) {
			holder.setStatusText(connection.getStatus());
			holder.setLeftTopText(connection.getStatus());
		}
		else {
			holder.setStatusText(context.getString(status.getMessageId()));
		}

		int colorAlarmStatus = status.getColor(context.getResources());
		holder.setStatusColor(colorAlarmStatus);
		holder.setLeftTopColor(colorAlarmStatus);
		holder.setEffectiveDepartureTimeColor(colorAlarmStatus);
		// The paint flags are reset before the switch, so a strike-through left on a recycled row
		// from a canceled connection is removed.
		holder.setEffectiveDepartureTimePaintFlags(Paint.ANTI_ALIAS_FLAG);

		switch (status) {
			case CANCELED:
				holder.setStatusVisibility(View.VISIBLE);
				holder.setDepartureTimeVisibility(View.GONE);

				TextView startTime = holder.getEffectiveDepartureTime();
				if (startTime != null) {
					int flags = startTime.getPaintFlags();
					flags |= Paint.STRIKE_THRU_TEXT_FLAG;
					startTime.setPaintFlags(flags);
				}
				break;
			// Shows the effective time with the scheduled time in parentheses beside it, for
			// example effective 10:15 next to (10:05).
			case DELAYED:
				holder.setStatusVisibility(View.INVISIBLE);
				holder.setLeftTopVisibility(View.VISIBLE);

				holder.setEffectiveDepartureTimePaintFlags(Paint.ANTI_ALIAS_FLAG);
				holder.setEffectiveDepartureTimeText(DateUtil.formatTime(connection.getEffectiveDepartureTime()));
				holder.setDepartureTimeVisibility(View.VISIBLE);
				holder.setDepartureTimeText("(" + DateUtil.formatTime(connection.getDepartureTime()) + ")");

				break;
			case NO_INFO:
				holder.setStatusVisibility(View.INVISIBLE);
				holder.setDepartureTimeVisibility(View.GONE);
				break;
			case ON_TIME:
				holder.setStatusVisibility(View.INVISIBLE);
				holder.setDepartureTimeVisibility(View.INVISIBLE);
				break;
		}

		// A disabled alarm overrides whatever status the switch produced; valueOf throws if the
		// alarm status is not an AlarmStatusEnum name.
		if (alarm != null && AlarmStatusEnum.valueOf(alarm.getAlarmStatus()) == AlarmStatusEnum.DISABLED) {
			holder.setStatusText(context.getString(R.string.status_disabled));
			holder.setStatusColor(textColorTertiary);
			holder.setStatusVisibility(View.VISIBLE);
		}
	}

	public void bindConnection(ConnectionAndAlarmsViewHolder holder, Connection connection) {
		// A null alarm skips the disabled-alarm override in bindStatus.
		bindConnectionAndAlarm(holder, connection, null);
	}

	public void bindConnectionAndAlarm(ConnectionAndAlarmsViewHolder holder, Connection connection, Alarm alarm) {

		// The order below matters. Defaults for times, destination and left top are set before the
		// binders, and bindStatus may then show or recolor them. bindSchedule runs last, so the
		// grey colors of a passed connection win.
		ConnectionUtils$ConnectionStatus status = ConnectionUtils.getConnectionStatus(connection);

		// Original departure time
		holder.setDepartureTimeGravity(Gravity.RIGHT);
		holder.setDepartureTimeColor(textColorTertiary);
		holder.setDepartureTimeText(DateUtil.formatTime(connection.getDepartureTime()));

		// Effective departure time
		holder.setDepartureTimeGravity(Gravity.RIGHT);
		holder.setEffectiveDepartureTimeText(DateUtil.formatTime(connection.getEffectiveDepartureTime()));
		holder.setEffectiveDepartureTimeColor(textColorPrimary);
		holder.setRelativeDepartureTimeColor(textColorPrimary);

		// Destination
		holder.setDestColor(textColorPrimary);
		holder.setDestText(connection.getDestination());
		holder.setDestColor(textColorPrimary);

		// Title
		bindTitle(holder, connection);

		// Start text/ connection type
		holder.setStartColor(textColorTertiary);
		bindConnectionType(holder, connection, null);

		// Platform
		holder.setPlatformColor(textColorPrimary);
		bindPlatform(holder, connection);

		holder.setLeftTopColor(textColorSecondary);
		holder.setLeftTopGravity(Gravity.RIGHT);
		holder.setLeftTopVisibility(View.INVISIBLE);

		bindNote(holder, connection);

		// Status
		bindStatus(holder, connection, status, alarm);

		// Schedule related info e.g. arriving in X minutes, starting date etc.
		bindSchedule(holder, connection, status);
	}

	private void bindSchedule(ConnectionAndAlarmsViewHolder holder, Connection connection,
							  ConnectionUtils$ConnectionStatus status) {

		// One calendar serves both the countdown and the same-day check, so both read the same
		// instant.
		Calendar currentTime = (Calendar) mCalendarProvider.get();

		bindCountdown(holder, connection, status, currentTime);

		// Inactive connection: greyed out, only the date is shown
		if (connectionDao.isDeparturePassed(connection, -3)) {

			holder.setEffectiveDepartureTimeColor(textColorTertiary);
			holder.setDestColor(textColorTertiary);
			holder.setStartColor(textColorTertiary);
			holder.setPlatformColor(textColorTertiary);
			holder.setLeftTopColor(textColorTertiary);

			holder.setDepartureTimeVisibility(View.INVISIBLE);
			holder.setStatusVisibility(View.INVISIBLE);
			holder.setMessageVisibility(View.GONE);
			holder.setLeftTopVisibility(View.INVISIBLE);

			holder.setLeftTopText(
				DateUtil.formatDayMonth(connection.getDepartureTime()));
			// Clears any strike-through a canceled status added, since the row is shown as past
			// either way.
			holder.setEffectiveDepartureTimePaintFlags(Paint.ANTI_ALIAS_FLAG);
		}
		// For connection departing another day we set date as a title/left top
		else if (!DateUtil.isSameDayBoxed(currentTime, connection.getDepartureTime()) &&
			status != ConnectionUtils$ConnectionStatus.DELAYED) {

			// Delayed connections are excluded here because bindStatus already put the delay text
			// into the left-top field.
			holder.setLeftTopColor(textColorSecondary);
			holder.setLeftTopVisibility(View.VISIBLE);

			// Day-of-year difference: today 100 and departure 105 gives 5 and a short weekday,
			// while 110 gives day and month. Across a year change the days of the current year
			// are added, so 3 January seen on 28 December gives 6.
			int currDayOfYear = currentTime.get(Calendar.DAY_OF_YEAR)
				- (connection.getDepartureTime().get(Calendar.YEAR) - currentTime.get(Calendar.YEAR)) * currentTime.getActualMaximum(Calendar.DAY_OF_YEAR);

			// A departure on a day before the adjusted current day also gives a difference under 7
			// and takes the weekday branch. In that branch both the left-top text and the
			// departure time are centered.
			if (connection.getDepartureTime().get(Calendar.DAY_OF_YEAR) - currDayOfYear < 7) {
				String day = DateUtils.formatDateTime(context,
					connection.getDepartureTime().getTimeInMillis(),
					DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY);

				holder.setLeftTopText(day);
				holder.setLeftTopGravity(Gravity.CENTER_HORIZONTAL);

				holder.setDepartureTimeGravity(Gravity.CENTER_HORIZONTAL);
			}
			else {
				String day = DateUtil.formatDayMonth(connection.getDepartureTime());
				holder.setLeftTopText(day);
			}
		}
	}

	/**
	 * Exposes the primary inverse text color resolved at construction.
	 */
	public int getTextColorPrimary() {
		return textColorPrimary;
	}
}
