/*
 * Searches stations for a text query in the background through the extended stop DAO, which also
 * receives the activity. The list given at construction comes back unchanged if the search throws;
 * otherwise the found list replaces it.
 */
package com.ixraro.travelalarm.client.android.ui.loader;

import com.ixraro.travelalarm.common.domain.Stop;
import android.app.Activity;

import com.ixraro.travelalarm.client.android.common.exception.ConnectException;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedStopDao;

import java.util.List;

public class StopsLoader extends ThrowableLoader<List<Stop>> {
    private List stops;
    private final Activity activity;
    private String query;
    private ExtendedStopDao stopDao;

    public StopsLoader(final Activity activity, final List stops, final String query, final ExtendedStopDao stopDao) {
        super(activity, stops);
        this.stops = stops;
        this.activity = activity;
        this.query = query;
        this.stopDao = stopDao;
    }

    public List loadStops() throws ConnectException {
        // The query is fixed at construction, so a different search text needs a new loader.
        stops = stopDao.searchStations(activity, query);
        return stops;
    }

    @Override
    public List<Stop> loadData() throws ConnectException {
        return loadStops();
    }

}
