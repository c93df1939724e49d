/*
 * Parses one purchase record from its JSON text in the constructor and keeps the fields immutable.
 * The verified flag comes from the caller and is not computed here.
 */
package com.ixraro.travelalarm.client.android.core.service.billing.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase as the store reports it, and whether its signature was verified.
 */
public class Purchase {

    private final String sku;
    private final String orderId;
    private final int purchaseState;
    private final String developerPayload;
    private final boolean verified;

    public Purchase(String json, boolean verified) throws JSONException {
        // Malformed JSON throws JSONException out of the constructor, so no half-built Purchase is
        // ever returned.
        JSONObject o = new JSONObject(json);
        // Missing text fields become empty strings, and a missing purchaseState becomes 0.
        sku = o.optString("productId");
        orderId = o.optString("orderId");
        purchaseState = o.optInt("purchaseState");
        // A missing payload becomes null rather than an empty string, so callers can tell an
        // absent payload from a blank one.
        developerPayload = o.optString("developerPayload", null);
        this.verified = verified;
    }

    public String getSku() {
        return sku;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public boolean isVerified() {
        return verified;
    }

    @Override
    public String toString() {
        return "Purchase:" + sku + " " + orderId + " verified=" + verified;
    }
}
