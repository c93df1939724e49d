/*
 * Collects static helpers that turn a Connection into other forms: a status category, a copied or
 * time-shifted ConnectionSearchRequest, and Android display values such as colors, icons and
 * localized singular or plural labels. Connection type and transport type are kept on the
 * Connection as strings and are parsed with the enums' valueOf before use. A transport type string
 * naming no TransTypeEnum constant therefore throws IllegalArgumentException. Resource lookups
 * need a Resources or Context from the caller; the class keeps no state beyond a logger and a
 * constant weight array.
 */
package com.ixraro.travelalarm.client.android.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;

import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.utils.DateUtil;
import com.ixraro.android.common.utils.StringUtils;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.common.domain.ConnTypeEnum;
import com.ixraro.travelalarm.common.domain.Connection;
import com.ixraro.travelalarm.common.domain.TransTypeEnum;
import com.ixraro.travelalarm.common.resource.ConnectionSearchRequest;

import java.util.Calendar;

/**
 * A class providing various utility functions regarding connections/stopovers etc.
 *
 */
public final class ConnectionUtils
{
    final static AndroidLogger logger = AndroidLoggerFactory.getLogger(ConnectionUtils.class);

    /**
     * Eight weights, all equal to 3f.
     */
    public final static float[] defaultWeights = { 3f, 3f, 3f, 3f, 3f, 3f, 3f, 3f };

    /**
     * Hide constructor.
     */
    private ConnectionUtils()
    {
    }

    /* ***********************************************************************
     *
     *                  Connection related methods
     *
     *************************************************************************/

    /**
     * Returns the ConnectionStatus for a given Connection
     */
    public static ConnectionUtils$ConnectionStatus getConnectionStatus(Connection connection)
    {
        // Status text is matched against the status patterns; blank text gives NO_INFO.
        return ConnectionUtils$ConnectionStatus.matchStatus(connection.getStatus());
    }

    /**
     * Copies a given Connection.
     */
    public static Connection copyConnection(Connection connection)
    {
        // Builds a new Connection field by field, passing each value as its getter returns it
        // except the two departure Calendars.
        Connection copyConnection = new Connection();

        copyConnection.setArrivalTime(connection.getArrivalTime());
        // Both departure Calendars are cloned so that shifting the copy's time leaves the source
        // unchanged; each must be non-null for clone to be called.
        copyConnection.setDepartureTime((Calendar) connection.getDepartureTime().clone());
        copyConnection.setDestination(connection.getDestination());
        copyConnection.setDestinationKey(connection.getDestinationKey());
        copyConnection.setEffectiveDepartureTime((Calendar) connection.getEffectiveDepartureTime()
                .clone());
        copyConnection.setId(connection.getId());
        copyConnection.setName(connection.getName());
        copyConnection.setPlatform(connection.getPlatform());
        copyConnection.setRoute(connection.getRoute());
        copyConnection.setStart(connection.getStart());
        copyConnection.setStartKey(connection.getStartKey());
        copyConnection.setStatus(connection.getStatus());
        copyConnection.setConnType(connection.getConnType());
        copyConnection.setTransType(connection.getTransType());

        return copyConnection;
    }

    /**
     * Creates an already shifted ConnectionSearchRequest, without actually altering any values
     * in the Connection object.
     */
    public static ConnectionSearchRequest toShiftedSearchRequest(Connection source, int minutes)
    {
        // Works on a copy so the caller's Connection keeps its departure time.
        Connection target = copyConnection(source);

        Calendar cal = target.getDepartureTime();
        // Changes the copy's cloned Calendar in place; negative minutes shift earlier, and
        // Calendar rolls the date over, e.g. 23:55 plus 10 becomes 00:05 on the next day.
        cal.add(Calendar.MINUTE, minutes);

        return toSearchRequest(target);
    }

