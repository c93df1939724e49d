/*
 * Stand-in for the Google Analytics v2 tracker: accepts every call and sends nothing.
 */
package com.google.analytics.tracking.android;

public class Tracker {

    public void sendView(String screen) {
    }

    public void sendEvent(String category, String action, String label, Long value) {
    }

    public void sendException(String description, boolean fatal) {
    }

    public void close() {
    }
}
