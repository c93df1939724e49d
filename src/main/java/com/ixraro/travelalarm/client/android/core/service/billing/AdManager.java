/*
 * Declares the ad checks, the calls that show or hide an activity's ad view, and the stored choice
 * of whether to remind the user about removing ads.
 */
package com.ixraro.travelalarm.client.android.core.service.billing;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/**
 * Whether ads show, which is while the NO_ADS add-on is not purchased, and the ad views that follow
 * from it.
 */
public interface AdManager {

    boolean showAds();

    /**
     * Shows or hides the activity's ad view; returns whether ads show.
     */
    Boolean setupAds(Activity activity);

    void removeAds(Window window);

    void destroyAd(View view);

    /**
     * True while ads show and the user has not asked to stop the reminder.
     */
    boolean shouldShowRemoveAdsDialog();

    void setRemindAgain(boolean remindAgain);
}