    /**
     * Converts a Connection to a ConnectionSearchRequest. The request is filled with the
     * 'departureDate', 'departureTime', 'start', 'startKey', 'name' and 'connType' of the
     * Connection object.
     */
    public static ConnectionSearchRequest toSearchRequest(Connection connection)
    {
        ConnectionSearchRequest searchRequest = new ConnectionSearchRequest();

        // Date and time are formatted from the same Calendar into two separate request fields; the
        // formats come from DateUtil.
        searchRequest.setDepartureDate(DateUtil.formatShortDate(connection.getDepartureTime()));

        searchRequest.setDepartureTime(DateUtil.formatTime(connection.getDepartureTime()));
        searchRequest.setStart(connection.getStart());
        searchRequest.setStartKey(connection.getStartKey());
        searchRequest.setName(connection.getName());
        // The stored type string is parsed with valueOf, so it must name a ConnTypeEnum constant
        // exactly.
        searchRequest.setConnType(ConnTypeEnum.valueOf(connection.getConnType()));
        return searchRequest;
    }

    /* ***********************************************************************
    *
    *                  Android related methods
    *
    *************************************************************************/

    /**
     * Returns an integer representation of the transport type color or
     * standard text color if no transport type present
     *
     * @param connection - connection object
     * @param context    - current context
     * @return Color code
     */
    public static int getConnectionColor(Connection connection, Context context)
    {
        // default color
        int[] attrs = {android.R.attr.textColorPrimaryInverse};
        TypedArray ta;
        // Reads textColorPrimaryInverse from the context's theme to serve as the color when no
        // transport type applies.
        ta = context.obtainStyledAttributes(new TypedValue().data, attrs);
        // White is used when the theme does not supply the attribute.
        int color = ta.getColor(0, Color.WHITE);
        // Hands the TypedArray back to the framework; it must not be read after this call.
        ta.recycle();

        // transport type color
        if (connection != null && !StringUtils.isBlank(connection.getTransType()))
        {
            // A transport type string that names no constant throws here instead of keeping the
            // default color.
            TransTypeEnum transTypeEnum = TransTypeEnum.valueOf(connection.getTransType());

            if (transTypeEnum != null)
            {
                color = getTransTypeColor(context.getResources(), transTypeEnum);
            }
        }

        return color;
    }

    /**
     * Sorts transport types into three color buckets: ship, tram, bus, U_BAHN, S_BAHN, IR and RE
     * share the regional color, ICE and IC_EC share the long-distance color, and any other
     * constant gets trans_other.
     */
    public static int getTransTypeColor(Resources r, TransTypeEnum transTypeEnum)
    {
        int color;
        switch (transTypeEnum)
        {
            case SHIP:
            case TRAM:
            case BUS:
            case U_BAHN:
            case S_BAHN:
            case IR:
            case RE:
                color = r.getColor(R.color.trans_regional);
                break;
            case ICE:
            case IC_EC:
                color = r.getColor(R.color.trans_long_distance);
                break;
            default:
                color = r.getColor(R.color.trans_other);
                break;
        }
        return color;
    }

    public static String getConnTypeString(Resources r, Connection connection)
    {
        ConnTypeEnum connType = ConnTypeEnum.valueOf(connection.getConnType());
        return getConnTypeString(r, connType);
    }

    /**
     * Only ARRIVAL selects the arrival text; any other value, including null, gets the departure
     * text.
     */
    public static String getConnTypeString(Resources r, ConnTypeEnum connType)
    {
        // handle the case that user searched for arrival times
        if (connType == ConnTypeEnum.ARRIVAL)
        {
            return r.getString(R.string.conn_type_string_arrival);
        }

        return r.getString(R.string.conn_type_string_departure);
    }

    /**
     * Get the name of the connection on the basis of arrival or departure.
     */
    public static String getCapitalizedSingularName(Resources r, ConnTypeEnum connType)
    {
        String result;
        // ARRIVAL reads from plurals.connections and every other type from plurals.departures, the
        // same split as getSingularName and getPluralName.
        if (connType == ConnTypeEnum.ARRIVAL)
        {
            result = r.getQuantityString(R.plurals.connections, 1);
        }
        else
        {
            result = r.getQuantityString(R.plurals.departures, 1);
        }

        // Upper-cases only the first character and keeps the rest, e.g. "item" becomes "Item"; the
        // resource text must be non-empty because charAt(0) is read.
        return new StringBuilder()
                .append(Character.toUpperCase(result.charAt(0)))
                .append(result.length() > 1 ? result.substring(1) : "").toString();
    }

