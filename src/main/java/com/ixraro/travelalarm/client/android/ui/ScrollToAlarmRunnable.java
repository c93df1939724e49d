/*
 * Runs after the list lays out and scrolls the highlighted alarm to the middle of the list. It
 * finds the alarm in fragment.alarms with the same id as fragment.highlightedAlarm, positions it,
 * and always clears the highlight, so the scroll happens once.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.view.View;

import com.ixraro.travelalarm.common.domain.Alarm;

import java.util.Iterator;

class ScrollToAlarmRunnable implements Runnable {
    final AlarmsFragment fragment;

    ScrollToAlarmRunnable(AlarmsFragment frag) {
        fragment = frag;
    }

    public void run() {
        Alarm selected = null;
        for (Iterator iterator = fragment.alarms.iterator(); iterator.hasNext();) {
            Alarm alarm = (Alarm) iterator.next();
            // The loop does not stop early, so the last matching alarm wins.
            if(fragment.highlightedAlarm != null && alarm.getId() == fragment.highlightedAlarm.getId()) {
                selected = alarm;
            }
        }
        if(selected != null) {
            int position = fragment.alarms.indexOf(selected);
            int listHeight = fragment.getListView().getHeight();
            View view = fragment.getListView().getChildAt(0);
            if (view != null) {
                int itemHeight = view.getHeight();
                // Example: an 800 px list with 100 px rows gives an offset of 350, centring the
                // row; for the last row the offset is 400.
                if (position == fragment.alarms.size() - 1) {
                    itemHeight = 0;
                }
                fragment.getListView().setSelectionFromTop(position, listHeight / 2 - itemHeight / 2);
            }
        }
        fragment.highlightedAlarm = null;
    }
}
