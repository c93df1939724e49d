/*
 * Turns a Connection into text for a spoken alarm and into a matching display message. talkToUser
 * builds the spoken text by making the line name pronounceable, then adds departure time and
 * destination, each controlled by its own speech preference and with station abbreviations
 * expanded, and ends with a status phrase. It then hands the text to the speech service and
 * records an analytics event. buildSpeechMessage and getSpeechText assemble the same parts from
 * the raw name and destination. All five injected fields must be set before any public method
 * runs.
 */
package com.ixraro.travelalarm.client.android.core.service.notification;

import android.content.Context;
import android.content.res.Resources;

import com.ixraro.android.common.analytics.Tracker;
import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.utils.DateUtil;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.common.PreferencesDAO;
import com.ixraro.travelalarm.client.android.common.utils.ConnectionUtils;
import com.ixraro.travelalarm.client.android.common.utils.ConnectionUtils$ConnectionStatus;
import com.ixraro.travelalarm.common.domain.Connection;
import com.ixraro.travelalarm.common.utils.ConnectionUtilsBasic;
import com.ixraro.travelalarm.common.utils.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class SpeechNotificationServiceImpl implements SpeechNotificationService {

    final private static AndroidLogger logger = AndroidLoggerFactory.getLogger(SpeechNotificationServiceImpl.class);
    @Inject
    PreferencesDAO preferencesDao;
    @Inject
    Tracker mTracker;
    @Inject
    Context mContext;
    @Inject
    TextToSpeechService mTtsService;
    @Inject
    Resources mResources;

    /**
     * Geht jedes durch Leerzeichen getrennte Segment des Namens durch.
     * Gemischte Buchstaben-/Zahlenkombinationen werden in Buchstaben und Zahl
     * zerlegt, Buchstaben und Zahlen werden je nach Länge buchstabiert bzw.
     * Ziffer für Ziffer ausgesprochen, alles andere wird Zeichen für Zeichen
     * ausgesprochen.
     */
    private String toSpeechText(Connection connection) {
        // Collects the result; each segment of the name is rewritten by the first pattern it
        // matches, e.g. "RE12" becomes "R E. 12" and "12A" becomes "12 A".
        StringBuffer temp = new StringBuffer();
        // Splits on single spaces, so two spaces in a row give an empty segment, which matches no
        // pattern and adds at most a separator space.
        String[] array = connection.getName().split(" ");
        for (int i = 0; i < array.length; i++) {
            String tmp = array[i].trim();
            // The separator goes only between segments, so the result has no leading space.
            if (temp.length() > 0)
                temp.append(" ");

            Pattern pLetterNumber = Pattern.compile("^([a-zA-Z]+)(\\d+)$");
            Pattern pNumberLetter = Pattern.compile("^(\\d+)([a-zA-Z]+)$");
            Pattern pLetter = Pattern.compile("^[a-zA-Z]+$");
            Pattern pNumber = Pattern.compile("^\\d+$");

            Matcher mLetterNumber = pLetterNumber.matcher(tmp);
            Matcher mNumberLetter = pNumberLetter.matcher(tmp);
            Matcher mLetter = pLetter.matcher(tmp);
            Matcher mNumber = pNumber.matcher(tmp);

            // Mixed forms are tried before pure letters or pure digits; all patterns are anchored,
            // so find only succeeds when the whole segment matches.
            if (mLetterNumber.find()) {
                temp.append(spellOut(mLetterNumber.group(1))).append(". ");
                temp.append(spellNumber(mLetterNumber.group(2)));
            } else if (mNumberLetter.find()) {
                temp.append(spellNumber(mNumberLetter.group(1))).append(" ");
                temp.append(spellOut(mNumberLetter.group(2)));
            } else if (mLetter.find()) {
                // A pure-letter segment gets a trailing full stop, e.g. "S" becomes "S." and "ICE"
                // becomes "I C E.".
                temp.append(spellOut(tmp)).append(".");
            } else if (mNumber.find()) {
                temp.append(spellNumber(tmp));
            } else {
                // Anything else, such as "M-1", is spoken character by character: the lookahead
                // inserts a space after every character except the last, giving "M - 1".
                temp.append(tmp.replaceAll(".(?=.)", "$0 "));
            }
            logger.debug("name to speak: {}", temp.toString());

        }
        return temp.toString();
    }

    /**
     * Kurze Buchstabenfolgen (außer "Bus") werden einzeln buchstabiert,
     * längere werden als ganzes Wort ausgesprochen.
     */
    private static String spellOut(String s) {
        String res = s;
        // Only segments shorter than four letters are spelt, and "Bus" in any letter case is kept
        // whole: "ICE" becomes "I C E", "Tram" stays "Tram".
        if (s.length() < 4 && s.compareToIgnoreCase("Bus") != 0) {
            res = s.replaceAll(".(?=.)", "$0 ");
        }
        return res;
    }

    /**
     * Zahlen mit mehr als drei Stellen werden Ziffer für Ziffer ausgesprochen,
     * außer glatte Tausender.
     */
    private static String spellNumber(String s) {
        String res = s;
        // Numbers of up to three digits stay whole, e.g. "142".
        if (s.length() > 3) {
            try {
                // multiples of 1000 are spoken as numbers -- all others are spelt out
                Integer number = Integer.valueOf(s);
                // Only multiples of 1000 stay whole: "2000" is kept, "12345" becomes "1 2 3 4 5".
                if (number % 1000 != 0 && number % 10000 != 0) {
                    res = s.replaceAll(".(?=.)", "$0 ");
                }
            } catch (Throwable t) {
                // Digit strings too long for an int, e.g. eleven digits, fail to parse and are
                // spelt digit by digit.
                res = s.replaceAll(".(?=.)", "$0 ");
            }
        }
        return res;
    }

    @Override
    public void talkToUser(Connection connection) {
        logger.info("talkToUser");
        // The text is built completely before speak is called; speak only queues it, so the
        // tracker event is recorded without waiting for the speech to finish.
        String text = buildSpeechText(connection);
        mTtsService.speak(text);
        mTracker.trackEvent("alarms", "notify", "speech", 0, false);
    }

    /**
     * diese Abkuerzungen werden im Namen von einigen Haltestellen verwendet
     */
    private String expandStationAbbreviations(String value) {
        // Plain case-sensitive replacements that match anywhere in the text. For example,
        // "Goethestr. 5" becomes "Goethestraße 5" and "Berlin Hbf (S+U)" becomes "Berlin
        // Hauptbahnhof" followed by two spaces. The comma rules keep the comma, so "Hauptstr.,
        // Berlin" becomes "Hauptstraße, Berlin".
        return value.replaceAll("Hbf", "Hauptbahnhof")
                .replaceAll("Bhf", "Bahnhof")
                .replaceAll("Bf", "Bahnhof")
                .replaceAll("str\\.?, ", "straße, ")
                .replaceAll("Str\\.?, ", "Straße, ")
                .replaceAll("str\\.? ", "straße ")
                .replaceAll("Str\\.? ", "Straße ")
                .replaceAll("\\(?S\\+U\\)?", " ")
                .replaceAll("\\(S\\)", " ")
                .replaceAll("\\(U\\)", " ");
    }

    private String getString(int resid) {
        return mContext.getString(resid);
    }

    @Override
    public ConnectionSpeechMessage buildSpeechMessage(Connection connection) {

        ConnectionSpeechMessage res = new ConnectionSpeechMessage();
        res.setName(connection.getName());
        res.setDepartureLabel(getString(R.string.speech_departure));
        // The suffix resource is appended with a leading space only when it is not blank, so a
        // blank suffix leaves just the formatted time.
        res.setDepartureTime(DateUtil.formatTime(connection.getDepartureTime()) + (StringUtils.isBlank(getString(R.string.speech_departureDateSuffix)) ? "" : " " + getString(R.string.speech_departureDateSuffix)));
        res.setTypeLabel(ConnectionUtils.getConnTypeLabel(mResources, connection));
        res.setDestination(connection.getDestination());
        res.setStatus(getStatusText(connection));
        return res;
    }

    private String buildSpeechText(Connection connection) {

        String name = toSpeechText(connection);

        StringBuffer temp = new StringBuffer();
        // name
        temp.append(name);
        // The " . " closes the name with a full stop before the optional parts.
        temp.append(" . ");
        // Abfahrtszeit
        String deptime = buildTimeAnnouncement(connection);

        // buildTimeAnnouncement returns an empty string when the departure-time preference is off,
        // so this check then skips it.
        if (!StringUtils.isBlank(deptime)) {
            temp.append(deptime);

        }

        // The preference is read on every call, so a change applies to the next announcement; the
        // destination is expanded here but not in the display message.
        if (preferencesDao.getSpeechNotificationSpeakDest()) {
            temp.append(ConnectionUtils.getConnTypeLabel(mResources, connection));
            temp.append(" ");
            temp.append(expandStationAbbreviations(connection.getDestination()));
            temp.append(" ");
        }
        // Status
        temp.append(getStatusSuffix(connection));

        return temp.toString();
    }

    /**
     * Maps the connection status to a display phrase; getStatusSuffix does the same with its own
     * resources for the end of the spoken sentence.
     */
    private String getStatusText(Connection connection) {
        String res = null;
        ConnectionUtils$ConnectionStatus connectionStatus = ConnectionUtils.getConnectionStatus(connection);

        switch (connectionStatus) {
            case CANCELED:
                res = getString(R.string.speech_statusCancelled);
                break;
            case ON_TIME:
                res = getString(R.string.speech_statusNotDelayed);
                break;
            case DELAYED:
                int delay = ConnectionUtilsBasic.parseDelay(connection);
                // The delay serves both as the quantity that chooses the plural form and as the
                // format argument, e.g. a delay of 1 picks the form for one and fills in 1.
                res = mResources.getQuantityString(R.plurals.speech_delayedBy, delay, delay);
                break;
            case NO_INFO:
                // A status with no information carries its own message resource id, so no separate
                // speech string is used.
                res = getString(connectionStatus.getMessageId());
                break;
            default:
                break;
        }

        return res;
    }

    private String getStatusSuffix(Connection connection) {
        String res = null;
        ConnectionUtils$ConnectionStatus connectionStatus = ConnectionUtils.getConnectionStatus(connection);

        switch (connectionStatus) {
            case CANCELED:
                res = getString(R.string.speech_statusSuffixCancelled);
                break;
            case ON_TIME:
                res = getString(R.string.speech_statusSuffixNotDelayed);
                break;
            case DELAYED:
                int delay = ConnectionUtilsBasic.parseDelay(connection);
                res = mResources.getQuantityString(R.plurals.speech_statusSuffixDelayedBy, delay, delay);
                break;
            case NO_INFO:
                res = getString(connectionStatus.getMessageId());
                break;
            default:
                break;
        }

        return res;
    }

    private String buildTimeAnnouncement(Connection connection) {
        StringBuffer res = new StringBuffer();
        // Yields label, time and a trailing space, or an empty string when the preference is off.
        if (preferencesDao.getSpeechNotificationSpeakDeptime()) {
            String depTime = DateUtil.formatTime(connection.getDepartureTime());
            res.append(getString(R.string.speech_departure));
            res.append(" ");
            res.append(depTime);
            res.append(" ");
        }

        return res.toString();
    }

    @Override
    public String getSpeechText(Connection connection) {
        // Unlike the spoken text, this keeps the raw name and destination, includes the departure
        // suffix and ends with the getStatusText phrase.
        ConnectionSpeechMessage speechMessage = buildSpeechMessage(connection);
        StringBuffer res = new StringBuffer();

        // name
        res.append(speechMessage.getName()).append(" ");

        // Uses the same two preferences as buildSpeechText, so displayed and spoken text include
        // the same optional parts.
        if (preferencesDao.getSpeechNotificationSpeakDeptime()) {
            res.append(speechMessage.getDepartureLabel()).append(" ").append(speechMessage.getDepartureTime()).append(" ");
        }

        if (preferencesDao.getSpeechNotificationSpeakDest()) {
            res.append(speechMessage.getTypeLabel()).append(" ").append(speechMessage.getDestination()).append(" ");
        }

        // Status
        res.append(speechMessage.getStatus());

        return res.toString();
    }
}
