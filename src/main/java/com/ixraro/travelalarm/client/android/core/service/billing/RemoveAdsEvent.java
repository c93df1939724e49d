package com.ixraro.travelalarm.client.android.core.service.billing;

/**
 * Posted on the bus once the ads are removed, so that screens hide them.
 */
public class RemoveAdsEvent {
}
