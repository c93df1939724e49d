/*
 * Mutable progress report for an alarm refresh that holds a state plus an optional alarm,
 * connection and counters. The per-alarm constructor sets the alarm, connection and progress
 * counter. The other two carry only the state, or the state with a maximum count. Fields a
 * constructor does not set stay null or zero, so readers must check which form they received.
 */
package com.ixraro.travelalarm.client.android.core.service;

import com.ixraro.travelalarm.common.domain.Alarm;
import com.ixraro.travelalarm.common.domain.Connection;

public class RefreshEvent {

    private Connection connection;
    private RefreshEvent$State state;
    private int progressCounter;
    private int progressCounterMax;
    private Alarm alarm;

    /**
     * Per-alarm form: progressCounterMax stays 0.
     */
    public RefreshEvent(Alarm alarm, Connection connection, RefreshEvent$State state,
            int progressCounter) {
        super();
        setAlarm(alarm);
        setConnection(connection);
        this.state = state;
        setProgressCounter(progressCounter);
    }

    /**
     * Bare state change: alarm and connection stay null and both counters stay 0.
     */
    public RefreshEvent(RefreshEvent$State state) {
        super();
        this.state = state;
    }

    /**
     * Only the maximum is set, for example a maximum of 5 with the counter at 0; alarm and
     * connection stay null.
     */
    public RefreshEvent(RefreshEvent$State state, int progressCounterMax) {
        super();
        this.state = state;
        this.progressCounterMax = progressCounterMax;
    }

    public Connection getConnection() {
        return connection;
    }

    public RefreshEvent$State getState() {
        return state;
    }

    public int getProgressCounter() {
        return progressCounter;
    }

    public void setConnection(Connection connection) {
        this.connection = connection;
    }

    public void setProgressCounter(int progressCounter) {
        this.progressCounter = progressCounter;
    }

    public int getProgressCounterMax() {
        return progressCounterMax;
    }

    public Alarm getAlarm() {
        return alarm;
    }

    public void setAlarm(Alarm alarm) {
        this.alarm = alarm;
    }

    @Override
    public String toString() {
        return "RefreshEvent [connection=" + connection + ", state=" + state
                + ", progressCounter=" + progressCounter
                + ", progressCounterMax=" + progressCounterMax + ", alarm="
                + alarm + "]";
    }

}
