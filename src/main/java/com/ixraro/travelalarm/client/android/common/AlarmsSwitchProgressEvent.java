/*
 * Distinct ProgressEvent type whose constructor hands the progress value straight to the parent.
 */
package com.ixraro.travelalarm.client.android.common;

public class AlarmsSwitchProgressEvent extends ProgressEvent{

	public AlarmsSwitchProgressEvent(int progressValue) {
		super(progressValue);
	}	

}
