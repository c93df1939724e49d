/*
 * Serializable holder for one stop of a line: its name and ids, scheduled and effective arrival
 * and departure times as Calendars, and status, delay, message, platform and coordinates as
 * strings. Fields are set and read one at a time through plain accessors, and toString renders all
 * of them on one line.
 */
package com.ixraro.travelalarm.common.domain;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Every field type here (String, Calendar and long) is itself serializable, so a whole stop can be
 * serialized.
 */
public class LineStop implements Serializable {

    private String name;

    private String evaId;

    /**
     * Times are full Calendars and stay null until set; toString allows for that.
     */
    private Calendar arrivalTime;

    private Calendar effectiveArrivalTime;

    private String arrivalStatus;

    /**
     * The delay is kept as text, and nothing in this class parses it.
     */
    private String arrivalDelay;

    private Calendar departureTime;

    private Calendar effectiveDepartureTime;

    private String departureStatus;

    private String departureDelay;

    private String message;

    private String platform;

    /**
     * Primitive, so it defaults to 0; it is the only field toString leaves out.
     */
    private long id;

    /**
     * Coordinates are kept as unparsed text.
     */
    private String latitude;

    private String longitude;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setEvaId(String evaId) {
        this.evaId = evaId;
    }

    public void setArrivalTime(Calendar arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public Calendar getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalStatus(String arrivalStatus) {
        this.arrivalStatus = arrivalStatus;
    }

    public String getArrivalStatus() {
        return arrivalStatus;
    }

    public void setArrivalDelay(String arrivalDelay) {
        this.arrivalDelay = arrivalDelay;
    }

    public void setDepartureTime(Calendar departureTime) {
        this.departureTime = departureTime;
    }

    public Calendar getDepartureTime() {
        return departureTime;
    }

    /**
     * Of the two effective times, only the departure one has a getter; the effective arrival time
     * appears only in toString.
     */
    public Calendar getEffectiveDepartureTime() {
        return effectiveDepartureTime;
    }

    public void setDepartureStatus(String departureStatus) {
        this.departureStatus = departureStatus;
    }

    public String getDepartureStatus() {
        return departureStatus;
    }

    public void setDepartureDelay(String departureDelay) {
        this.departureDelay = departureDelay;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return platform;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        // An unset field prints as the literal null, and Calendars print as epoch milliseconds
        // from getTimeInMillis. For example, a stop with only name X and an arrival at epoch 0
        // gives LineStop [name=X,evaId=null,arrivalTime=0, and so on. No space follows the commas.
        return"LineStop [name=" + (name != null ? name : "null") + ","
                + "evaId=" + (evaId != null ? evaId : "null") + ","
                + "arrivalTime=" + (arrivalTime != null ? arrivalTime.getTimeInMillis() : "null") + ","
                + "effectiveArrivalTime=" + (effectiveArrivalTime != null ? effectiveArrivalTime.getTimeInMillis() : "null") + ","
                + "arrivalStatus=" + (arrivalStatus != null ? arrivalStatus : "null") + ","
                + "arrivalDelay=" + (arrivalDelay != null ? arrivalDelay : "null") + ","
                + "departureTime=" + (departureTime != null ? departureTime.getTimeInMillis() : "null") + ","
                + "effectiveDepartureTime=" + (effectiveDepartureTime != null ? effectiveDepartureTime.getTimeInMillis() : "null") + ","
                + "departureStatus=" + (departureStatus != null ? departureStatus : "null") + ","
                + "departureDelay=" + (departureDelay != null ? departureDelay : "null") + ","
                + "message=" + (message != null ? message : "null") + ","
                + "platform=" + (platform != null ? platform : "null") + ","
                + "latitude=" + (latitude != null ? latitude : "null") + ","
                + "longitude=" + (longitude != null ? longitude : "null")
                + "]";
    }

}
