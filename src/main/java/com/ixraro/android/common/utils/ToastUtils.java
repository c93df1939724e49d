/*
 * Posts a long toast to the main looper through a new Handler, so the call returns at once and the
 * toast appears when the main thread runs the post.
 */
package com.ixraro.android.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

	/**
	 * Shows the text on the main thread, so that worker threads may call it too.
	 */
	public static void showToast(final Context context, final int resId) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
			}
		});
	}
}
