/*
 * Serializable bean for one board search. Its setters store the stop, its key, the date and time
 * strings and the board type unchanged, and nothing here checks their format.
 */
package com.ixraro.travelalarm.common.resource;

import com.ixraro.travelalarm.common.domain.ConnTypeEnum;

import java.io.Serializable;

/**
 * A departure or arrival board request: the stop, the date ("dd.MM.yy") and the time ("HH:mm").
 */
public class ConnectionSearchRequest implements Serializable {

    /**
     * A fixed version keeps serialized forms readable as long as the class's fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * No setter exists for id here, so it stays 0 unless deserialization restores it.
     */
    private long id;
    private String name;
    private String start;
    private String startKey;
    private String departureDate;
    private String departureTime;
    /**
     * Defaults to DEPARTURE, so a request that never calls setConnType asks for departures.
     */
    private ConnTypeEnum connType = ConnTypeEnum.DEPARTURE;

    public long getId() {
        return id;
    }

    /**
     * name has no getter and appears only in toString.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getStartKey() {
        return startKey;
    }

    public void setStartKey(String startKey) {
        this.startKey = startKey;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public ConnTypeEnum getConnType() {
        return connType;
    }

    public void setConnType(ConnTypeEnum connType) {
        this.connType = connType;
    }

    @Override
    public String toString() {
        return "ConnectionSearchRequest [name=" + name + ", start=" + start + ", startKey=" + startKey + ", date="
                + departureDate + ", time=" + departureTime + ", connType=" + connType + "]";
    }
}
