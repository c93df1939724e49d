/*
 * Handles menu items shared by several screens by starting the matching activity, and returns true
 * when the item was handled and false otherwise, so the caller can fall back to its own handling.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.app.Activity;
import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.ui.preferences.CustomPreferenceActivity;

public class MenuHelper {

    public static boolean handleMenuItem(Activity activity, MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.action_settings:
                Intent settingsIntent = new Intent(activity, CustomPreferenceActivity.class);
                activity.startActivity(settingsIntent);
                break;
            // All four ad and upgrade ids open the same add-ons screen as action_addons.
            case R.id.menu_ad_view:
            case R.id.menu_remove_ads:
            case R.id.m_remove_ads:
            case R.id.action_upgrade:
                Intent upgradeIntent = new Intent(activity, AddOnsActivity.class);
                activity.startActivity(upgradeIntent);
                break;
            case R.id.action_addons:
                Intent addOnsIntent = new Intent(activity, AddOnsActivity.class);
                activity.startActivity(addOnsIntent);
                break;
            default:
                // Unknown ids start nothing and report the item as not handled.
                result = false;
        }

        return result;
    }
}
