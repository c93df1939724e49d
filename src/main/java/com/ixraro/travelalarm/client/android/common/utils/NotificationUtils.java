/*
 * Reads the text color and text size that a standard notification uses, so the app can style its
 * own notification text to match. getTextColor loads these lazily. It builds a sample
 * notification, inflates its content view into a scratch layout, and walks the view tree to find
 * the TextView showing the sample title. It then caches that view's style in the static fields. If
 * any step throws, the color falls back to black; if no view matches, the color stays null and the
 * next call tries again.
 */
package com.ixraro.travelalarm.client.android.common.utils;

import android.app.Notification;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NotificationUtils {
	/**
	 * Null means the style has not been loaded yet; getTextColor uses this as its signal to load.
	 */
	private static Integer textColor = null;
	/**
	 * Stays 11 until a sample TextView is found, after which it holds that view's size in scaled
	 * pixels.
	 */
	private static float textSize = 11;

	// ------------------------------------------------------------------------
	// PRIVATE METHODS
	// ------------------------------------------------------------------------

	/**
	 * Searches the view hierarchy for the TextView showing the sample text and
	 * stores its text color and its text size (in scaled pixels).
	 */
	private static boolean findSampleTextStyle( ViewGroup sampleBaseLayout, Context context ) {
		final int size = sampleBaseLayout.getChildCount();
		// The search is depth-first: a nested group is searched where it appears among its
		// siblings, and the first match ends the whole search by returning true up the recursion.
		for ( int i = 0; i < size; i++ ) {
			if ( sampleBaseLayout.getChildAt( i ) instanceof TextView ) {
				TextView sampleTextView = ((TextView) sampleBaseLayout.getChildAt( i ));

				if ( "SOME_SAMPLE_TEXT".equals( sampleTextView.getText().toString() ) ) {
					textColor = sampleTextView.getTextColors().getDefaultColor();
					textSize = sampleTextView.getTextSize();
					final DisplayMetrics metrics = new DisplayMetrics();
					final WindowManager wm = (WindowManager) context.getSystemService( Context.WINDOW_SERVICE );
					wm.getDefaultDisplay().getMetrics( metrics );
					// getTextSize returns raw pixels, so dividing by scaledDensity gives scaled
					// pixels; for example, 33 px at a scaledDensity of 3.0 gives 11.
					textSize /= metrics.scaledDensity;
					return true;
				}
			} else if ( sampleBaseLayout.getChildAt( i ) instanceof ViewGroup ) {
				if ( findSampleTextStyle( (ViewGroup) sampleBaseLayout.getChildAt( i ), context ) ) return true;
			}
		}
		return false;
	}

	/** Get the text color & size from the notification layout. */
	private static void loadSampleTextStyle( Context context ) {
		try {
			final Notification sampleNotification = new Notification();
			sampleNotification.setLatestEventInfo( context, "SOME_SAMPLE_TEXT", "Utest", null );
			final LinearLayout sampleNotificationLayout = new LinearLayout( context );
			// The scratch LinearLayout only serves as the parent for inflation; RemoteViews.apply
			// returns the inflated root view, and that root is what gets searched.
			findSampleTextStyle( (ViewGroup) sampleNotification.contentView.apply( context, sampleNotificationLayout ), context );
			sampleNotificationLayout.removeAllViews();
		} catch ( Exception e ) {
			// Fall back to the black color resource
			textColor = context.getResources().getColor(android.R.color.black);
		}
	}

	// ------------------------------------------------------------------------
	// PUBLIC METHODS
	// ------------------------------------------------------------------------

	/** Notification text color */
	public static Integer getTextColor( Context context ) {
		if ( textColor == null ) loadSampleTextStyle( context );
		return textColor;
	}
}
