/*
 * Maps each add-on the app sells to the product id used with the billing service; NO_ADS is the
 * only one.
 */
package com.ixraro.travelalarm.client.android.core.service.billing;

/**
 * The add-ons the app sells, with their store SKUs.
 */
public enum AddOnType {
    NO_ADS("no_ads");

    private final String sku;

    AddOnType(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
