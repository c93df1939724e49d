/*
 * Shows the stops of the line that a selected connection belongs to and scrolls the list to that
 * connection's stop. onCreate reads the Connection from the fragment arguments. When the fragment
 * becomes visible it sets the action bar title and starts a LineLoader if no line is loaded yet.
 * The loader callbacks toggle the progress bar, then either fill the list through LineStopAdapter
 * or, when the loader is a ThrowableLoader holding an exception, show an error hint.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.os.Bundle;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.actionbarsherlock.app.ActionBar;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.logging.Logger;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.common.exception.ExceptionHandler;
import com.ixraro.travelalarm.client.android.common.utils.ConnectionUtils;
import com.ixraro.travelalarm.client.android.core.data.connectors.BahnConnector;
import com.ixraro.travelalarm.client.android.ui.adapter.LineStopAdapter;
import com.ixraro.travelalarm.client.android.ui.loader.LineLoader;
import com.ixraro.travelalarm.client.android.ui.loader.ThrowableLoader;
import com.ixraro.travelalarm.common.domain.ConnTypeEnum;
import com.ixraro.travelalarm.common.domain.Connection;
import com.ixraro.travelalarm.common.domain.Line;
import com.ixraro.travelalarm.common.domain.LineStop;

import java.util.Calendar;

import javax.inject.Inject;

public class LineFragment extends BaseFragment implements LoaderCallbacks<Line> {

    static final Logger logger = AndroidLoggerFactory.getLogger(LineFragment.class);
    @Inject
    ExceptionHandler mExceptionHandler;

    @Inject
    BahnConnector mBahnConnector;

    /**
     * listView, progressBar and hintText are set by ButterKnife.inject in onCreateView, and every
     * loader callback uses them.
     */
    ListView listView;

    ProgressBar progressBar;

    TextView hintText;

    /**
     * Null until a load succeeds; setUserVisibleHint checks it to avoid starting another load.
     */
    Line line;
    private Connection connection;
    private ConnTypeEnum connType;

    @Override
    public void onLoadFinished(Loader<Line> loader, Line data) {
        onLineLoaded(loader, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold a Connection under its class name; without one the next line
        // fails with a NullPointerException, and an unknown type name makes valueOf throw
        // IllegalArgumentException.
        connection = (Connection) getArguments().getSerializable(Connection.class.getName());
        connType = ConnTypeEnum.valueOf(connection.getConnType());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        logger.trace("onCreateView");
        // Inflated without a parent, so the layout parameters of the root element in the XML are
        // not applied.
        View view = inflater.inflate(R.layout.fragment_line, null);

        ButterKnife.inject(this, view);

        setHasOptionsMenu(true);

        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        logger.trace("onActivityCreated");
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The title and load check run only when the fragment turns visible, so each visible page
        // retitles the shared action bar.
        if (isVisibleToUser) {
            ActionBar actionBar = this.getSherlockActivity().getSupportActionBar();
            // The title is the connection name and destination joined by a space; the subtitle is
            // the localized type text followed by the start stop.
            actionBar.setTitle(connection.getName() + " " + connection.getDestination());
            StringBuilder sb = new StringBuilder();
            sb.append(ConnectionUtils.getConnTypeString(getResources(), connType)).append(" ").append(connection.getStart());
            actionBar.setSubtitle(sb.toString());

            if (line == null) {
                logger.debug("line not loaded. Start loader.");
                // initLoader with id 0 reuses an existing loader with that id on the activity, so
                // the callbacks may deliver an earlier result instead of starting a new load.
                getActivity().getSupportLoaderManager().initLoader(0, null, this);
            }

            mTracker.trackView("/lineDetails");
        }
    }

    @Override
    public Loader onCreateLoader(int i, Bundle bundle) {
        logger.trace("onCreateLoader");
        progressBar.setVisibility(View.VISIBLE);
        // The current line, which is null on a first load, is passed along with the connection.
        return new LineLoader(mBahnConnector, getActivity().getApplicationContext(), line, connection);
    }

    public void onLineLoaded(Loader loader, Line result) {
        logger.trace("onLoadFinished");
        progressBar.setVisibility(View.GONE);
        // Only a ThrowableLoader can report an error; any other loader is treated as successful.
        Throwable e = getLoadError(loader);
        if (e == null) {
            this.line = result;
            populateStops();
            listView.setVisibility(View.VISIBLE);
        } else {
            hintText.setText(R.string.txt_line_load_error);
            hintText.setVisibility(View.VISIBLE);
            logger.error("error while retreiving line information", e);
        }
    }

    private void populateStops() {
        if (line != null && line.getStops() != null) {
            LineStopAdapter adapter = new LineStopAdapter(line.getStops(), getActivity(), connection);

            listView.setAdapter(adapter);

            // scroll the list so that the stop of the selected connection is centered
            for (final LineStop ls : line.getStops()) {
                Calendar calTime = null;
                // For an arrival connection the stop's arrival time is compared, otherwise its
                // departure time.
                if (connType == ConnTypeEnum.ARRIVAL) calTime = ls.getArrivalTime();
                else calTime = ls.getDepartureTime();

                // A stop matches when its name equals the connection's start, ignoring case, and
                // its time equals the connection's departure time; only the first match is used.
                if (calTime != null && ls.getName().equalsIgnoreCase(connection.getStart()) && calTime.equals(connection.getDepartureTime())) {
                    listView.clearFocus();

                    // Posted so the scroll runs after the list has laid out its rows and has a
                    // height.
                    listView.post(new Runnable() {
                        public void run() {
                            int index = line.getStops().indexOf(ls);
                            // Example: a list 800 px high with rows 100 px high gives height 400
                            // and offset 100, so the stop's row top is placed at 350 and the row
                            // spans 350 to 450, centered. For the last stop the offset is 0 and
                            // its top sits at 400. If no row is laid out yet, nothing scrolls.
                            int height = listView.getHeight() / 2;
                            int offset = 0;
                            View item = listView.getChildAt(0);
                            if (item != null) {
                                offset = index != (line.getStops().size() - 1) ? item.getHeight() : 0;
                                listView.setSelectionFromTop(index, height - offset / 2);
                            }
                        }
                    });

                    break;
                }
            }
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
        logger.trace("onLoaderReset");
        // Shows the progress bar again while the loader's earlier data is no longer available.
        progressBar.setVisibility(View.VISIBLE);
    }

    protected Throwable getLoadError(Loader loader) {
        if (loader instanceof ThrowableLoader)
            return ((ThrowableLoader) loader).getException();

        return null;
    }

}
