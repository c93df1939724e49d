/*
 * Typed access to the app's SharedPreferences, keyed by the names of PreferencesDAO$Preferences
 * constants. Every read and write runs on one single-thread executor. Setters queue a commit and
 * return at once, while getters submit a read and block on its Future, so a read queued after a
 * write sees that write. The named accessors fix each key's default. The instance also registers
 * itself as a change listener that only logs changed keys.
 */
package com.ixraro.travelalarm.client.android.common;

import static com.ixraro.travelalarm.client.android.common.PreferencesDAO$Preferences.*;

import android.content.SharedPreferences;

import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.travelalarm.client.android.activity.MainTabActivity;
import com.ixraro.travelalarm.client.android.core.service.notification.SpeechNotificationAlarmsEnum;
import com.ixraro.travelalarm.client.android.ui.ConnectionSearchResultsActivity;
import com.ixraro.travelalarm.common.domain.ConnTypeEnum;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class PreferencesDAO implements SharedPreferences.OnSharedPreferenceChangeListener{
	static final AndroidLogger logger = AndroidLoggerFactory.getLogger(PreferencesDAO.class);
	
	SharedPreferences preferences;
	Provider calendarProvider;
    /**
     * A single worker runs tasks one at a time in submission order, and that order is what puts
     * writes ahead of later reads.
     */
    private ExecutorService executor;
	
	@Inject
	public PreferencesDAO(SharedPreferences preferences, Provider calendarProvider) {
		this.preferences = preferences;
		this.calendarProvider = calendarProvider;
		// Each constructed instance registers itself, so onSharedPreferenceChanged logs every key
		// changed in this SharedPreferences.
		this.preferences.registerOnSharedPreferenceChangeListener(this);
        this.executor = Executors.newSingleThreadExecutor();		
	}	
	
    /**
     * The commit runs later on the worker thread and its boolean result is not checked, so the
     * caller cannot tell when or whether the value was stored.
     */
    public void setInt(PreferencesDAO$Preferences pref, int value) {
        executor.execute(new Runnable() {
             public void run() {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt(pref.name(), value);
                editor.commit();
             }
        });
    }    
    
    /**
     * Blocks the caller until the worker has finished every earlier queued task and then this
     * read. For example, setInt(ALARM_TIME, 45) followed by getAlarmTime() returns 45, because the
     * write commits first.
     */
    public int getInt(final PreferencesDAO$Preferences pref, final int defaultValue) {
    	Future<Integer>  future = executor.submit(new Callable() {
    		@Override
			public Integer call() {
				return readInt();
			}

			public Integer readInt() {
				return preferences.getInt(pref.name(), defaultValue);
			}
        });
    	
    	// Preset so that an interrupt or a failed read makes the method return defaultValue.
    	int result = defaultValue;

    	try {
			result = future.get();
		} catch (InterruptedException e) {

		} catch (ExecutionException e) {

		}
    	
    	return result;
    }
    
    /**
     * Same blocking pattern as getInt. A missing key yields defaultValue, which callers may pass
     * as null.
     */
    public String getString(final PreferencesDAO$Preferences pref, final String defaultValue) {
    	Future<String>  future = executor.submit(new Callable() {
    		@Override
			public String call() {
				return readString();
			}

			public String readString() {
				return preferences.getString(pref.name(), defaultValue);
			}
        });
    	
    	String result = defaultValue;

    	try {
			result = future.get();
		} catch (InterruptedException e) {

		} catch (ExecutionException e) {

		}
    	
    	return result;
    }    
    
    /**
     * Queued like setInt, so the write lands only after every task already on the executor.
     */
    public void setString(PreferencesDAO$Preferences pref, String value) {
        executor.execute(new Runnable() {
             public void run() {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(pref.name(), value);
                editor.commit();
             }
        });
    }
        
    /**
     * The Boolean is unboxed on the worker thread, so a null value fails there rather than in the
     * caller.
     */
    public void setBoolean(PreferencesDAO$Preferences pref, Boolean value) {
        executor.execute(new Runnable() {
             public void run() {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean(pref.name(), value);
                editor.commit();
             }
        });
    }
    
    /**
     * Same as getInt, falling back to defaultValue on interrupt or failure.
     */
    public boolean getBoolean(final PreferencesDAO$Preferences pref, final boolean defaultValue) {
    	Future<Boolean> future = executor.submit(new Callable() {
    		@Override
			public Boolean call() {
				return readBoolean();
			}

			public Boolean readBoolean() {
				return preferences.getBoolean(pref.name(), defaultValue);
			}
        });
    	
    	boolean result = defaultValue;

    	try {
			result = future.get();
		} catch (InterruptedException e) {

		} catch (ExecutionException e) {

		}
    	
    	return result;
    } 
    
    /**
     * Returns 0 when no version has been stored.
     */
    public Integer getVersionNumber() {
    	return getInt(VERSION_NUMBER, 0);
    }    

    public void setVersionNumber(Integer versionNumber) {
    	setInt(VERSION_NUMBER, versionNumber);
    }    
    
    public Integer getVersionNumberBackground() {
    	return getInt(VERSION_NUMBER_BACKGROUND, 0);
    }    

    public void setVersionNumberBackground(Integer versionNumberBackground) {
    	setInt(VERSION_NUMBER_BACKGROUND, versionNumberBackground);
    }      
    
    public Integer getDbVersion() {
    	return getInt(DB_VERSION, 0);
    }    

    public void setDbVersion(Integer dbVersion) {
    	setInt(DB_VERSION, dbVersion);
    }       
        
    public void setUniqueId(String uniqueId) {
    	setString(UNIQUE_ID, uniqueId);
    } 

    /**
     * Defaults to an empty string when unset.
     */
    public String getUniqueId() {
    	return getString(UNIQUE_ID, "");
    } 
    
    public void setAlarmTime(Integer alarmTime) {
    	setInt(ALARM_TIME, alarmTime);
    }     
    
    /**
     * Defaults to 30 when unset.
     */
    public Integer getAlarmTime() {
    	return getInt(ALARM_TIME, 30);
    }    
    
    /**
     * Connection tracking defaults to on.
     */
    public Boolean getPreferredTrackConnections() {
    	return getBoolean(PREFERRED_TRACK_CONNECTIONS, true);
    } 
    
    public void setPreferredTrackConnections(Boolean preferredTrackConnections) {
    	setBoolean(PREFERRED_TRACK_CONNECTIONS, preferredTrackConnections);
    } 
    
    public String getMenuNotificationSound() {
    	// Defaults to the literal DEFAULT.
    	return getString(MENU_NOTIFICATION_SOUND, "DEFAULT");
    }
    
    public Boolean getMenuNotificationVibrate() {
    	return getBoolean(MENU_NOTIFICATION_VIBRATE, true);
    }
    
    public Boolean getMenuNotificationLight() {
    	return getBoolean(MENU_NOTIFICATION_LIGHT, true);
    }    
    
    public Boolean getHintSearchMultipleStarts() {
    	return getBoolean(HINT_SEARCH_MULTIPLE_STARTS, true);
    }
    
    public void setHintSearchMultipleStarts(Boolean hintSearchMultipleStarts) {
    	setBoolean(HINT_SEARCH_MULTIPLE_STARTS, hintSearchMultipleStarts);
    }        
    
    /**
     * Stored as the enum constant name. A stored value that matches no ConnTypeEnum constant makes
     * valueOf throw, and the catch leaves DEPARTURE as the result.
     */
    public ConnTypeEnum getPreferredConnType() {
    	ConnTypeEnum result = ConnTypeEnum.DEPARTURE;
    	
    	String preferredConnType = getString(PREFERRED_CONN_TYPE, ConnTypeEnum.DEPARTURE.name());
    	
    	try {
    		result = ConnTypeEnum.valueOf(preferredConnType);
    	} catch (IllegalArgumentException e) {};
    	
    	return result;
    }
    
    public void setPreferredConnType(ConnTypeEnum connType) {
    	setString(PREFERRED_CONN_TYPE, connType.name());
    }    
    
	/**
	 * Only logs the key; values are still read through the getters.
	 */
	public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
		logger.debug("onSharedPreferenceChanged : {}", key);
	}

	/**
	 * Stored as a tab position, defaulting to the SEARCH tab's position.
	 */
	public int getPreferredTabMain() {
		return getInt(PREFERRED_TAB_MAIN, MainTabActivity.Tab.SEARCH.position);
	}
	
	public void setPreferredTabMain(int tabPosition) {
		setInt(PREFERRED_TAB_MAIN, tabPosition);
	}	

	/**
	 * Stored as a SortOrder constant name but returned unparsed as a string, defaulting to
	 * EFFECTIVE_DEP_TIME.
	 */
	public String getPreferredConnResultsOrder() {
		return getString(PREFERRED_CONN_RESULTS_ORDER, ConnectionSearchResultsActivity.SortOrder.EFFECTIVE_DEP_TIME.name());
	}
	
	public void setPreferredConnResultsOrder(String connResultsOrder) {
		setString(PREFERRED_CONN_RESULTS_ORDER, connResultsOrder);
	}	

	/**
	 * Defaults to 3 when unset.
	 */
	public int getMenuNotificationThreshold() {
		return getInt(MENU_NOTIFICATION_THRESHOLD, 3);
	}
	
	public void setMenuNotificationThreshold(int threshold) {
		setInt(MENU_NOTIFICATION_THRESHOLD, threshold);
	}	

	/**
	 * Null when never set, unlike getUniqueId.
	 */
	public String getHintRemoveAds() {
		return getString(HINT_REMOVE_ADS, null);
	}
	
	public void setHintRemoveAds(String hintRemoveAds) {
		logger.trace("showHintRemoveAds : {}", hintRemoveAds);
		
		setString(HINT_REMOVE_ADS, hintRemoveAds);
	}	
	
	public boolean getSpeechNotificationSpeakDest() {
		return getBoolean(SPEECH_NOTIFICATION_SPEAK_DEST, true);
	}
	
	public void setSpeechNotificationSpeakDest(Boolean speakDest) {
		setBoolean(SPEECH_NOTIFICATION_SPEAK_DEST, speakDest);
	}	
	
	public boolean getSpeechNotificationSpeakDeptime() {
		return getBoolean(SPEECH_NOTIFICATION_SPEAK_DEPTIME, true);
	}
	
	public void setSpeechNotificationSpeakDeptime(Boolean speakDeptime) {
		setBoolean(SPEECH_NOTIFICATION_SPEAK_DEPTIME, speakDeptime);
	}		
	
	/**
	 * Defaults to off, unlike the speak-destination and speak-departure-time settings, which
	 * default to true.
	 */
	public boolean getPreferredSpeechNotification() {
		return getBoolean(PREFERRED_SPEECH_NOTIFICATION, false);
	}
	
	public void setPreferredSpeechNotification(Boolean preferredSpeechNotification) {
		setBoolean(PREFERRED_SPEECH_NOTIFICATION, preferredSpeechNotification);
	}	
	
	/**
	 * Stored as a SpeechNotificationAlarmsEnum name and returned unparsed, with ONLY_INITIAL as
	 * the default.
	 */
	public String getSpeechNotificationAlarms() {
		return getString(SPEECH_NOTIFICATION_ALARMS, SpeechNotificationAlarmsEnum.ONLY_INITIAL.name());
	}
	
	public void setSpeechNotificationAlarms(String speechNotificationAlarms) {
		setString(SPEECH_NOTIFICATION_ALARMS, speechNotificationAlarms);
	}	
	
	/**
	 * Alarms count as switched on until a value is stored.
	 */
	public boolean getAlarmsOnOffSwitch() {
		return getBoolean(ALARMS_ON_OFF_SWITCH, true);
	}
	
	public void setAlarmsOnOffSwitch(Boolean alarmOnOffSwitch) {
		setBoolean(ALARMS_ON_OFF_SWITCH, alarmOnOffSwitch);
	}
	
	/**
	 * Defaults to true until a value is stored.
	 */
	public boolean getDashclockExtensionFirstRun() {
		return getBoolean(DASHCLOCK_EXTENSION_FIRST_RUN, true);
	}
	
	public void setDashclockExtensionFirstRun(Boolean dashclockHasBeenInstalled) {
		setBoolean(DASHCLOCK_EXTENSION_FIRST_RUN, dashclockHasBeenInstalled);
	}	
	
}
