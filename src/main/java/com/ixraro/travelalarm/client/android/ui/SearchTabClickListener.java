/*
 * Sends the user from the empty alarms screen's button to the search tab of the main activity.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.view.View;

import com.ixraro.travelalarm.client.android.activity.MainTabActivity;

class SearchTabClickListener implements View.OnClickListener {
    final AlarmsFragment fragment;

    SearchTabClickListener(AlarmsFragment frag) {
        fragment = frag;
    }

    public void onClick(View view) {
        fragment.openTab(MainTabActivity.Tab.SEARCH);
    }
}
