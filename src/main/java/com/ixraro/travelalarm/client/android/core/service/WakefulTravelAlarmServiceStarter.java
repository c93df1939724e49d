/*
 * Forwards any received broadcast to TravelAlarmBackgroundService as wakeful work, copying the
 * intent so that its action and extras reach doWakefulWork unchanged.
 */
package com.ixraro.travelalarm.client.android.core.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.commonsware.cwac.wakeful.WakefulIntentService;

public class WakefulTravelAlarmServiceStarter extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent serviceIntent = new Intent(intent);
		serviceIntent.setClass(context, TravelAlarmBackgroundService.class);
		WakefulIntentService.sendWakefulWork(context, serviceIntent);
	}

}
