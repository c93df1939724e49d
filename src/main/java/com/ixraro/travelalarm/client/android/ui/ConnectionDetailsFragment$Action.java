/*
 * Selects whether the details screen shows an existing alarm or creates a new one.
 */
package com.ixraro.travelalarm.client.android.ui;

/**
 * User action.
 */
public enum ConnectionDetailsFragment$Action {
  SHOW_ALARM, CREATE_ALARM
}
