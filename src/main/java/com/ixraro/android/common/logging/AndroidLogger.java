/*
 * Android logger type; it extends Logger and adds no methods.
 */
package com.ixraro.android.common.logging;

public interface AndroidLogger extends Logger {
 
}
