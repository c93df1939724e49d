/*
 * Lists the three styles a NotifyUserEvent can carry: alert, confirm and info.
 */
package com.ixraro.travelalarm.client.android.core.service;

public enum NotifyUserEvent$Style {
        ALERT, CONFIRM, INFO
    }
