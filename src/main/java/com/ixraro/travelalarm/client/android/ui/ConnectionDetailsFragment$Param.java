package com.ixraro.travelalarm.client.android.ui;

/**
 * Arguments of the intent/bundle to pass data to this fragment.
 */
public enum ConnectionDetailsFragment$Param {
  /**
   * name() is used as the bundle key for the requested action.
   */
  ACTION
}
