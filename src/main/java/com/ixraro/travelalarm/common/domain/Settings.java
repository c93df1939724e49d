/*
 * Serializable holder for the stationSearched text and one Boolean switch per transport type. Each
 * field has a plain getter and setter with no checks, and toString shows every field except id.
 */
package com.ixraro.travelalarm.common.domain;

import java.io.Serializable;

public class Settings implements Serializable {

    /**
     * Primitive, so it is 0 until setId is called; toString leaves it out.
     */
    private long id;

    private String stationSearched;
    /**
     * Boxed Booleans give each switch three states: true, false, and null for unset. Callers that
     * unbox a getter's result must handle null.
     */
    private Boolean transTypeIceEnabled;
    private Boolean transTypeEcIcEnabled;
    private Boolean transTypeIrEnabled;
    private Boolean transTypeLocalEnabled;
    private Boolean transTypeSBahnEnabled;
    private Boolean transTypeBusEnabled;
    private Boolean transTypeShipEnabled;
    private Boolean transTypeTramEnabled;
    private Boolean transTypeUBahnEnabled;
    /**
     * DbHelper's version 8 step adds a matching TRANSTYPECALLINSERVICESENABLED column to SETTINGS,
     * defaulting to false for rows that already exist.
     */
    private Boolean transTypeCallInServicesEnabled;

    /**
     * Stores the id as given, without a range check, so 0 and negative values are kept.
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * Returns 0 for an object whose id was never set.
     */
    public long getId() {
        return id;
    }

    /**
     * Stores the text unchanged; both null and empty text are accepted.
     */
    public void setStationSearched(String stationSearched) {
        this.stationSearched = stationSearched;
    }

    public String getStationSearched() {
        return stationSearched;
    }

    /**
     * Every transport switch setter follows this pattern and accepts null, which puts the switch
     * back to unset.
     */
    public void setTransTypeIceEnabled(Boolean transTypeIceEnabled) {
        this.transTypeIceEnabled = transTypeIceEnabled;
    }

    public Boolean getTransTypeIceEnabled() {
        return transTypeIceEnabled;
    }

    public void setTransTypeEcIcEnabled(Boolean transTypeEcIcEnabled) {
        this.transTypeEcIcEnabled = transTypeEcIcEnabled;
    }

    public Boolean getTransTypeEcIcEnabled() {
        return transTypeEcIcEnabled;
    }

    public void setTransTypeIrEnabled(Boolean transTypeIrEnabled) {
        this.transTypeIrEnabled = transTypeIrEnabled;
    }

    public Boolean getTransTypeIrEnabled() {
        return transTypeIrEnabled;
    }

    public void setTransTypeLocalEnabled(Boolean transTypeLocalEnabled) {
        this.transTypeLocalEnabled = transTypeLocalEnabled;
    }

    public Boolean getTransTypeLocalEnabled() {
        return transTypeLocalEnabled;
    }

    public void setTransTypeSBahnEnabled(Boolean transTypeSBahnEnabled) {
        this.transTypeSBahnEnabled = transTypeSBahnEnabled;
    }

    public Boolean getTransTypeSBahnEnabled() {
        return transTypeSBahnEnabled;
    }

    public void setTransTypeBusEnabled(Boolean transTypeBusEnabled) {
        this.transTypeBusEnabled = transTypeBusEnabled;
    }

    public Boolean getTransTypeBusEnabled() {
        return transTypeBusEnabled;
    }

    public void setTransTypeShipEnabled(Boolean transTypeShipEnabled) {
        this.transTypeShipEnabled = transTypeShipEnabled;
    }

    public Boolean getTransTypeShipEnabled() {
        return transTypeShipEnabled;
    }

    public void setTransTypeTramEnabled(Boolean transTypeTramEnabled) {
        this.transTypeTramEnabled = transTypeTramEnabled;
    }

    public Boolean getTransTypeTramEnabled() {
        return transTypeTramEnabled;
    }

    public void setTransTypeUBahnEnabled(Boolean transTypeUBahnEnabled) {
        this.transTypeUBahnEnabled = transTypeUBahnEnabled;
    }

    public Boolean getTransTypeUBahnEnabled() {
        return transTypeUBahnEnabled;
    }

    public void setTransTypeCallInServicesEnabled(Boolean transTypeCallInServicesEnabled) {
        this.transTypeCallInServicesEnabled = transTypeCallInServicesEnabled;
    }

    public Boolean getTransTypeCallInServicesEnabled() {
        return transTypeCallInServicesEnabled;
    }

    /**
     * Prints the fields in declaration order, starting after id, with null shown as the literal
     * null. For example, a fresh object gives Settings
     * [stationSearched=null,transTypeIceEnabled=null, and so on up to
     * transTypeCallInServicesEnabled=null]. No space follows the commas.
     */
    @Override
    public String toString() {
        return "Settings [stationSearched=" + (stationSearched != null ? stationSearched : "null") + ","
                + "transTypeIceEnabled=" + (transTypeIceEnabled != null ? transTypeIceEnabled : "null") + ","
                + "transTypeEcIcEnabled=" + (transTypeEcIcEnabled != null ? transTypeEcIcEnabled : "null") + ","
                + "transTypeIrEnabled=" + (transTypeIrEnabled != null ? transTypeIrEnabled : "null") + ","
                + "transTypeLocalEnabled=" + (transTypeLocalEnabled != null ? transTypeLocalEnabled : "null") + ","
                + "transTypeSBahnEnabled=" + (transTypeSBahnEnabled != null ? transTypeSBahnEnabled : "null") + ","
                + "transTypeBusEnabled=" + (transTypeBusEnabled != null ? transTypeBusEnabled : "null") + ","
                + "transTypeShipEnabled=" + (transTypeShipEnabled != null ? transTypeShipEnabled : "null") + ","
                + "transTypeTramEnabled=" + (transTypeTramEnabled != null ? transTypeTramEnabled : "null") + ","
                + "transTypeUBahnEnabled=" + (transTypeUBahnEnabled != null ? transTypeUBahnEnabled : "null") + ","
                + "transTypeCallInServicesEnabled=" + (transTypeCallInServicesEnabled != null ? transTypeCallInServicesEnabled : "null")
                + "]";
    }

}
