/*
 * Lists the two display media a NotifyUserEvent can name: toast or crouton.
 */
package com.ixraro.travelalarm.client.android.core.service;

public enum NotifyUserEvent$Medium {
        TOAST, CROUTON
    }
