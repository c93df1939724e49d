/*
 * Binds to the billing service, then serves inventory queries on a worker thread and purchases
 * through an activity result. startSetup must have connected before the other calls, because they
 * use the bound service. launchPurchaseFlow stores the pending purchase's request code and
 * listener, and handleActivityResult consumes them once. Every outcome, failures included, reaches
 * the caller as an IabResult whose code 0 means success, and setup and query listeners run on the
 * main thread.
 */
package com.ixraro.travelalarm.client.android.core.service.billing.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Base64;

import com.android.vending.billing.IInAppBillingService;
import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.utils.StringUtils;
import com.ixraro.travelalarm.client.android.core.service.billing.IabHelper;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

/**
 * Talks to Google Play's billing service (API version 3) and checks each purchase's signature
 * against the app's public key; a purchase whose signature does not verify is reported unverified.
 */
public class IabHelperImpl implements IabHelper {

    static final AndroidLogger logger = AndroidLoggerFactory.getLogger(IabHelperImpl.class);

    /**
     * Response code the billing service uses for unavailable billing. The negative codes below are
     * produced by this class for its own local failures.
     */
    static final int BILLING_UNAVAILABLE = 3;
    static final int ERROR_REMOTE_EXCEPTION = -1001;
    static final int ERROR_BAD_RESPONSE = -1002;
    static final int ERROR_VERIFICATION_FAILED = -1003;
    static final int ERROR_SEND_INTENT_FAILED = -1004;
    static final int ERROR_USER_CANCELLED = -1005;

    private static final String ITEM_TYPE = "inapp";

