/*
 * Turns a connection into a spoken notice: the structured message parts, their text, and the act
 * of speaking.
 */
package com.ixraro.travelalarm.client.android.core.service.notification;

import com.ixraro.travelalarm.common.domain.Connection;

/**
 * Speaks a connection's status.
 */
public interface SpeechNotificationService {

    void talkToUser(Connection connection);

    ConnectionSpeechMessage buildSpeechMessage(Connection connection);

    String getSpeechText(Connection connection);
}
