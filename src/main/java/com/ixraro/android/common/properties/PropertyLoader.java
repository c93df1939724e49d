/*
 * Keeps one process-wide instance that reads app.properties from the assets on the first
 * successful load and afterwards returns the cached Properties. getBooleanProperty reads only that
 * cache, so a load must succeed first or every flag reads false.
 */
package com.ixraro.android.common.properties;

import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Loads the properties shipped in the app's assets once and keeps them for later look-ups.
 */
public class PropertyLoader {

	public static final String FILE_NAME = "app.properties";

	private static final PropertyLoader INSTANCE = new PropertyLoader();

	private volatile Properties properties;

	public static PropertyLoader getInstance() {
		return INSTANCE;
	}

	/**
	 * The properties, or null when they cannot be read.
	 */
	public Properties load(Resources resources) {
		return loadProperties(resources);
	}

	/**
	 * Synchronized, so threads racing on the first load read the file once and share one result.
	 */
	public synchronized Properties loadProperties(Resources resources) {
		if (properties == null) {
			Properties loaded = new Properties();
			try {
				InputStream in = resources.getAssets().open(FILE_NAME);
				try {
					loaded.load(in);
				} finally {
					in.close();
				}
			} catch (IOException e) {
				// A failed read is not cached, so the next call tries again.
				return null;
			}
			properties = loaded;
		}
		return properties;
	}

	/**
	 * False when the key is missing or nothing is loaded yet.
	 */
	public boolean getBooleanProperty(String key) {
		Properties loaded = properties;
		// parseBoolean gives true only for "true" in any letter case; a missing key yields null
		// and thus false.
		return loaded != null && Boolean.parseBoolean(loaded.getProperty(key));
	}
}
