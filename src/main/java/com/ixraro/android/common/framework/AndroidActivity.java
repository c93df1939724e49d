/*
 * Empty abstract Activity base that adds no behaviour of its own.
 */
package com.ixraro.android.common.framework;

import android.app.Activity;

public abstract class AndroidActivity extends Activity {

}
