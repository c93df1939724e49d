/*
 * Starts the check of which add-ons the user owns, and releases what that check holds through
 * dispose.
 */
package com.ixraro.travelalarm.client.android.core.service.billing;

/**
 * Checks at start which add-ons the user owns.
 */
public interface AddOnsService {

    void startSetup();

    void dispose();
}