    private final Context context;
    private final String base64PublicKey;
    /**
     * Main-thread handler through which setup failures and query results reach their listeners.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IInAppBillingService service;
    private ServiceConnection connection;
    private int purchaseRequestCode;
    private OnIabPurchaseFinishedListener purchaseListener;

    public IabHelperImpl(Context context, String base64PublicKey) {
        // Holds the application context, so no activity is held and the binding outlives any one
        // screen.
        this.context = context.getApplicationContext();
        this.base64PublicKey = base64PublicKey;
    }

    @Override
    public void startSetup(final OnIabSetupFinishedListener listener) {
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        // No installed service answers the bind intent, so binding is skipped and connection stays
        // null.
        if (context.getPackageManager().queryIntentServices(intent, 0).isEmpty()) {
            // Reported later on the main thread, as a connection to the service would be.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onIabSetupFinished(new IabResult(BILLING_UNAVAILABLE, "Billing service unavailable on device."));
                }
            });
            return;
        }
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                // asInterface gives null for a null binder, and that case is reported as
                // unavailable billing.
                service = IInAppBillingService.Stub.asInterface(binder);
                int response;
                try {
                    // Checks in-app billing support at API version 3; 0 means supported.
                    response = service == null ? BILLING_UNAVAILABLE
                            : service.isBillingSupported(3, context.getPackageName(), ITEM_TYPE);
                } catch (Exception e) {
                    response = ERROR_REMOTE_EXCEPTION;
                }
                // Runs on the main thread, where ServiceConnection callbacks are delivered.
                listener.onIabSetupFinished(new IabResult(response, response == 0 ? "Setup successful." : "Billing not supported."));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // After a disconnect, queries fail as remote errors and purchases fail as
                // send-intent failures until setup runs again.
                service = null;
            }
        };
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void queryInventoryAsync(final boolean querySkuDetails, final List<String> moreSkus,
            final QueryInventoryFinishedListener listener) {
        // Each call starts its own thread so the binder calls stay off the main thread;
        // overlapping calls run in parallel.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Inventory inventory = new Inventory();
                IabResult result;
                try {
                    result = queryInventory(inventory, querySkuDetails, moreSkus);
                } catch (Exception e) {
                    logger.warn("inventory query failed", e);
                    result = new IabResult(ERROR_REMOTE_EXCEPTION, "Inventory query failed.");
                }
                final IabResult finalResult = result;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onQueryInventoryFinished(finalResult, inventory);
                    }
                });
            }
        }, "queryInventory").start();
    }

    private IabResult queryInventory(Inventory inventory, boolean querySkuDetails, List<String> moreSkus) throws Exception {
        // Asks for the owned in-app items; the null is the continuation token of a first request.
        Bundle owned = service.getPurchases(3, context.getPackageName(), ITEM_TYPE, null);
        int response = owned.getInt("RESPONSE_CODE");
        if (response != 0) {
            return new IabResult(response, "Error refreshing inventory.");
        }
        ArrayList<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        // The data and signature lists are parallel: entry i of one belongs to entry i of the
        // other.
        for (int i = 0; i < data.size(); i++) {
            boolean verified = verifyPurchase(data.get(i), signatures.get(i));
            if (!verified) {
                logger.warn("purchase signature verification failed: {}", data.get(i));
            }
            // Unverified purchases are still stored, marked as unverified, and a later entry with
            // the same SKU replaces an earlier one in the map.
            Purchase purchase = new Purchase(data.get(i), verified);
            inventory.purchaseMap.put(purchase.getSku(), purchase);
        }
        // Prices and details are fetched only when asked for and when at least one SKU is given.
        if (querySkuDetails && moreSkus != null && !moreSkus.isEmpty()) {
            Bundle query = new Bundle();
            query.putStringArrayList("ITEM_ID_LIST", new ArrayList<String>(moreSkus));
            Bundle details = service.getSkuDetails(3, context.getPackageName(), ITEM_TYPE, query);
            // A failed details query fails the whole refresh, though the owned purchases are
            // already in the inventory.
            if (details.getInt("RESPONSE_CODE") != 0 || !details.containsKey("DETAILS_LIST")) {
                return new IabResult(ERROR_BAD_RESPONSE, "Error refreshing inventory (querying prices of items).");
            }
            for (String json : details.getStringArrayList("DETAILS_LIST")) {
                SkuDetails skuDetails = new SkuDetails(json);
                inventory.skuMap.put(skuDetails.getSku(), skuDetails);
            }
        }
        return new IabResult(0, "Inventory refresh successful.");
    }

    @Override
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
            OnIabPurchaseFinishedListener listener, String extraData) {
        try {
            // If setup has not connected, this call fails and the listener gets
            // ERROR_SEND_INTENT_FAILED.
            Bundle buy = service.getBuyIntent(3, context.getPackageName(), sku, ITEM_TYPE, extraData);
            int response = buy.getInt("RESPONSE_CODE");
            // A refusal by the service is passed through with the service's own code.
            if (response != 0) {
                listener.onIabPurchaseFinished(new IabResult(response, "Unable to buy item"), null);
                return;
            }
            PendingIntent pendingIntent = buy.getParcelable("BUY_INTENT");
            // Stored so that handleActivityResult can match the result that comes back to the
            // activity under this request code.
            purchaseRequestCode = requestCode;
            purchaseListener = listener;
            // The activity receives the result in onActivityResult and must hand it to
            // handleActivityResult; the three zeros change no intent flags.
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (Exception e) {
            logger.warn("purchase flow failed", e);
            listener.onIabPurchaseFinished(new IabResult(ERROR_SEND_INTENT_FAILED, "Failed to send intent."), null);
        }
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A different request code, or no pending purchase, leaves the result to the caller.
        if (requestCode != purchaseRequestCode || purchaseListener == null) {
            return false;
        }
        OnIabPurchaseFinishedListener listener = purchaseListener;
        // Cleared first, so a repeated result for the same request is not reported twice.
        purchaseListener = null;
        // Any result other than RESULT_OK, or missing data, counts as a cancel by the user.
        if (resultCode != Activity.RESULT_OK || data == null) {
            listener.onIabPurchaseFinished(new IabResult(ERROR_USER_CANCELLED, "User canceled."), null);
            return true;
        }
        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
        String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
        try {
            if (!verifyPurchase(purchaseData, signature)) {
                listener.onIabPurchaseFinished(new IabResult(ERROR_VERIFICATION_FAILED, "Signature verification failed."), null);
                return true;
            }
            listener.onIabPurchaseFinished(new IabResult(0, "Success"), new Purchase(purchaseData, true));
        } catch (Exception e) {
            // Building the Purchase from the data can throw, and that becomes a bad-response
            // result.
            listener.onIabPurchaseFinished(new IabResult(ERROR_BAD_RESPONSE, "Failed to parse purchase data."), null);
        }
        return true;
    }

    /**
     * Checks the SHA1withRSA signature of the purchase data against the app's public key; without
     * a key nothing verifies.
     */
    boolean verifyPurchase(String signedData, String signature) {
        // A missing key, data or signature fails the check before any decoding.
        if (StringUtils.isBlank(base64PublicKey) || StringUtils.isBlank(signedData) || StringUtils.isBlank(signature)) {
            return false;
        }
        try {
            // The key is X.509-encoded Base64 text and is decoded again on every check.
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            // The signature covers the UTF-8 bytes of the purchase data text exactly as received.
            sig.update(signedData.getBytes("UTF-8"));
            return sig.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            logger.warn("signature check failed", e);
            // Any error while parsing the key or decoding the signature counts as not verified.
            return false;
        }
    }

    @Override
    public void dispose() {
        // Unbinds only when startSetup bound, so a dispose after a setup that found no service, or
        // a second dispose, does not unbind.
        if (connection != null) {
            context.unbindService(connection);
            connection = null;
        }
        service = null;
        // Without a listener, a purchase result that arrives after dispose is ignored by
        // handleActivityResult.
        purchaseListener = null;
    }
}
