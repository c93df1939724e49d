/*
 * Dagger binding that supplies LineStopUtils by calling its no-argument constructor; it requests
 * no dependencies, so get creates a new object on each call.
 */
package com.ixraro.travelalarm.client.android.common.utils;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class LineStopUtils$$InjectAdapter extends Binding implements Provider {
  
  public LineStopUtils$$InjectAdapter() {
    // The two keys name the provided type and its members-injection binding, and false marks the
    // binding as not a singleton.
    super("com.ixraro.travelalarm.client.android.common.utils.LineStopUtils", "members/com.ixraro.travelalarm.client.android.common.utils.LineStopUtils", false, com.ixraro.travelalarm.client.android.common.utils.LineStopUtils.class);
  }

  @Override public Object get() {
    return createInstance();
  }
  
  public LineStopUtils createInstance() {
    return new com.ixraro.travelalarm.client.android.common.utils.LineStopUtils();
  }
}
