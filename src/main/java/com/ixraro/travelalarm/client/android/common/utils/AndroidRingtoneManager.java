/*
 * Declares a small interface for looking up a default ringtone URI and a playable Ringtone, so
 * callers depend on it rather than on static platform calls.
 */
package com.ixraro.travelalarm.client.android.common.utils;

import android.content.Context;
import android.media.Ringtone;
import android.net.Uri;

public interface AndroidRingtoneManager 
{
	Ringtone getRingtone(Context context, Uri ringtoneUri);
	
	Uri getDefaultUri(int type);
}
