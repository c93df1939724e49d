/*
 * Holds one stop as a serializable bean: row id, name, key, favorite flag, last access time, nine
 * transport-type flags, latitude, longitude and a last-shown flag. StopDAO builds instances from
 * cursor rows and turns them into column values, and toString renders the fields as text. The
 * flags use Boolean wrappers, so each is null until set; after a StopDAO read every flag in the
 * projection holds true or false.
 */
package com.ixraro.travelalarm.common.domain;

import java.io.Serializable;
import java.util.Calendar;

public class Stop implements Serializable {

	/**
	 * Row id in the STOP table; stays 0 until StopDAO.insert or a read that includes _id sets it.
	 */
	private long id;
	private String name;
	/**
	 * Written and read as plain text in the KEY column; nothing here checks its format.
	 */
	private String key;
	/**
	 * Null until set; StopDAO stores it in FAVORITE and reads it back as true only for a stored 1.
	 */
	private Boolean favorite;
	/**
	 * StopDAO writes it with DbHelper.formatDate and reads it with DbHelper.parseDate; when it is
	 * null, StopDAO leaves LASTACCESS out of the written values.
	 */
	private Calendar lastAccess;
	// transport types
	private Boolean transTypeIceEnabled;
	private Boolean transTypeEcIcEnabled;
	private Boolean transTypeIrEnabled;
	private Boolean transTypeLocalEnabled;
	private Boolean transTypeSBahnEnabled;
	private Boolean transTypeBusEnabled;
	private Boolean transTypeShipEnabled;
	private Boolean transTypeTramEnabled;
	/**
	 * The nine flags map one to one onto StopDAO's TRANSTYPE columns; a null flag is written as
	 * SQL NULL and read back as false.
	 */
	private Boolean transTypeUBahnEnabled;

	// Latitude & Longitude
	private String latitude;
	/**
	 * Coordinates are kept as strings and stored and read unchanged, so no numeric parsing or
	 * range check happens in this class.
	 */
	private String longitude;

	/**
	 * Stored in LASTSHOWN and, like the other flags, read back as true only for a stored 1.
	 */
	private Boolean lastShown;

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(long id) {
		this.id = id;
	}

