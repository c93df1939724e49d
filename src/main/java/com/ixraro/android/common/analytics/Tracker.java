/*
 * Analytics contract: callers report screen views, events with an optional flush, exceptions, and
 * dispatch.
 */
package com.ixraro.android.common.analytics;

public interface Tracker {
	
	void trackView(String screenTag);
	
	void trackEvent(String category, String action, String label,
			int value, boolean flush);
	
	void dispatch();
	
	void trackException(Throwable t, boolean isFatal);
	
	void sendException(String description, boolean isFatal);

}
