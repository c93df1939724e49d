/*
 * Builds plain-text share intents and mailto intents and starts each through the system chooser,
 * so the user picks the app that handles it. sendText and shareText share the plain-text intent
 * made by textIntent, and every method needs an Activity to start from.
 */
package com.ixraro.android.common.comm;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands texts to the apps that send or share them.
 */
public class SendUtils {

	public static void sendText(Activity activity, String text) {
		activity.startActivity(Intent.createChooser(textIntent(text), null));
	}

	public static void shareText(Activity activity, String text) {
		sendText(activity, text);
	}

	public static void sendEmail(Activity activity, String to, String subject, String body) {
		// The mailto URI carries the recipient, while subject and body travel as extras.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", to, null));
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, body);
		activity.startActivity(Intent.createChooser(intent, null));
	}

	private static Intent textIntent(String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		return intent;
	}
}
