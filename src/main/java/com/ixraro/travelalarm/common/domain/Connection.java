/*
 * Holds one transport connection as a bean of plain getters and setters: its storage id, start and
 * destination names with their keys, departure times, status texts and when it was last checked.
 * ConnectionDAO writes every field except id into a row and reads all of them back, including id.
 * toString renders every field except id on one line.
 */
package com.ixraro.travelalarm.common.domain;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Serializable, and each field type here (long, String, Calendar) is serializable too, so a whole
 * instance can go through Java serialization.
 */
public class Connection implements Serializable {

	/**
	 * Row id in the CONNECTION table; set by ConnectionDAO.insert or when a row is read back, and
	 * 0 before either.
	 */
	private long id;

	private String start;
	private String startKey;
	private String destination;
	private String destinationKey;
	/**
	 * Calendar setters keep the caller's object rather than a copy, so changing that Calendar
	 * later also changes this connection.
	 */
	private Calendar departureTime;
	private String directionId;
	private Calendar effectiveDepartureTime;
	/**
	 * Arrival time is free text, unlike the two departure times, and ConnectionDAO stores and
	 * reads it back unchanged.
	 */
	private String arrivalTime;
	private String name;
	private String status;
	private String delayReason;
	private String message;
	private String platform;
	private String route;
	private String transType;
	/**
	 * A plain string; nothing in this class ties it to the ConnTypeEnum constants.
	 */
	private String connType;

	/**
	 * ConnectionDAO writes this to LASTCHECKED only when it is non-null.
	 */
	private Calendar lastChecked;

	public void setId(long id) {
		this.id = id;
	}

	public long getId() {
		return id;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public String getStart() {
		return start;
	}

	public void setStartKey(String startKey) {
		this.startKey = startKey;
	}

	public String getStartKey() {
		return startKey;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestinationKey(String destinationKey) {
		this.destinationKey = destinationKey;
	}

	public String getDestinationKey() {
		return destinationKey;
	}

	public void setDepartureTime(Calendar departureTime) {
		this.departureTime = departureTime;
	}

	public Calendar getDepartureTime() {
		return departureTime;
	}

	public void setDirectionId(String directionId) {
		this.directionId = directionId;
	}

	public String getDirectionId() {
		return directionId;
	}

	public void setEffectiveDepartureTime(Calendar effectiveDepartureTime) {
		this.effectiveDepartureTime = effectiveDepartureTime;
	}

	public Calendar getEffectiveDepartureTime() {
		return effectiveDepartureTime;
	}

	public void setArrivalTime(String arrivalTime) {
		this.arrivalTime = arrivalTime;
	}

	public String getArrivalTime() {
		return arrivalTime;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatus() {
		return status;
	}

	public void setDelayReason(String delayReason) {
		this.delayReason = delayReason;
	}

	public String getDelayReason() {
		return delayReason;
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

	public void setRoute(String route) {
		this.route = route;
	}

	public String getRoute() {
		return route;
	}

	public void setTransType(String transType) {
		this.transType = transType;
	}

	public String getTransType() {
		return transType;
	}

	public void setConnType(String connType) {
		this.connType = connType;
	}

	public String getConnType() {
		return connType;
	}

	public void setLastChecked(Calendar lastChecked) {
		this.lastChecked = lastChecked;
	}

	public Calendar getLastChecked() {
		return lastChecked;
	}

	/**
	 * Lists every field except id in declaration order; null fields print as the word null, and
	 * Calendar fields print as epoch milliseconds, e.g. departureTime=1000 for a calendar one
	 * second past the epoch.
	 */
	@Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Connection [start=");
        sb.append(start != null ? start : "null");
        sb.append(",");
        sb.append("startKey=");
        sb.append(startKey != null ? startKey : "null");
        sb.append(",");
        sb.append("destination=");
        sb.append(destination != null ? destination : "null");
        sb.append(",");
        sb.append("destinationKey=");
        sb.append(destinationKey != null ? destinationKey : "null");
        sb.append(",");
        sb.append("departureTime=");
        // The ternary mixes long and String, so its value is boxed and appended as an Object.
        sb.append(departureTime != null ? departureTime.getTimeInMillis()
                : "null");
        sb.append(",");
        sb.append("directionId=");
        sb.append(directionId != null ? directionId : "null");
        sb.append(",");
        sb.append("effectiveDepartureTime=");
        sb.append(effectiveDepartureTime != null ? effectiveDepartureTime
                .getTimeInMillis() : "null");
        sb.append(",");
        sb.append("arrivalTime=");
        sb.append(arrivalTime != null ? arrivalTime : "null");
        sb.append(",");
        sb.append("name=");
        sb.append(name != null ? name : "null");
        sb.append(",");
        sb.append("status=");
        sb.append(status != null ? status : "null");
        sb.append(",");
        sb.append("delayReason=");
        sb.append(delayReason != null ? delayReason : "null");
        sb.append(",");
        sb.append("message=");
        sb.append(message != null ? message : "null");
        sb.append(",");
        sb.append("platform=");
        sb.append(platform != null ? platform : "null");
        sb.append(",");
        sb.append("route=");
        sb.append(route != null ? route : "null");
        sb.append(",");
        sb.append("transType=");
        sb.append(transType != null ? transType : "null");
        sb.append(",");
        sb.append("connType=");
        sb.append(connType != null ? connType : "null");
        sb.append(",");
        sb.append("lastChecked=");
        sb.append(lastChecked != null ? lastChecked.getTimeInMillis() : "null");
        sb.append("]");

        return sb.toString();
    }
}
