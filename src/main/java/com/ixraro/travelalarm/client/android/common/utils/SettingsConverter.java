package com.ixraro.travelalarm.client.android.common.utils;

import android.content.res.Resources;

import com.ixraro.android.common.utils.StringUtils;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.common.domain.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the nine transport flags of Settings to list indices for the settings dialog.
 */
public class SettingsConverter {
	/**
	 * Shared mutable instance with all nine flags on. Name and extended search are not set here.
	 */
	public final static Settings defaultSettings = new Settings();
	static {
		defaultSettings.setIntercityEnabled(true);
		defaultSettings.setRNahverkehrEnabled(true);
		defaultSettings.setRegionalEnabled(true);
		defaultSettings.setCityEnabled(true);
		defaultSettings.setFollowTrainEnabled(true);
		defaultSettings.setSNahverkehrEnabled(true);
		defaultSettings.setViaEnabled(true);
		defaultSettings.setFromEnabled(true);
		defaultSettings.setTaxiEnabled(true);
	}
	
	/**
	 * The position in this array is the index used by getSettingFlags, setSettingByIndex and
	 * describeSettings. All four must be reordered together.
	 */
	private final static int[] settingNameIds = {
		R.string.setting_name_followTrain,
		R.string.setting_name_intercity,
		R.string.setting_name_regional,
		R.string.setting_name_sNahverkehr,
		R.string.setting_name_rNahverkehr,
		R.string.setting_name_city,
		R.string.setting_name_taxi,
		R.string.setting_name_from,
		R.string.setting_name_via};
	
	public static CharSequence[] getSettingNames(Resources res){
		List<CharSequence> result = new ArrayList<CharSequence>();
		for(int i = 0; i < settingNameIds.length; i++){
			result.add(res.getString(settingNameIds[i]));
		}
		
		// The array is created as String[] and returned as CharSequence[].
		return result.toArray(new String[0]);
	}
	
	public static boolean[] getSettingFlags(Settings settings){
		boolean[] result = new boolean[settingNameIds.length];
		// Each index must match the name at the same position in settingNameIds.
		result[0] = settings.isFollowTrainEnabled();
		result[1] = settings.isIntercityEnabled();
		result[2] = settings.isRegionalEnabled();
		result[3] = settings.isSNahverkehrEnabled();
		result[4] = settings.isRNahverkehrEnabled();
		result[5] = settings.isCityEnabled();
		result[8] = settings.isViaEnabled();
		result[6] = settings.isTaxiEnabled();
		result[7] = settings.isFromEnabled();
		
		return result;
	}
	
	public static void setSettingByIndex(Settings settings, int index, boolean value){
		// Indices outside 0 to 8 are ignored without error.
		switch (index) {
			case 0:
				settings.setFollowTrainEnabled(value);
				break;
			case 1:
				settings.setIntercityEnabled(value);
				break;
			case 2:
				settings.setRegionalEnabled(value);
				break;
			case 3:
				settings.setSNahverkehrEnabled(value);
				break;
			case 4:
				settings.setRNahverkehrEnabled(value);
				break;
			case 5:
				settings.setCityEnabled(value);
				break;
			case 6:
				settings.setTaxiEnabled(value);
				break;
			case 7:
				settings.setFromEnabled(value);
				break;
			case 8:
				settings.setViaEnabled(value);
				break;
		}
	}
	
	/**
	 * Lists the enabled names in array order, separated by ", ", e.g. only indices 1 and 6 on
	 * gives "name1, name6". If none are enabled, returns setting_name_none.
	 */
	public static String describeSettings(Resources res, Settings settings){
		StringBuilder description = new StringBuilder();
		boolean[] flags = getSettingFlags(settings);
		for (int i = 0; i < settingNameIds.length; i++) {
			if(flags[i]){
				if(description.length() > 0){
					description.append(", ");
				}
				description.append(res.getString(settingNameIds[i]));
			}
		}
		
		return StringUtils.isBlank(description.toString()) ? res.getString(R.string.setting_name_none) : description.toString();
	}
	
	/**
	 * Extended search is not counted, only the nine transport flags.
	 */
	public static Boolean hasAnyEnabled(Settings settings){
		Boolean result = false;
		
		boolean[] flags = getSettingFlags(settings);
		for (int i = 0; i < flags.length; i++) {
			if(flags[i]){
				result = true;
				break;
			}
		}
		return result;
	}
	
	/**
	 * Sets every flag and extended search to the same value, with an empty name.
	 */
	public static Settings createSettings(Boolean value){
		Settings settings = new Settings();
		settings.setName("");
		settings.setCityEnabled(value); 
		settings.setIntercityEnabled(value);
		settings.setFollowTrainEnabled(value);
		settings.setRegionalEnabled(value);
		settings.setSNahverkehrEnabled(value);
		settings.setRNahverkehrEnabled(value);
		settings.setViaEnabled(value);
		settings.setFromEnabled(value);
		settings.setTaxiEnabled(value);
		settings.setExtendedSearch(value);
		return settings;
	}
}
