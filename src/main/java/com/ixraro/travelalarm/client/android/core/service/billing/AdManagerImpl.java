/*
 * Decides ad visibility from the stored NO_ADS add-on record and applies it to the view with id
 * ad, which a layout may lack. The remind-again choice is stored in PreferencesDAO as the text
 * "true" or "false". The fields are filled by field injection, so an instance must be injected
 * before use.
 */
package com.ixraro.travelalarm.client.android.core.service.billing;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.common.PreferencesDAO;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedAddOnDao;
import com.ixraro.travelalarm.common.domain.AddOn;
import com.ixraro.travelalarm.common.domain.PurchaseStateEnum;

import javax.inject.Inject;

public class AdManagerImpl implements AdManager {

    @Inject
    ExtendedAddOnDao addOnDao;

    @Inject
    PreferencesDAO preferencesDao;

    @Override
    public boolean showAds() {
        AddOn noAds = addOnDao.readBySku(AddOnType.NO_ADS);
        // Ads show when no record exists or when its state is anything other than PURCHASED.
        return noAds == null || !PurchaseStateEnum.PURCHASED.name().equals(noAds.getPurchaseState());
    }

    @Override
    public Boolean setupAds(Activity activity) {
        boolean show = showAds();
        View ad = activity.findViewById(R.id.ad);
        if (ad != null) {
            ad.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        return show;
    }

    @Override
    public void removeAds(Window window) {
        destroyAd(window.getDecorView());
    }

    @Override
    public void destroyAd(View view) {
        // Looks the ad view up under the given root; a null root, or a layout without an ad view,
        // does nothing. The view is only hidden.
        View ad = view == null ? null : view.findViewById(R.id.ad);
        if (ad != null) {
            ad.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean shouldShowRemoveAdsDialog() {
        // Only the stored text "false" stops the reminder; null or any other value keeps it.
        return showAds() && !Boolean.FALSE.toString().equals(preferencesDao.getHintRemoveAds());
    }

    @Override
    public void setRemindAgain(boolean remindAgain) {
        preferencesDao.setHintRemoveAds(String.valueOf(remindAgain));
    }
}
