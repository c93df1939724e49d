/*
 * Hints that can be shown to the user. Each hint is tied to a preference key, the string resources
 * for its text and link, and the number of days a postponement lasts. HintPreferencesManager
 * stores the hint's due date or a dismissal marker under that key.
 */
package com.ixraro.travelalarm.client.android.common;

import com.ixraro.travelalarm.client.android.R;

public enum HintPreferencesManager$Hint {
		RATE_GOOGLE_PLAY(PreferencesDAO$Preferences.HINT_RATE_GOOGLE_PLAY, 
				R.string.hint_rate_title,
				R.string.hint_rate_message, 
				R.string.hint_rate_show_more, 
				R.string.hint_rate_url, 
				R.string.hint_rate_error, 
				60);
		
		public PreferencesDAO$Preferences pref;
		public int titleRes;
		public int msgRes;
		public int showMore;
		public int uri;
		public int uriError;
		/**
		 * Days added when the user postpones the hint, which is 60 for RATE_GOOGLE_PLAY.
		 */
		public int days;
		
		HintPreferencesManager$Hint(PreferencesDAO$Preferences pref, int titleRes, int msgRes, int showMore, int uri, int uriError, int days) {
			this.pref = pref;
			this.titleRes = titleRes;
			this.msgRes = msgRes;
			this.showMore = showMore;
			this.uri = uri;
			this.uriError = uriError;
			this.days = days;
		}

		public PreferencesDAO$Preferences getPref() {
			return pref;
		}

		public int getDays() {
			return days;
		}		
	}
