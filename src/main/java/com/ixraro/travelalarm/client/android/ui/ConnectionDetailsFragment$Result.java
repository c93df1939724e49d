package com.ixraro.travelalarm.client.android.ui;

/**
 * Keys of the results passed back with the intent.
 */
public enum ConnectionDetailsFragment$Result {
  /**
   * name() is the extra key that carries the alarm back to the alarms tab.
   */
  SAVED_ALARM
}
