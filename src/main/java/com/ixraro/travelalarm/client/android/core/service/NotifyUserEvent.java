/*
 * Immutable message for the user that carries text, medium, style and a duration, all fixed in the
 * constructor. Getters expose the text, medium and duration; the style appears only in toString.
 */
package com.ixraro.travelalarm.client.android.core.service;

public class NotifyUserEvent {

    private final NotifyUserEvent$Medium medium;
    private final String userMessage;
    private final NotifyUserEvent$Style style;
    private final int duration;

    /**
     * The parameter order (medium, style, message, duration) differs from the field order, and no
     * value is checked, so nulls are stored as given.
     */
    public NotifyUserEvent(NotifyUserEvent$Medium medium, NotifyUserEvent$Style style, String userMessage,
            int duration) {
        super();
        this.medium = medium;
        this.userMessage = userMessage;
        this.style = style;
        this.duration = duration;
    }

    public String getUserMessage() {
        return userMessage;
    }

    public NotifyUserEvent$Medium getMedium() {
        return medium;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        return "NotifyUserEvent [userMessage=" + userMessage + ", duration="
                + duration + ", medium=" + medium + ", style=" + style + "]";
    }

}
