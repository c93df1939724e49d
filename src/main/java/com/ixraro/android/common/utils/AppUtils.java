/*
 * Reads the app's own version code and version name from its package info, answering 0 or an empty
 * text when the package is not found, and makes random UUID texts.
 */
package com.ixraro.android.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.UUID;

/**
 * Facts about the installed app; nothing here logs, since it runs before the logger exists.
 */
public class AppUtils {

	public static Integer getVersionCode(Context context, Class caller) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	public static String getVersionName(Context context, Class caller) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static String generateUuid() {
		// A random type 4 UUID in its 36-character hyphenated form.
		return UUID.randomUUID().toString();
	}
}
