/*
 * Stand-in for Google Analytics v2 (an analytics service that cannot be had here): hands out
 * trackers that send nothing.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker getTracker(String trackingId) {
        // A new Tracker each call here; Google Analytics v2 returns the same one per tracking ID.
        return new Tracker();
    }
}
