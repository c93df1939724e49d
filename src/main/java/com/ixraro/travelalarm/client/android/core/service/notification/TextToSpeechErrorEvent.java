/*
 * Carries a readable error text posted on the bus when speech engine setup fails.
 */
package com.ixraro.travelalarm.client.android.core.service.notification;

public class TextToSpeechErrorEvent {
	private String message;
	
	public TextToSpeechErrorEvent(String message) {
		this.message = message;
	}
	
	public String getMessage() {
		return message;
	}
}
