/*
 * Mutable holder for the parts of one spoken connection notice, the type that buildSpeechMessage
 * of SpeechNotificationService returns. Every field starts null and is set one at a time through
 * its setter. No field is checked here or derived from another, so whoever fills the holder
 * decides the wording, and any part left unset stays null.
 */
package com.ixraro.travelalarm.client.android.core.service.notification;

/**
 * The parts of a spoken announcement.
 */
public class ConnectionSpeechMessage {

    private String name;
    private String departureLabel;
    private String departureTime;
    private String typeLabel;
    private String destination;
    private String status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDepartureLabel() {
        return departureLabel;
    }

    public void setDepartureLabel(String departureLabel) {
        this.departureLabel = departureLabel;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
