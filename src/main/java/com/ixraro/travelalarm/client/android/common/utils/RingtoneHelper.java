/*
 * Turns the notification sound stored in preferences into a playable Uri and a display title. A
 * blank stored value means silence and yields null. "DEFAULT" yields the system default
 * notification sound. Any other value is parsed as a Uri, and if no ringtone resolves for it, the
 * result falls back to the default sound.
 */
package com.ixraro.travelalarm.client.android.common.utils;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.utils.StringUtils;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.common.PreferencesDAO;

import javax.inject.Inject;

public class RingtoneHelper{
	private static final AndroidLogger logger = AndroidLoggerFactory.getLogger(RingtoneHelper.class);

	private PreferencesDAO preferences;
	private Context context;
	private AndroidRingtoneManager ringtoneManager;
	
	@Inject
	public RingtoneHelper(PreferencesDAO preferences, AndroidRingtoneManager ringActions, Context context) {
		super();
		this.preferences = preferences;
		this.context = context;
		this.ringtoneManager = ringActions; 
	}
	
	/**
	 * @return {@link Uri} for sound 
	 * 			null if no sound selected (silent)
	 */
	public Uri getSoundUri(){
		final String savedSound = preferences.getMenuNotificationSound();
		Uri soundUri = null;
		if (!StringUtils.isBlank(savedSound)) {
			// Preset to the default notification sound, so both the "DEFAULT" case and an
			// unresolvable saved Uri end up with it.
			soundUri = ringtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION); 
			if (savedSound.equals("DEFAULT")) {
				logger.debug("default sound"); 
			} else {
				logger.debug("sound from settings {}", savedSound);
				Uri uri = Uri.parse(savedSound);
				// Resolving the ringtone checks that the saved Uri still points to a sound the
				// ringtone manager can load.
				Ringtone ringtone = ringtoneManager.getRingtone(context, uri);
				if (ringtone != null) {
					soundUri = uri;
				}
			}
		} 
		return soundUri;		
	}

	public CharSequence getRingtoneTitle(){
		
		final Uri soundUri = getSoundUri();
		
		CharSequence title = null;
		String ringtoneTitle = null;
		// Both silence (a null Uri) and a Uri without a resolvable ringtone show the no_sound
		// text.
		if(soundUri == null){
			ringtoneTitle = context.getString(R.string.no_sound);
		}else{
			final Ringtone ring = ringtoneManager.getRingtone(context, soundUri);
			if (ring == null) {
				ringtoneTitle = context.getString(R.string.no_sound);
			} else {
				ringtoneTitle = ring.getTitle(context);
			}
		} 
		title = ringtoneTitle;
		
		return title;
	}
}
