/*
 * Checks in-app purchases and records them. The constructor lists the add-on types and their SKUs
 * and builds an inventory listener. startSetup starts the billing helper, and on success queries
 * the inventory for those SKUs. The listener stores each add-on through the DAO. When the no-ads
 * add-on is purchased, it posts an event and asks the widget service to refresh. The helper is
 * disposed after the query finishes or when setup fails, and dispose nulls the field, so each
 * instance runs one setup-and-query cycle.
 */
package com.ixraro.travelalarm.client.android.core.service.billing.util;

import com.ixraro.travelalarm.client.android.ui.widget.AlarmsWidgetBackgroundService$Action;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.travelalarm.client.android.common.AndroidBus;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedAddOnDao;
import com.ixraro.travelalarm.client.android.core.service.billing.AddOnType;
import com.ixraro.travelalarm.client.android.core.service.billing.AddOnsService;
import com.ixraro.travelalarm.client.android.core.service.billing.IabHelper;
import com.ixraro.travelalarm.client.android.core.service.billing.RemoveAdsEvent;
import com.ixraro.travelalarm.client.android.ui.widget.AlarmsWidgetBackgroundService;
import com.ixraro.travelalarm.common.domain.AddOn;
import com.ixraro.travelalarm.common.domain.PurchaseStateEnum;

import java.util.ArrayList;

import javax.inject.Inject;

public class AddOnsServiceImpl implements AddOnsService {

    static final AndroidLogger logger = AndroidLoggerFactory.getLogger(AddOnsServiceImpl.class);

    @Inject
    AndroidBus bus;

    @Inject
    IabHelper iabHelper;

    @Inject
    ExtendedAddOnDao addOnsDao;

    @Inject
    Context ctx;

    /**
     * Filled only in the constructor; skus below is derived from it in the same order.
     */
    ArrayList<AddOnType> addOnTypes = new ArrayList<AddOnType>();

    ArrayList<String> skus = new ArrayList<String>();

    /**
     * Created before injection, but it reads addOnsDao and ctx only when it fires, by which time
     * injection has set them.
     */
    IabHelper.QueryInventoryFinishedListener inventoryListener;

    public AddOnsServiceImpl() {
        this.inventoryListener = new IabHelper.QueryInventoryFinishedListener() {
            @Override
            public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
                logger.info("query inventory finished");
                try {
                    // The early return still passes through the finally block, so a failed query
                    // also disposes the helper.
                    if (result.isFailure()) {

                        logger.error("Failed to query inventory: {}", result);
                        return;
                    }

                    for (AddOnType addOnType : addOnTypes) {

                        // A null result means nothing is stored for this type, and the type is
                        // skipped.
                        AddOn addOn = addOnsDao.updateAddOn(addOnType, inventory);

                        if (addOn != null) {

                            switch (addOnType) {
                                case NO_ADS:
                                    // The purchase state is held as the enum name string; the null
                                    // check keeps an unpurchased or unknown add-on from throwing.
                                    if (addOn.getPurchaseState() != null && addOn.getPurchaseState().equals(PurchaseStateEnum.PURCHASED.name())) {
                                        notifyAdsRemoved();
                                    }
                                    break;

                            }
                        }
                    }

                } finally {
                    // Runs on success, on failure and on any exception thrown in the loop, so the
                    // helper is released once the query is done.
                    dispose();

                }

            }
        };

        // Types must be added before the loop below, or their SKUs would be missing from the
        // inventory query.
        addOnTypes.add(AddOnType.NO_ADS);

        for (AddOnType addOnType : addOnTypes) {
            skus.add(addOnType.getSku());

        }
    }

    final void notifyAdsRemoved() {
        bus.postFromAnyThread(new RemoveAdsEvent());

        // The widget refresh is skipped below API level 14; the bus event is posted on every
        // version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            final Intent updateWidgetIntent = new Intent(ctx, AlarmsWidgetBackgroundService.class);
            updateWidgetIntent.setAction(AlarmsWidgetBackgroundService$Action.UPDATE_WIDGET.name());

            ctx.startService(updateWidgetIntent);
        }
    }

    @Override
    public void startSetup() {
        // Setup In-App Billing
        iabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                if (result.isSuccess()) {

                    logger.info("in-app Billing: setup successful {}", result);

                    // dispose may already have nulled the helper by the time this callback runs,
                    // and the check skips the query then.
                    if (iabHelper != null) iabHelper.queryInventoryAsync(true, skus, inventoryListener);
                } else {
                    logger.error("problem setting up In-app Billing: {}", result);
                    dispose();
                }
            }
        });
    }

    @Override
    public void dispose() {
        logger.debug("disposeHelper");
        // The null check makes repeated calls harmless: only the first one disposes the helper.
        if (iabHelper != null) {
            iabHelper.dispose();
            iabHelper = null;
        }
    }
}
