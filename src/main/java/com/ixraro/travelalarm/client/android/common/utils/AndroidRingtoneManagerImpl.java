/*
 * Implements the ringtone interface by passing each call straight to the static methods of
 * Android's RingtoneManager; it holds no state and is marked as a singleton for injection.
 */
package com.ixraro.travelalarm.client.android.common.utils;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import javax.inject.Singleton;

@Singleton
public class AndroidRingtoneManagerImpl implements AndroidRingtoneManager
{
	@Override
	public Uri getDefaultUri(int type) 
	{
		return RingtoneManager.getDefaultUri(type);
	}

	@Override
	public Ringtone getRingtone(Context context, Uri ringtoneUri) 
	{
		return RingtoneManager.getRingtone(context, ringtoneUri);
	}
}
