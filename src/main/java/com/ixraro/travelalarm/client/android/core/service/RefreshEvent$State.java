/*
 * Stages of an alarm refresh carried by RefreshEvent: the whole run starting, each alarm starting
 * and finishing, and the run finishing.
 */
package com.ixraro.travelalarm.client.android.core.service;

public enum RefreshEvent$State {
        REFRESHING_ALARMS_STARTED, ALARM_STARTED, ALARM_FINISHED, REFRESHING_ALARMS_FINISHED
    }
