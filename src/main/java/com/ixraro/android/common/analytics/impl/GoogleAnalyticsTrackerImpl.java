/*
 * Sends screen views, events and exceptions to Google Analytics through the SDK's tracker. Views
 * and events are sent from AsyncTask background threads, while exceptions and closing run on the
 * caller's thread. If construction fails, tracker stays null and later calls end in a caught
 * NullPointerException, so nothing is sent.
 */
package com.ixraro.android.common.analytics.impl;

import android.content.Context;
import android.os.AsyncTask;

import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.ixraro.android.common.analytics.Tracker;
import com.ixraro.travelalarm.client.android.common.exception.ExceptionUtils;

/**
 * Every call catches every Throwable, so analytics failures do not reach the callers.
 */
public class GoogleAnalyticsTrackerImpl  implements Tracker { 

    
	private GoogleAnalytics googleAnalytics;
    
    com.google.analytics.tracking.android.Tracker tracker;
    
	public GoogleAnalyticsTrackerImpl(Context context, String analyticsId, int dispatchInterval) {
		try { 
	        this.googleAnalytics = GoogleAnalytics.getInstance(context);
	        // GAServiceManager is a process-wide singleton, so this dispatch period applies across
	        // the app.
	        GAServiceManager.getInstance().setDispatchPeriod(60);
	        tracker = googleAnalytics.getTracker(analyticsId);
		} 
		catch (Throwable e) {
			// ignore
		}
	}

	public void trackView(final String screenTag) {
		 new AsyncTask<Void, Void, Void>() {
	           @Override
	           protected Void doInBackground(Void... params) {
	        	   try { 
	        		   tracker.sendView(screenTag);
	        	   } catch (Throwable e) {
	        		   // ignore
	        	   }
	        	   return null;
	           }
		}.execute();
	}

	public void dispatch() {
		try {
			// Closes the SDK tracker; asking GAServiceManager to send queued hits is what
			// forceDispatch does.
			tracker.close();
		}
		catch (Throwable e) {
			// ignore
		}
	}

	public void forceDispatch() {
		try {
			GAServiceManager.getInstance().dispatch();
		}
		catch (Throwable e) {
			// ignore
		}
	}
	
	public void trackEvent(final String category, final String action,
			final String label, final int value, final boolean flush) {
		 new AsyncTask<Void, Void, Void>() {
	           @Override
	           protected Void doInBackground(Void... params) {
	        	   try { 
	        		   // The int value is widened to Long for the SDK; with flush set, queued hits
	        		   // are then sent from this same background thread.
	        		   tracker.sendEvent(category, action, 
		        	           label,Long.valueOf(value));

	        		   if (flush) {
	        			   forceDispatch();
	        		   }
	        	   }
	        	   catch (Throwable e) {
	        		   // ignore
	        	   }
	        	   return null;
	           }
		}.execute();
	}
	
	@Override
	public void trackException(Throwable t, boolean isFatal) {
		try {
			// The full stack trace text built by ExceptionUtils becomes the exception description.
			String exceptionDescription = ExceptionUtils.getStackTrace(t);
			this.tracker.sendException(exceptionDescription, isFatal);
		}
		catch (Throwable e) {
			// ignore
		}
	}

	@Override
	public void sendException(String description, boolean isFatal) {
		try {
			this.tracker.sendException(description, isFatal);
		}
		catch (Throwable e) {
			// ignore
		}
	}	
}
