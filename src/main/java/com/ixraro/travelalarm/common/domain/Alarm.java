/*
 * Serializable value object for one alarm, linked to a connection through connectionId. Apart from
 * the primitive id, every field is a wrapper or reference type, so null stands for an unset value,
 * and toString prints such fields as null. The widget factory reads connectionId and id to find
 * the alarm's connection and to build the row's click intent.
 */
package com.ixraro.travelalarm.common.domain;

import java.io.Serializable;
import java.util.Calendar;

public class Alarm
implements Serializable {
    private String alarmStatus;
    private Integer alarmTime;
    private String checkResult;
    /**
     * Refers to a Connection's id; the widget uses it as the key into its connection map.
     */
    private Long connectionId;
    /**
     * Primitive row id, 0 until it is set; the widget reports it as the list item id and puts it
     * into the row's click intent.
     */
    private long id;
    private Integer notifiedDelay;
    private String notifiedStatus;
    private Integer notifyConditionDelay;
    private String repeatMode;
    private String repeatPattern;
    private Integer retries;
    /**
     * Each Boolean flag can be true, false or null when unset, so code that unboxes it must handle
     * null first.
     */
    private Boolean speechNotificationEnabled;
    /**
     * The Calendar is stored by reference, so later changes to the Calendar passed in change this
     * alarm's start.
     */
    private Calendar start;
    private Boolean trackingActive;
    private Boolean trackingEnabled;
    private Boolean userNotified;

    public Long getConnectionId() {
        return this.connectionId;
    }

    public String getAlarmStatus() {
        return this.alarmStatus;
    }

    public Integer getAlarmTime() {
        return this.alarmTime;
    }

    public String getCheckResult() {
        return this.checkResult;
    }

    public long getId() {
        return this.id;
    }

    public Integer getNotifiedDelay() {
        return this.notifiedDelay;
    }

    public String getNotifiedStatus() {
        return this.notifiedStatus;
    }

    public Integer getNotifyConditionDelay() {
        return this.notifyConditionDelay;
    }

    public String getRepeatMode() {
        return this.repeatMode;
    }

    public String getRepeatPattern() {
        return this.repeatPattern;
    }

    public Integer getRetries() {
        return this.retries;
    }

    public Boolean getSpeechNotificationEnabled() {
        return this.speechNotificationEnabled;
    }

    /**
     * Returns the stored Calendar itself, so the caller shares it with this alarm.
     */
    public Calendar getStart() {
        return this.start;
    }

    public Boolean getTrackingActive() {
        return this.trackingActive;
    }

    public Boolean getTrackingEnabled() {
        return this.trackingEnabled;
    }

    public Boolean getUserNotified() {
        return this.userNotified;
    }

    /**
     * Accepts null, which clears the link to a connection.
     */
    public void setConnectionId(Long connectionId) {
        this.connectionId = connectionId;
    }

    public void setAlarmStatus(String alarmStatus) {
        this.alarmStatus = alarmStatus;
    }

    public void setAlarmTime(Integer alarmTime) {
        this.alarmTime = alarmTime;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNotifiedDelay(Integer notifiedDelay) {
        this.notifiedDelay = notifiedDelay;
    }

    public void setNotifiedStatus(String notifiedStatus) {
        this.notifiedStatus = notifiedStatus;
    }

    public void setNotifyConditionDelay(Integer notifyConditionDelay) {
        this.notifyConditionDelay = notifyConditionDelay;
    }

    public void setRepeatMode(String repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void setRepeatPattern(String repeatPattern) {
        this.repeatPattern = repeatPattern;
    }

    public void setRetries(Integer retries) {
        this.retries = retries;
    }

    public void setSpeechNotificationEnabled(Boolean speechNotificationEnabled) {
        this.speechNotificationEnabled = speechNotificationEnabled;
    }

    public void setStart(Calendar start) {
        this.start = start;
    }

    public void setTrackingActive(Boolean trackingActive) {
        this.trackingActive = trackingActive;
    }

    public void setTrackingEnabled(Boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
    }

    public void setUserNotified(Boolean userNotified) {
        this.userNotified = userNotified;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("Alarm [connectionId=");
        // Each field is written as its value or the word null, separated by commas with no spaces;
        // for example, Alarm [connectionId=7,start=null,...]. The id is not printed.
        builder.append(this.connectionId != null ? this.connectionId : "null").append(",").append("start=");
        // start is printed as epoch milliseconds from getTimeInMillis; for example, a Calendar set
        // to the epoch prints start=0.
        builder.append(this.start != null ? Long.valueOf(this.start.getTimeInMillis()) : "null").append(",").append("retries=");
        builder.append(this.retries != null ? this.retries : "null").append(",").append("alarmTime=");
        builder.append(this.alarmTime != null ? this.alarmTime : "null").append(",").append("notifyConditionDelay=");
        builder.append(this.notifyConditionDelay != null ? this.notifyConditionDelay : "null").append(",").append("userNotified=");
        builder.append(this.userNotified != null ? this.userNotified : "null").append(",").append("notifiedStatus=");
        builder.append(this.notifiedStatus != null ? this.notifiedStatus : "null").append(",").append("notifiedDelay=");
        builder.append(this.notifiedDelay != null ? this.notifiedDelay : "null").append(",").append("alarmStatus=");
        builder.append(this.alarmStatus != null ? this.alarmStatus : "null").append(",").append("repeatMode=");
        builder.append(this.repeatMode != null ? this.repeatMode : "null").append(",").append("repeatPattern=");
        builder.append(this.repeatPattern != null ? this.repeatPattern : "null").append(",").append("checkResult=");
        builder.append(this.checkResult != null ? this.checkResult : "null").append(",").append("trackingEnabled=");
        builder.append(this.trackingEnabled != null ? this.trackingEnabled : "null").append(",").append("trackingActive=");
        builder.append(this.trackingActive != null ? this.trackingActive : "null").append(",").append("speechNotificationEnabled=");
        return builder.append(this.speechNotificationEnabled != null ? this.speechNotificationEnabled : "null").append("]").toString();
    }
}
