/*
 * Maps the nine transport-type switches of a Settings object to and from index-based arrays, and
 * renders the enabled ones as text. The positions are 0 Ice, 1 EcIc, 2 Ir, 3 Local, 4 SBahn, 5
 * Bus, 6 Ship, 7 Tram and 8 UBahn. settingNameIds, getSettingFlags and setSettingByIndex each
 * encode this order separately, so they must be changed together.
 */
package com.ixraro.travelalarm.client.android.common.utils;

import android.content.res.Resources;

import com.ixraro.android.common.utils.StringUtils;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.common.domain.Settings;

import java.util.ArrayList;
import java.util.List;

public class SettingsConverter {
	/**
	 * Defaults to all nine transport types enabled; every other field keeps whatever Settings
	 * initializes it to.
	 */
	public final static Settings defaultSettings = new Settings();
	static {
		defaultSettings.setTransTypeEcIcEnabled(true);
		defaultSettings.setTransTypeSBahnEnabled(true);
		defaultSettings.setTransTypeIrEnabled(true);
		defaultSettings.setTransTypeBusEnabled(true);
		defaultSettings.setTransTypeIceEnabled(true);
		defaultSettings.setTransTypeLocalEnabled(true);
		defaultSettings.setTransTypeUBahnEnabled(true);
		defaultSettings.setTransTypeTramEnabled(true);
		defaultSettings.setTransTypeShipEnabled(true);
	}
	
	/**
	 * The order of this array fixes the index of each transport type in every method below.
	 */
	private final static int[] settingNameIds = {
		R.string.setting_name_ice,
		R.string.setting_name_icEc,
		R.string.setting_name_ir,
		R.string.setting_name_local,
		R.string.setting_name_sBahn,
		R.string.setting_name_bus,
		R.string.setting_name_ship,
		R.string.setting_name_tram,
		R.string.setting_name_uBahn};
	
	public static CharSequence[] getSettingNames(Resources res){
		List<CharSequence> result = new ArrayList<CharSequence>();
		for(int i = 0; i < settingNameIds.length; i++){
			result.add(res.getString(settingNameIds[i]));
		}
		
		// The list holds only Strings from getString, so copying it into a String[] succeeds, and
		// that array is returned as a CharSequence[].
		return result.toArray(new String[0]);
	}
	
	public static boolean[] getSettingFlags(Settings settings){
		// Sized from settingNameIds, so the name and flag arrays line up index for index.
		boolean[] result = new boolean[settingNameIds.length];
		result[0] = settings.getTransTypeIceEnabled();
		result[1] = settings.getTransTypeEcIcEnabled();
		result[2] = settings.getTransTypeIrEnabled();
		result[3] = settings.getTransTypeLocalEnabled();
		result[4] = settings.getTransTypeSBahnEnabled();
		result[5] = settings.getTransTypeBusEnabled();
		// The order of these assignments does not matter; only each index's mapping does, and
		// index 8 is UBahn.
		result[8] = settings.getTransTypeUBahnEnabled();
		result[6] = settings.getTransTypeShipEnabled();
		result[7] = settings.getTransTypeTramEnabled();
		
		return result;
	}
	
	public static void setSettingByIndex(Settings settings, int index, boolean value){
		// An index outside 0 to 8 matches no case and leaves settings unchanged.
		switch (index) {
			case 0:
				settings.setTransTypeIceEnabled(value);
				break;
			case 1:
				settings.setTransTypeEcIcEnabled(value);
				break;
			case 2:
				settings.setTransTypeIrEnabled(value);
				break;
			case 3:
				settings.setTransTypeLocalEnabled(value);
				break;
			case 4:
				settings.setTransTypeSBahnEnabled(value);
				break;
			case 5:
				settings.setTransTypeBusEnabled(value);
				break;
			case 6:
				settings.setTransTypeShipEnabled(value);
				break;
			case 7:
				settings.setTransTypeTramEnabled(value);
				break;
			case 8:
				settings.setTransTypeUBahnEnabled(value);
				break;
		}
	}
	
	/**
	 * For example, with only Ice and Bus enabled, the result is the names at indexes 0 and 5
	 * joined by ", "; with nothing enabled, the result is the setting_name_none text.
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
	 * Stops at the first enabled flag, so the result is false only when all nine flags are off.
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
	 * Also sets the searched station to an empty string, so the result carries no station.
	 */
	public static Settings createSettings(Boolean value){
		Settings settings = new Settings();
		settings.setStationSearched("");
		settings.setTransTypeBusEnabled(value); 
		settings.setTransTypeEcIcEnabled(value);
		settings.setTransTypeIceEnabled(value);
		settings.setTransTypeIrEnabled(value);
		settings.setTransTypeLocalEnabled(value);
		settings.setTransTypeSBahnEnabled(value);
		settings.setTransTypeUBahnEnabled(value);
		settings.setTransTypeTramEnabled(value);
		settings.setTransTypeShipEnabled(value);
		return settings;
	}
}
