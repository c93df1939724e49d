package com.ixraro.travelalarm.client.android.core.service.notification;

/**
 * Both methods return at once, and the engine work happens on another thread.
 */
public interface TextToSpeechService {
	/**
	 * Initializes the engine asynchronously and shuts it down again.
	 */
	public void initEngine();
	
	/**
	 * speak text, asynchronous
	 */
	public void speak(String sentence);
	
}
