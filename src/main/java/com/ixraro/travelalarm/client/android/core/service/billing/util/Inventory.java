/*
 * Holds two lookups keyed by SKU, one for product details and one for purchases. Both start empty
 * and are filled directly through the package-visible maps; the getters only read them.
 */
package com.ixraro.travelalarm.client.android.core.service.billing.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The products and purchases a query found, by SKU.
 */
public class Inventory {

    final Map<String, SkuDetails> skuMap = new HashMap<String, SkuDetails>();
    final Map<String, Purchase> purchaseMap = new HashMap<String, Purchase>();

    public SkuDetails getSkuDetails(String sku) {
        // Returns null for a SKU the query did not report, as getPurchase does.
        return skuMap.get(sku);
    }

    public Purchase getPurchase(String sku) {
        return purchaseMap.get(sku);
    }

    @Override
    public String toString() {
        return "Inventory " + skuMap.keySet() + " purchases " + purchaseMap.keySet();
    }
}
