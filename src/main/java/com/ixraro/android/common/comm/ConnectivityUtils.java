/*
 * Reports whether the device has an active, connected network, logging at debug level only when it
 * does.
 */
package com.ixraro.android.common.comm;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;

public class ConnectivityUtils {

	final static AndroidLogger logger = AndroidLoggerFactory.getLogger(ConnectivityUtils.class);

	
	public static boolean isNetworkAvailable(Context context) {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    // getActiveNetworkInfo returns null when there is no default network, so null counts as
	    // offline, as does a network that is present but not connected.
	    boolean networkUp = activeNetworkInfo != null && activeNetworkInfo.isConnected();
	    if (networkUp)
	    	logger.debug("connection alive and ready for use");
	    return networkUp;
	}

}
