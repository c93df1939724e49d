/*
 * Context menu entries; the ordinal of each constant serves as its menu item id.
 */
package com.ixraro.travelalarm.client.android.ui;

public enum AlarmsFragment$CtxMenuItem {
    DELETE_ALARM
}