    /**
     * Quantity 2 asks for the form the current locale uses for a count of two; ARRIVAL reads
     * connections, everything else reads departures.
     */
    public static String getPluralName(Resources r, ConnTypeEnum connType)
    {
        if (connType == ConnTypeEnum.ARRIVAL)
        {
            return r.getQuantityString(R.plurals.connections, 2);
        }

        return r.getQuantityString(R.plurals.departures, 2);
    }

    /**
     * Selects the text as getPluralName does, then capitalizes it like getCapitalizedSingularName.
     */
    public static String getCapitalizedPluralName(Resources r, ConnTypeEnum connType)
    {
        String result;
        if (connType == ConnTypeEnum.ARRIVAL)
        {
            result = r.getQuantityString(R.plurals.connections, 2);
        }
        else
        {
            result = r.getQuantityString(R.plurals.departures, 2);
        }

        return new StringBuilder()
                .append(Character.toUpperCase(result.charAt(0)))
                .append(result.length() > 1 ? result.substring(1) : "").toString();
    }

    public static String getSingularName(Resources r, Connection connection)
    {
        ConnTypeEnum connType = ConnTypeEnum.valueOf(connection.getConnType());
        return getSingularName(r, connType);
    }

    /**
     * Get the name of the connection on the basis of arrival or departure.
     */
    public static String getSingularName(Resources r, ConnTypeEnum connType)
    {
        String result;

        // Quantity 1 asks for the locale's form for a count of one; unlike the capitalized
        // variant, the text is returned as stored.
        if (connType == ConnTypeEnum.ARRIVAL)
        {
            result = r.getQuantityString(R.plurals.connections, 1);
        }
        else
        {
            result = r.getQuantityString(R.plurals.departures, 1);
        }

        return result;
    }

    /**
     * Get the label of the connection on the basis of arrival or departure.
     */
    public static String getConnTypeLabel(Resources r, Connection connection)
    {
        // Parses the type from the Connection and, like getConnTypeString, treats anything but
        // ARRIVAL as departure, but returns the label resources instead.
        ConnTypeEnum connType = ConnTypeEnum.valueOf(connection.getConnType());

        if (connType == ConnTypeEnum.ARRIVAL)
        {
            return r.getString(R.string.conn_type_label_arrival);
        }

        return r.getString(R.string.conn_type_label_departure);
    }

    /**
     * Returns an integer representation of the transport type icon or
     * -1 if no icon is present
     *
     * @param connection - connection object
     * @param r          - resources
     * @return integer code
     */

    public static int getTransTypeIcon(Connection connection, Resources r)
    {
        // -1 means no icon: it is returned for a null connection, a blank transport type, or a
        // constant with no case below.
        int icon = -1;

        if (connection != null && !StringUtils.isBlank(connection.getTransType()))
        {
            TransTypeEnum transTypeEnum = TransTypeEnum.valueOf(connection.getTransType());

            // There is no default branch, so any unlisted constant leaves icon at -1.
            switch (transTypeEnum)
            {
                case SHIP:
                    icon = R.drawable.ic_trans_ship;
                    break;
                case TRAM:
                    icon = R.drawable.ic_trans_tram;
                    break;
                case BUS:
                    icon = R.drawable.ic_trans_bus;
                    break;
                case U_BAHN:
                    icon = R.drawable.ic_trans_u_bahn;
                    break;
                case S_BAHN:
                    icon = R.drawable.ic_trans_s_bahn;
                    break;
                case IR:
                    icon = R.drawable.ic_trans_ir;
                    break;
                case RE:
                    icon = R.drawable.ic_trans_re;
                    break;
                case ICE:
                    icon = R.drawable.ic_trans_ice;
                    break;
                case IC_EC:
                    icon = R.drawable.ic_trans_ic_ec;
                    break;
            }

        }

        return icon;
    }
}
