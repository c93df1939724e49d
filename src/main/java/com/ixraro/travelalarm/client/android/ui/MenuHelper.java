package com.ixraro.travelalarm.client.android.ui;

import android.app.Activity;
import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.ui.preferences.CustomPreferenceActivity;

public class MenuHelper {

    /**
     * Returns true when the item was handled and false for other ids, so callers can pass it on.
     * Both upgrade and add-ons open AddOnsActivity.
     */
    public static boolean handleMenuItem(Activity activity, MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.action_settings:
                Intent ii = new Intent(activity, CustomPreferenceActivity.class);
                activity.startActivity(ii);
                break;
            case R.id.menu_ad_view:
            case R.id.menu_remove_ads:
            case R.id.m_remove_ads:
            case R.id.action_upgrade:
                Intent ii2 = new Intent(activity, AddOnsActivity.class);
                activity.startActivity(ii2);
                break;
            case R.id.action_addons:
                Intent ii3 = new Intent(activity, AddOnsActivity.class);
                activity.startActivity(ii3);
                break;
            default:
                result = false;
        }

        return result;
    }
}
