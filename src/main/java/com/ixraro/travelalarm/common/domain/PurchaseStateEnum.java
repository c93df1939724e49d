package com.ixraro.travelalarm.common.domain;

/**
 * Represents purchase states in db
 */
public enum PurchaseStateEnum {
    /**
     * The ADDON table stores PURCHASESTATE as text. Keep the existing names so stored values still
     * match a constant.
     */
    PURCHASED,
    CANCELLED,
    REFUNDED,
    UNVERIFIED
}
