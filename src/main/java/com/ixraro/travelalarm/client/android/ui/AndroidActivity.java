/*
 * An abstract BaseActivity subclass with no members of its own.
 */
package com.ixraro.travelalarm.client.android.ui;

public abstract class AndroidActivity extends BaseActivity {
}
