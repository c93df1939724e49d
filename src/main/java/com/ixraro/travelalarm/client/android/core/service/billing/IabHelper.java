/*
 * Declares the billing steps and their listeners. Setup must finish successfully before inventory
 * queries or purchases. Purchase results arrive through handleActivityResult, called from the
 * activity that started the purchase, and dispose releases the service. Results come back through
 * the listener interfaces instead of return values.
 */
package com.ixraro.travelalarm.client.android.core.service.billing;

import android.app.Activity;
import android.content.Intent;

import com.ixraro.travelalarm.client.android.core.service.billing.util.IabResult;
import com.ixraro.travelalarm.client.android.core.service.billing.util.Inventory;
import com.ixraro.travelalarm.client.android.core.service.billing.util.Purchase;

import java.util.List;

/**
 * In-app billing through Google Play: set up, query what is owned, buy, and release.
 */
public interface IabHelper {

    interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    void startSetup(OnIabSetupFinishedListener listener);

    /**
     * moreSkus lists the products whose details are fetched when querySkuDetails is true.
     */
    void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus, QueryInventoryFinishedListener listener);

    /**
     * extraData goes along with the buy request, and requestCode is matched again in
     * handleActivityResult.
     */
    void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData);

    /**
     * True when the result belonged to the purchase flow and was handled.
     */
    boolean handleActivityResult(int requestCode, int resultCode, Intent data);

    void dispose();
}
