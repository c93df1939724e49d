/*
 * Immutable holder for an int progress value, reused under their own type by subclasses such as
 * AlarmsSwitchProgressEvent.
 */
package com.ixraro.travelalarm.client.android.common;

public class ProgressEvent {
	private int progressValue;
	
	public ProgressEvent(int progressValue) {
		this.progressValue = progressValue;
	}

	public int getProgressValue() {
		return progressValue;
	}

	@Override
	public String toString() {
		return "ProgressEvent [progressValue=" + progressValue + "]";
	}
	
}
