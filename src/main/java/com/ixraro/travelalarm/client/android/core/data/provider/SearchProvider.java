/*
 * Serves search suggestions for stops from a read-only content provider. query injects
 * dependencies once and rejects any selection, selection arguments or sort order. It then sends
 * suggestion URIs to querySuggestions and shortcut URIs to querySuggestionShortcut. Trimmed
 * queries under three characters filter the stops from stopDao.findAll, while longer ones call
 * stopDao.searchStations. Each stop becomes a four-column row whose last column holds the stop as
 * JSON from ExtendedStopDao.toJson.
 */
package com.ixraro.travelalarm.client.android.core.data.provider;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.utils.StringUtils;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.common.exception.ExceptionUtils;
import com.ixraro.travelalarm.client.android.common.modules.DependencyManager;
import com.ixraro.travelalarm.client.android.core.data.connectors.BahnConnector;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedStopDao;
import com.ixraro.travelalarm.common.domain.Stop;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class SearchProvider extends ContentProvider {

    static final AndroidLogger logger = AndroidLoggerFactory
            .getLogger(SearchProvider.class);
    /**
     * Maps suggestion paths to code 0 and shortcut paths to code 1, each with or without a
     * trailing segment; query and getType both switch on these codes.
     */
    private static final UriMatcher uriMatcher = buildUriMatcher();
    // columns that correspond to what Android expects
    private static final String[] projection = {BaseColumns._ID,
            SearchManager.SUGGEST_COLUMN_TEXT_1,
            SearchManager.SUGGEST_COLUMN_ICON_1,
            SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA};
    /**
     * These fields are filled by initDependencies on the first query, not at construction, so they
     * are null before any query runs.
     */
    @Inject
    BahnConnector bahnConnector;
    @Inject
    ExtendedStopDao stopDao;
    @Inject
    Context context;
    /**
     * Guarded by the synchronized initDependencies, so injection runs once even when queries
     * arrive on several threads.
     */
    private boolean initialized = false;

    /**
     * The authority is the class's fully qualified name, so only URIs with exactly that authority
     * match; anything else yields NO_MATCH (-1).
     */
    private static UriMatcher buildUriMatcher() {
        UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        String authority = SearchProvider.class.getName();

        // to get suggestions...
        matcher.addURI(authority, SearchManager.SUGGEST_URI_PATH_QUERY, 0);
        matcher.addURI(authority, SearchManager.SUGGEST_URI_PATH_QUERY + "/*",
                0);

        // to get shortcuts...
        matcher.addURI(authority, SearchManager.SUGGEST_URI_PATH_SHORTCUT, 1);
        matcher.addURI(authority, SearchManager.SUGGEST_URI_PATH_SHORTCUT
                + "/*", 1);

        return matcher;
    }

    @Override
    public boolean onCreate() {
        // Does no work here; injection is deferred to query through initDependencies.
        return true;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public Cursor query(Uri uri, String[] columns, String selection,
            String[] selectionArgs, String sortOrder) {

        // Must come before the switch, because querySuggestions reads stopDao and context.
        initDependencies();

        if (!TextUtils.isEmpty(selection)) {
            throw new IllegalArgumentException("selection not allowed for "
                    + uri);
        }
        if (selectionArgs != null && selectionArgs.length != 0) {
            throw new IllegalArgumentException(
                    "selectionArgs not allowed for " + uri);
        }
        if (!TextUtils.isEmpty(sortOrder)) {
            throw new IllegalArgumentException("sortOrder not allowed for "
                    + uri);
        }
        Cursor cursor;
        switch (uriMatcher.match(uri)) {
        case 0:
            String query;

            // For .../search_suggest_query/ber the segments are [search_suggest_query, ber], so
            // more than one segment means query text is present; the US locale keeps lowercasing
            // independent of the device language.
            if (uri.getPathSegments().size() > 1) {
                query = (uri.getLastPathSegment()).toLowerCase(Locale.US);
            } else {
                query = "";
            }

            cursor = querySuggestions(query);
            break;
        case 1:
            String id = null;

            // A shortcut URI without a trailing segment leaves id null.
            if (uri.getPathSegments().size() > 1) {
                id = uri.getLastPathSegment();
            }

            cursor = querySuggestionShortcut(id, columns);
            break;
        // Unmatched URIs throw rather than returning an empty cursor.
        default:
            throw new IllegalArgumentException("Unknown URL " + uri);
        }

        return cursor;
    }

    /**
     * The flag is set only after inject returns, so if inject throws, the next query tries again.
     */
    private synchronized void initDependencies() {
        if (!initialized) {
            DependencyManager.getInstance().inject(this);
            initialized = true;
        }
    }

    /**
     * Row ids come from the running counter i starting at 0, not from the stop id.
     */
    private Cursor querySuggestions(String query) {
        Cursor ret;
        long i = 0;
        String queryOriginal;
        String queryNormalized;

        // A null query is treated like an empty one, which lists every stored stop.
        if (query == null) {
            queryOriginal = "";
            queryNormalized = "";

        } else {
            queryNormalized = query.toLowerCase(Locale.US).trim();
            queryOriginal = query;
        }

        // Example: " be " trims to "be" (length 2) and filters the local list, while "ber" (length
        // 3) goes to searchStations.
        if (queryNormalized.length() < 3) {
            List<Stop> stops = stopDao.findAll();
            MatrixCursor matrixCursor = new MatrixCursor(projection);

            // Blank text lists every stored stop with a positive id. Other short text keeps only
            // stops whose lowercased name contains the normalized text, so "be" keeps "Berlin".
            if (StringUtils.isBlank(queryOriginal)) {
                for (Stop stop : stops) {
                    if (!(stop.getId() > 0)) {
                        continue;
                    }

                    matrixCursor.addRow(buildRowWithIcon(i, stop,
                            queryOriginal, R.drawable.ic_history));
                    i++;
                }
            } else {
                for (Stop stop : stops) {
                    if (!(stop.getName().toLowerCase(Locale.US)
                            .contains(queryNormalized)) || !(stop.getId() > 0)) {
                        continue;
                    }

                    matrixCursor.addRow(buildRowWithIcon(i, stop,
                            queryOriginal, R.drawable.ic_history));
                    i++;
                }
            }
            ret = matrixCursor;

        } else {
            // ret stays null if searchStations throws, so the caller gets no cursor and the error
            // is only logged.
            ret = null;
            try {
                List<Stop> stops = stopDao.searchStations(context, queryOriginal);
                MatrixCursor matrixCursor = new MatrixCursor(projection);
                ret = matrixCursor;

                for (Stop stop : stops) {

                    // Stops with a positive id get the history icon; all others get the location
                    // icon through buildRow.
                    if ((stop.getId() > 0)) {
                        matrixCursor
                                .addRow(buildRowWithIcon(i, stop,
                                        queryOriginal, R.drawable.ic_history));
                        i++;
                    } else {

                        matrixCursor.addRow(buildRow(i, stop, queryOriginal));
                        i++;
                    }
                }

            } catch (Exception e) {

                String details = ExceptionUtils.getStackTrace(e);
                logger.error("unable to search for stations : " + details);
            }

        }
        return ret;
    }

    /**
     * Example: index 2 and a stop named Bonn yield the row {2L, "Bonn", iconId, json}.
     */
    private Object[] buildRowWithIcon(long i, Stop s, String q, int iconId) {
        String extra = ExtendedStopDao.toJson(s);

        Object[] row = new Object[4];
        row[0] = Long.valueOf(i);
        row[1] = s.getName();
        row[2] = iconId;
        row[3] = extra;

        return row;
    }

    /**
     * Same layout as buildRowWithIcon, with the location drawable fixed as the icon.
     */
    private Object[] buildRow(long i, Stop s, String q) {
        String extra = ExtendedStopDao.toJson(s);

        Object[] row = new Object[4];
        row[0] = Long.valueOf(i);
        row[1] = s.getName();
        row[2] = R.drawable.ic_design_controls_location;
        row[3] = extra;

        return row;
    }

    private Cursor querySuggestionShortcut(String id, String[] projection) {

        return null;
    }

    /**
     * Suggestion URIs report a directory MIME type and shortcut URIs an item type, using the codes
     * from buildUriMatcher.
     */
    @Override
    public String getType(Uri uri) {
        String s;
        switch (uriMatcher.match(uri)) {
        case 0:
            s = "vnd.android.cursor.dir/vnd.android.search.suggest";
            break;
        case 1:
            s = "vnd.android.cursor.item/vnd.android.search.suggest";
            break;
        default:
            throw new IllegalArgumentException("Unknown URL " + uri);
        }

        return s;
    }

    /**
     * The provider is read-only: insert, delete and update all throw
     * UnsupportedOperationException.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

}
