/*
 * Extends StopDAO with ordering of stops by last access, a station search that merges remote
 * results with stored stops, and lookups of the favorite and last-shown stops. It also copies
 * transport-type flags between Stop and Settings and converts a stop to and from JSON.
 * searchStations fetches candidates through BahnConnector and, for any name already stored, uses
 * the stored row instead of the new stop. toJson and fromJson are a pair: every value is written
 * as a JSON string so fromJson can cast it back. The matcher and comparator fields are shared
 * helpers that hold no state.
 */
package com.ixraro.travelalarm.client.android.core.data.db;

import android.content.Context;
import android.database.DatabaseUtils;

import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.utils.CollectionUtils;
import com.ixraro.travelalarm.client.android.common.exception.ConnectException;
import com.ixraro.travelalarm.client.android.common.exception.UnexpectedException;
import com.ixraro.travelalarm.client.android.core.data.connectors.BahnConnector;
import com.ixraro.travelalarm.common.domain.DbHelper;
import com.ixraro.travelalarm.common.domain.Settings;
import com.ixraro.travelalarm.common.domain.Stop;
import com.ixraro.travelalarm.common.domain.StopDAO;
import com.ixraro.travelalarm.common.utils.SettingsHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class ExtendedStopDao extends StopDAO {
    final static AndroidLogger logger = AndroidLoggerFactory.getLogger(ExtendedStopDao.class);

    private BahnConnector connector;
    private Provider<Calendar> calendarProvider;

    @Inject
    public ExtendedStopDao(Context context, BahnConnector connector, Provider<Calendar> calendarProvider) {
        super(context);
        this.calendarProvider = calendarProvider;
        this.connector = connector;
    }

    /**
     * Returns all stored stops sorted most recently accessed first, with one stop moved to the
     * front. That stop is the stored one with the same name, or the passed-in stop itself when
     * none is stored. Nothing is saved. Example: stored A (accessed today) and B (yesterday):
     * moveToFront(B) gives B, A, and moveToFront(new C) gives C, A, B.
     */
    public List<Stop> moveToFront(Stop stop) {
        List<Stop> stops = findAll();
        Stop searched = null;
        for (Stop s : stops) {
            if (s.getName().equals(stop.getName())) {
                searched = s;
                break;
            };
        }

        // The match is found before sorting. Sorting only reorders the list, so the found object
        // is still present for the removal below.
        Collections.sort(stops, comparator);

        if (searched == null) {
            stops.add(0, stop);
        } else {
            stops.remove(searched);
            stops.add(0, searched);
        }

        return stops;
    }

    /**
     * Name-equality predicate for CollectionUtils.find. The first element of the extra argument
     * array is the stop being looked for.
     */
    private CollectionUtils.Predicate matcher = new CollectionUtils.Predicate() {
        @Override
        public boolean test(Object i, Object[] o) {
            return matches((Stop) i, o);
        }

        public boolean matches(Stop stop, Object... match) {
            Stop input = (Stop) match[0];

            return stop.getName().equals(input.getName());
        }
    };

    // most recently accessed stops first
    private Comparator comparator = new Comparator() {
        @Override
        public int compare(Object lhs, Object rhs) {
            return compareByLastAccess((Stop) lhs, (Stop) rhs);
        }

        // Sorts descending by passing stop2 before stop1, so a later last-access time sorts first.
        // If either stop or either time is null, the pair is reported as equal and left unordered.
        public int compareByLastAccess(Stop stop1, Stop stop2) {
            if (stop1 != null && stop2 != null && stop1.getLastAccess() != null && stop2.getLastAccess() != null) {
                return stop2.getLastAccess().compareTo(stop1.getLastAccess());
            } else {
                return 0;
            }
        }
    };

    /**
     * Gives the same most-recent-first order as moveToFront, without bringing any particular stop
     * to the front.
     */
    public List<Stop> findAllSorted() {
        List<Stop> stops = findAll();
        Collections.sort(stops, comparator);

        return stops;
    }

    /**
     * Results follow the connector's order. A found stop whose name is already stored is replaced
     * by the stored row, keeping its saved favorite and access fields. A new stop gets favorite
     * false, last access now and last shown false, but is not saved. A ConnectException from the
     * connector propagates to the caller.
     */
    public List<Stop> searchStations(Context context, String stationValue) throws ConnectException {
        List<Stop> list = new ArrayList<Stop>();

        List<Stop> foundStops = connector.searchStations(stationValue);
        List<Stop> storedStops = findAll();

        for (Stop stop : foundStops) {
            // Names are the only match criterion, so two stored stops with the same name resolve
            // to whichever one find returns.
            Stop cached = (Stop) CollectionUtils.find(storedStops, matcher, stop);

            if (cached != null) {
                list.add(cached);
            } else {
                stop.setFavorite(false);
                stop.setLastAccess(calendarProvider.get());
                stop.setLastShown(false);
                list.add(stop);
            }
        }

        return list;
    }

    /**
     * A null stop returns null instead of reaching findFavoriteByName, which would fail on
     * stop.getName().
     */
    public Stop findFavorite(Stop stop) {
        return stop != null ? findFavoriteByName(stop) : null;
    }

    /**
     * Returns the stop only when exactly one row with this name carries the favorite flag. None or
     * several give null.
     */
    public Stop findFavoriteByName(Stop stop) {
        StringBuilder selection = new StringBuilder();

        selection.append("NAME").append(" = ").append(DatabaseUtils.sqlEscapeString(stop.getName())).append(" and ");
        // The flag is written through DbHelper.toFlag so it is compared in the same form as the
        // stored column value.
        selection.append("FAVORITE").append(" = '").append(DbHelper.toFlag(true)).append("'");

        List<Stop> searchResults = query(null, selection.toString(), null, null);

        if (logger.isDebugEnabled()) {
            logger.debug("query results : {}", searchResults);
        }

        Stop objStop = searchResults.size() == 1 ? searchResults.get(0)
                : null;

        return objStop;
    }

    /**
     * Returns the single stop flagged as last shown, or null when there is none. When several
     * carry the flag, all of them are deleted and null is returned, so the next call finds none.
     */
    public Stop findLastShown() {
        StringBuilder sql = new StringBuilder();

        sql.append("LASTSHOWN").append(" = ").append(DbHelper.toFlag(true));

        List<Stop> searchResults = query(null, sql.toString(), null, null);

        if (logger.isDebugEnabled()) {
            logger.debug("query results (read last shown) : {}", searchResults);
        }

        Stop objStop = null;

        if (searchResults.size() > 1) {
            logger.warn("we do have more than one stop that was shown, which should not be possible", searchResults);

            // inconsistent state: drop all stops marked as last shown
            for (Stop stop : searchResults) {
                delete(stop.getId());
            }
        } else if (searchResults.size() == 1) {
            objStop = searchResults.get(0);
        }

        return objStop;
    }

    /**
     * Copies the same nine transport-type flags as copyToSettings, in the opposite direction.
     * fromJson uses it to restore the flags decoded from the transtypes value.
     */
    public static void copyToStop(Settings settings, Stop stop) {
        stop.setTransTypeBusEnabled(settings.getTransTypeBusEnabled());
        stop.setTransTypeEcIcEnabled(settings.getTransTypeEcIcEnabled());
        stop.setTransTypeIceEnabled(settings.getTransTypeIceEnabled());
        stop.setTransTypeIrEnabled(settings.getTransTypeIrEnabled());
        stop.setTransTypeLocalEnabled(settings.getTransTypeLocalEnabled());
        stop.setTransTypeSBahnEnabled(settings.getTransTypeSBahnEnabled());
        stop.setTransTypeShipEnabled(settings.getTransTypeShipEnabled());
        stop.setTransTypeTramEnabled(settings.getTransTypeTramEnabled());
        stop.setTransTypeUBahnEnabled(settings.getTransTypeUBahnEnabled());
    }

    /**
     * Used by toJson to gather a stop's flags into a Settings that SettingsHelper can encode.
     */
    public static void copyToSettings(Stop stop, Settings settings) {
        settings.setTransTypeBusEnabled(stop.getTransTypeBusEnabled());
        settings.setTransTypeEcIcEnabled(stop.getTransTypeEcIcEnabled());
        settings.setTransTypeIceEnabled(stop.getTransTypeIceEnabled());
        settings.setTransTypeIrEnabled(stop.getTransTypeIrEnabled());
        settings.setTransTypeLocalEnabled(stop.getTransTypeLocalEnabled());
        settings.setTransTypeSBahnEnabled(stop.getTransTypeSBahnEnabled());
        settings.setTransTypeShipEnabled(stop.getTransTypeShipEnabled());
        settings.setTransTypeTramEnabled(stop.getTransTypeTramEnabled());
        settings.setTransTypeUBahnEnabled(stop.getTransTypeUBahnEnabled());
    }

    /**
     * A JSON string of the value, or null; fromJson relies on this when it casts each value to
     * String.
     */
    private static String quote(Object value) {
        // Numbers and booleans go through String.valueOf first. For example, id 42 is written as
        // "42", and a null name is written as the bare token null.
        return value == null ? "null" : JSONObject.quote(String.valueOf(value));
    }

    /**
     * Every value is written as a JSON string or null, and fromJson relies on this when it casts
     * each value to String.
     */
    public static String toJson(Stop stop) {
        StringBuilder builder = new StringBuilder();

        builder.append("{");
        builder.append("name").append(":").append(quote(stop.getName()));
        builder.append(",").append("key").append(":").append(quote(stop.getKey()));
        builder.append(",").append("lat").append(":").append(quote(stop.getLatitude()));
        builder.append(",").append("long").append(":").append(quote(stop.getLongitude()));
        builder.append(",").append("id").append(":").append(quote(stop.getId()));
        builder.append(",").append("favorite").append(":").append(quote(stop.getFavorite()));

        // The flags are placed on a default Settings so that SettingsHelper.encode can serialize
        // them as one string. That string is wrapped in quote characters here rather than passed
        // through quote.
        Settings settings = SettingsHelper.createDefault();
        copyToSettings(stop, settings);
        String result = SettingsHelper.encode(settings);

        builder.append(",").append("transtypes").append(":\"").append(result).append("\"");

        builder.append("}");

        return builder.toString();
    }

    public static Stop fromJson(String json) {
        Stop stop = new Stop();

        try {
            // A parse error, a value that cannot be read, or an absent key all raise
            // JSONException, because get throws when a key is missing. The catch turns it into
            // UnexpectedException.
            JSONObject object = new JSONObject(json);

            Object value = object.get("name");
            // JSONObject.NULL is what the parser produces for a bare null, which quote writes
            // whenever a value was null.
            stop.setName(value == JSONObject.NULL ? null : ((String) value));

            value = object.get("lat");
            stop.setLatitude(value == JSONObject.NULL ? null : ((String) value));

            value = object.get("long");
            stop.setLongitude(value == JSONObject.NULL ? null : ((String) value));

            value = object.get("key");
            stop.setKey(value == JSONObject.NULL ? null : ((String) value));

            value = object.get("id");
            // The id arrives as text, for example "42", and is parsed with Long.valueOf before
            // being unboxed for setId.
            stop.setId((value == JSONObject.NULL ? null : Long.valueOf((String) value)).longValue());

            value = object.get("favorite");
            // Boolean.valueOf gives true only for the text "true", ignoring case; any other text
            // gives false.
            stop.setFavorite(value == JSONObject.NULL ? null : Boolean.valueOf((String) value));

            // Reverses toJson's step: the transtypes text is decoded into a Settings, and its nine
            // flags are copied onto the stop.
            copyToStop(SettingsHelper.decode((String) object.get("transtypes")), stop);

        } catch (JSONException e) {
            throw new UnexpectedException(e);
        }

        return stop;
    }
}
