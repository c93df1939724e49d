/*
 * Runs alarm work in a background service that keeps the device awake, dispatching each intent to
 * TravelAlarmService by its action. doWakefulWork first triggers the background update. It then
 * handles exact action names through a switch, and per-alarm actions whose names only begin with
 * an action name through prefix checks. Exceptions are logged and reported both as a remote trace
 * and to the tracker.
 */
package com.ixraro.travelalarm.client.android.core.service;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.commonsware.cwac.wakeful.WakefulIntentService;
import com.ixraro.android.common.analytics.Tracker;
import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.travelalarm.client.android.common.AndroidBus;
import com.ixraro.travelalarm.client.android.common.modules.DependencyManager;

import javax.inject.Inject;

public class TravelAlarmBackgroundService extends WakefulIntentService {
	protected static final AndroidLogger logger = AndroidLoggerFactory.getLogger(TravelAlarmBackgroundService.class);

	@Inject
	AndroidBus bus;

	@Inject
	TravelAlarmService travelAlarmService;

	@Inject
	Tracker tracker;

	public enum Action {
		ALARM_CHECK, ALARM_CONTROL, ALARM_DEACTIVATE, ALARM_RECALCULATE, ALARMS_REFRESH, ALARMS_CANCEL, TEST_DYNAMIC;

		/**
		 * Yields null for a null name or for one that is not an exact constant, such as
		 * ALARM_CHECK_12; that null routes the intent to the prefix branch.
		 */
		public static Action fromAction(String name) {
			Action action = null;
			try {
				action = Action.valueOf(name);
			} catch (Throwable t) {
				// nop
			}
			return action;
		}
	}

	public enum Param {
		ALARM_ID("_id"), CALLER("");

		private String key;

		Param(String key) {
			this.key = key;
		}

		public String getKey() {
			return key;
		}
	}

	public TravelAlarmBackgroundService() {
		super(TravelAlarmBackgroundService.class.getSimpleName());
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Injection must come before bus.register because bus is null until then.
		DependencyManager.getInstance().inject(this);
		bus.register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		bus.unregister(this);
	}

	@Override
	protected void doWakefulWork(Intent intent) {
		logger.debug("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
		logger.info("received intent to be processed wakefully");
		if (intent == null) {
			return;
		}
		logger.warn("received new intent {} ", intent);
		logger.info("alarm event received : {}", intent.getAction());
		logger.info("intent extras : {}", intent.getExtras());
		// add generic initialization for all actions
		try {
			travelAlarmService.triggerUpdateActionsFromBackground();
			Action action = Action.fromAction(intent.getAction());
			if (action != null) {
				switch (action) {

				// ALARM_CHECK, ALARM_CONTROL and ALARM_DEACTIVATE have no case here, so an action
				// equal to exactly one of them does nothing; only suffixed forms reach the prefix
				// checks.
				case ALARM_RECALCULATE:
					travelAlarmService.recalculateAlarms();
					break;
				case ALARMS_CANCEL:
					travelAlarmService.cancelAllAlarms();
					break;
				case ALARMS_REFRESH:
					// The event is tracked only when a caller extra is present; the refresh runs
					// either way.
					String caller = intent.getStringExtra(Param.CALLER.name());
					if (caller != null) {
						tracker.trackEvent("alarms", "refresh", caller, 0, false);
					}
					travelAlarmService.refreshAllAlarms();
					break;
				case TEST_DYNAMIC:
					travelAlarmService.testErrorNotification();
					break;
				}
			} else {
				// alarm is needed
				long alarmId = -1;
				Bundle bundle = intent.getExtras();
				if (bundle != null) {
					// getLong returns 0 when extras exist but lack the key, so alarmId is -1
					// without extras and 0 with extras but no id.
					alarmId = bundle.getLong(Param.ALARM_ID.getKey());
				}
				if (intent.getAction().startsWith(Action.ALARM_CHECK.name())) {
					travelAlarmService.processCheckAlarm(alarmId);
				} else if (intent.getAction().startsWith(Action.ALARM_CONTROL.name())) {
					travelAlarmService.processControlAlarm(alarmId);
				} else if (intent.getAction().startsWith(Action.ALARM_DEACTIVATE.name())) {
					// Deactivation needs a positive id, so both the -1 and 0 defaults skip it,
					// while check and control receive those values unchanged.
					if (alarmId > 0) {
						travelAlarmService.deactivateAlarmFromNotification(alarmId);
					}
				}
			}
		} catch (Exception e) {
			logger.error("received runtime exception during background processing", e);
			RemoteReportingBackgroundService.sendTrace("TravelAlarmBackgroundService_RuntimeException");
			// The tracker call has its own try, so a failure there cannot escape the worker after
			// the trace is queued.
			try {
				tracker.trackException(e, true);
			} catch (Exception e1) {
			}
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

}