	/**
	 * @return the id
	 */
	public long getId() {
		return id;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	public void setFavorite(Boolean favorite) {
		this.favorite = favorite;
	}

	public Boolean getFavorite() {
		return favorite;
	}

	/**
	 * Keeps the caller's Calendar reference rather than a copy, so later changes to that Calendar
	 * object also change this stop's value.
	 */
	public void setLastAccess(Calendar lastAccess) {
		this.lastAccess = lastAccess;
	}

	/**
	 * Returns the held Calendar object itself, so changing it changes this stop.
	 */
	public Calendar getLastAccess() {
		return lastAccess;
	}

	/**
	 * @param transTypeIceEnabled
	 *            the transTypeIceEnabled to set
	 */
	public void setTransTypeIceEnabled(Boolean transTypeIceEnabled) {
		this.transTypeIceEnabled = transTypeIceEnabled;
	}

	/**
	 * @return the transTypeIceEnabled
	 */
	public Boolean getTransTypeIceEnabled() {
		return transTypeIceEnabled;
	}

	/**
	 * @param transTypeEcIcEnabled
	 *            the transTypeEcIcEnabled to set
	 */
	public void setTransTypeEcIcEnabled(Boolean transTypeEcIcEnabled) {
		this.transTypeEcIcEnabled = transTypeEcIcEnabled;
	}

	/**
	 * @return the transTypeEcIcEnabled
	 */
	public Boolean getTransTypeEcIcEnabled() {
		return transTypeEcIcEnabled;
	}

	/**
	 * @param transTypeIrEnabled
	 *            the transTypeIrEnabled to set
	 */
	public void setTransTypeIrEnabled(Boolean transTypeIrEnabled) {
		this.transTypeIrEnabled = transTypeIrEnabled;
	}

	/**
	 * @return the transTypeIrEnabled
	 */
	public Boolean getTransTypeIrEnabled() {
		return transTypeIrEnabled;
	}

	/**
	 * @param transTypeLocalEnabled
	 *            the transTypeLocalEnabled to set
	 */
	public void setTransTypeLocalEnabled(Boolean transTypeLocalEnabled) {
		this.transTypeLocalEnabled = transTypeLocalEnabled;
	}

	/**
	 * @return the transTypeLocalEnabled
	 */
	public Boolean getTransTypeLocalEnabled() {
		return transTypeLocalEnabled;
	}

	/**
	 * @param transTypeSBahnEnabled
	 *            the transTypeSBahnEnabled to set
	 */
	public void setTransTypeSBahnEnabled(Boolean transTypeSBahnEnabled) {
		this.transTypeSBahnEnabled = transTypeSBahnEnabled;
	}

	/**
	 * @return the transTypeSBahnEnabled
	 */
	public Boolean getTransTypeSBahnEnabled() {
		return transTypeSBahnEnabled;
	}

	/**
	 * @param transTypeBusEnabled
	 *            the transTypeBusEnabled to set
	 */
	public void setTransTypeBusEnabled(Boolean transTypeBusEnabled) {
		this.transTypeBusEnabled = transTypeBusEnabled;
	}

	/**
	 * @return the transTypeBusEnabled
	 */
	public Boolean getTransTypeBusEnabled() {
		return transTypeBusEnabled;
	}

	/**
	 * @param transTypeShipEnabled
	 *            the transTypeShipEnabled to set
	 */
	public void setTransTypeShipEnabled(Boolean transTypeShipEnabled) {
		this.transTypeShipEnabled = transTypeShipEnabled;
	}

	/**
	 * @return the transTypeShipEnabled
	 */
	public Boolean getTransTypeShipEnabled() {
		return transTypeShipEnabled;
	}

	/**
	 * @param transTypeTramEnabled
	 *            the transTypeTramEnabled to set
	 */
	public void setTransTypeTramEnabled(Boolean transTypeTramEnabled) {
		this.transTypeTramEnabled = transTypeTramEnabled;
	}

	/**
	 * @return the transTypeTramEnabled
	 */
	public Boolean getTransTypeTramEnabled() {
		return transTypeTramEnabled;
	}

	/**
	 * @param transTypeUBahnEnabled
	 *            the transTypeUBahnEnabled to set
	 */
	public void setTransTypeUBahnEnabled(Boolean transTypeUBahnEnabled) {
		this.transTypeUBahnEnabled = transTypeUBahnEnabled;
	}

	/**
	 * @return the transTypeUBahnEnabled
	 */
	public Boolean getTransTypeUBahnEnabled() {
		return transTypeUBahnEnabled;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLongitude() {
		return longitude;
	}

	/**
	 * @param lastShown the lastShown to set
	 */
	public void setLastShown(Boolean lastShown) {
		this.lastShown = lastShown;
	}

	/**
	 * @return the lastShown
	 */
	public Boolean getLastShown() {
		return lastShown;
	}

	/**
	 * Prints every field except id in declaration order, with "null" for unset ones, e.g. Stop
	 * [name=Main,key=null,favorite=true,lastAccess=0,...,lastShown=null].
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("Stop [");
		sb.append("name=");
		sb.append(name != null ? name : "null");
		sb.append(",");
		sb.append("key=");
		sb.append(key != null ? key : "null");
		sb.append(",");
		sb.append("favorite=");
		// Mixing Boolean and String in the ternary selects append(Object), so a set flag prints as
		// true or false.
		sb.append(favorite != null ? favorite : "null");
		sb.append(",");
		sb.append("lastAccess=");
		// getTimeInMillis prints the time as epoch milliseconds instead of the Calendar's long
		// default text.
		sb.append(lastAccess != null ? lastAccess.getTimeInMillis() : "null");
		sb.append(",");
		sb.append("transTypeIceEnabled=");
		sb.append(transTypeIceEnabled != null ? transTypeIceEnabled : "null");
		sb.append(",");
		sb.append("transTypeEcIcEnabled=");
		sb.append(transTypeEcIcEnabled != null ? transTypeEcIcEnabled : "null");
		sb.append(",");
		sb.append("transTypeIrEnabled=");
		sb.append(transTypeIrEnabled != null ? transTypeIrEnabled : "null");
		sb.append(",");
		sb.append("transTypeLocalEnabled=");
		sb.append(transTypeLocalEnabled != null ? transTypeLocalEnabled : "null");
		sb.append(",");
		sb.append("transTypeSBahnEnabled=");
		sb.append(transTypeSBahnEnabled != null ? transTypeSBahnEnabled : "null");
		sb.append(",");
		sb.append("transTypeBusEnabled=");
		sb.append(transTypeBusEnabled != null ? transTypeBusEnabled : "null");
		sb.append(",");
		sb.append("transTypeShipEnabled=");
		sb.append(transTypeShipEnabled != null ? transTypeShipEnabled : "null");
		sb.append(",");
		sb.append("transTypeTramEnabled=");
		sb.append(transTypeTramEnabled != null ? transTypeTramEnabled : "null");
		sb.append(",");
		sb.append("transTypeUBahnEnabled=");
		sb.append(transTypeUBahnEnabled != null ? transTypeUBahnEnabled : "null");
		sb.append(",");
		sb.append("latitude=");
		sb.append(latitude != null ? latitude : "null");
		sb.append(",");
		sb.append("longitude=");
		sb.append(longitude != null ? longitude : "null");
		sb.append(",");
		sb.append("lastShown=");
		sb.append(lastShown != null ? lastShown : "null");
		sb.append("]");
		return sb.toString();
	}
}
