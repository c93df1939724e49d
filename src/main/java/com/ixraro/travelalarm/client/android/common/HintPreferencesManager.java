/*
 * Decides when a hint is due, storing for each hint either a formatted due date or the marker
 * DONT_SHOW_HINT through PreferencesDAO. The first shouldShow call for a hint schedules it 30 to
 * 44 days ahead and returns false. Later calls compare the current Calendar with the stored date.
 */
package com.ixraro.travelalarm.client.android.common;

import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.travelalarm.common.domain.DbHelper;
import com.ixraro.travelalarm.common.utils.StringUtils;

import java.util.Calendar;
import java.util.Random;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class HintPreferencesManager {
	static final AndroidLogger logger = AndroidLoggerFactory.getLogger(HintPreferencesManager.class);
	
	@Inject PreferencesDAO preferencesDAO;
	@Inject javax.inject.Provider calendarProvider;
	
	public boolean shouldShow(HintPreferencesManager$Hint hint) {
		boolean result = false;
		String pref = preferencesDAO.getString(hint.getPref(), null);
		
		if (StringUtils.isBlank(pref)) {
			postponeHint(hint, new Random().nextInt(15) + 30); //30 to 44 days
		} else if (pref.equals("DONT_SHOW_HINT")) {
			result = false;
		} else {
			// Strictly after, so the hint shows only once the stored moment has passed.
			result = ((Calendar)calendarProvider.get()).after(DbHelper.parseDate(pref)); 
		}		
		
		return result;
	}
	
	private void postponeHint(HintPreferencesManager$Hint hint, int days) {
		Calendar date = (Calendar) calendarProvider.get();
		date.add(Calendar.DAY_OF_YEAR, days);
		String dateStr = DbHelper.formatDate(date);
		preferencesDAO.setString(hint.getPref(), dateStr);		
	}
	
	/**
	 * With postpone true, the hint is rescheduled using its own days value. With false, the marker
	 * is written so that every later shouldShow returns false.
	 */
	public void setHintDismissed(HintPreferencesManager$Hint hint, boolean postpone) {
		if (postpone) {
			postponeHint(hint, hint.getDays());
		} else {
			preferencesDAO.setString(hint.getPref(), "DONT_SHOW_HINT");
		}
	}
}
