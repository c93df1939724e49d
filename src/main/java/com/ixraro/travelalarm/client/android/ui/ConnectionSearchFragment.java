/*
 * Lets the user set up a connection search from one start stop at a chosen date and time, either
 * by departure or by arrival. The state lives in four fields that initFromArguments seeds during
 * onCreateView: a Calendar, the transport Settings, the current Stop and the connection type.
 * Click listeners and the date and time dialog callbacks change that state. refreshViews writes it
 * back to the labels, reloading the settings and favourite data from the DAOs on every resume.
 * startConnectionSearch checks the stop and the settings, then packs them into a
 * ConnectionSearchRequest and opens the results activity.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.app.DatePickerDialog;
import android.app.SearchManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.utils.DateUtil;
import com.ixraro.android.common.utils.StringUtils;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.common.PreferencesDAO;
import com.ixraro.travelalarm.client.android.common.utils.SettingsConverter;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedStopDao;
import com.ixraro.travelalarm.client.android.ui.dialog.DatePickerFragment;
import com.ixraro.travelalarm.client.android.ui.dialog.TimePickerFragment;
import com.ixraro.travelalarm.client.android.ui.dialog.TransTypeDialogFragment;
import com.ixraro.travelalarm.client.android.ui.view.CheckedImageButton;
import com.ixraro.travelalarm.client.android.ui.view.CheckedTextView;
import com.ixraro.travelalarm.common.domain.ConnTypeEnum;
import com.ixraro.travelalarm.common.domain.Settings;
import com.ixraro.travelalarm.common.domain.SettingsDAO;
import com.ixraro.travelalarm.common.domain.Stop;
import com.ixraro.travelalarm.common.resource.ConnectionSearchRequest;

import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

public class ConnectionSearchFragment extends BaseFragment {

    static final AndroidLogger LOG = AndroidLoggerFactory.getLogger(ConnectionSearchFragment.class);

    /**
     * These are filled by the view injector during onCreateView, so they are null before that and
     * after a reset.
     */
    TextView mStartButton;
    TextView mDatePickerButton;
    TextView mTimePickerButton;
    TextView mTransTypesButton;
    TextView mNowButton;
    CheckedImageButton mFavStopButton;
    CheckedTextView mConnTypeDepartureButton;
    CheckedTextView mConnTypeArrivalButton;
    TextView mSearchButton;

    @Inject
    Provider<Calendar> mCalendarProvider;

    @Inject
    SettingsDAO mSettingsDao;

    @Inject
    ExtendedStopDao mStopDao;

    /**
     * Holds the chosen search date and time. The pickers change it in place, and the Now button
     * replaces it with a new instance.
     */
    Calendar calendar;
    Settings settings;
    /**
     * May be null when no stop has been shown yet. startConnectionSearch, the favourite button and
     * the transport-type dialog callback check for this before they use it.
     */
    Stop stop;
    /**
     * If this holds neither ARRIVAL nor DEPARTURE, the switch in setupConnTypeButtons checks
     * neither toggle.
     */
    ConnTypeEnum connType;

    @Inject
    PreferencesDAO preferencesDao;

    /**
     * calendar.set(year, month, day) leaves the hour and minute untouched, so picking a date keeps
     * the chosen time. monthOfYear is zero-based, as Calendar expects.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            calendar.set(year, monthOfYear, dayOfMonth);
            // The dialog can report back after the fragment is detached, and refreshViews then
            // calls getActivity(), which returns null. In that case only the calendar is updated.
            if (isAdded()) {
                refreshViews();
            }
        }
    };

    TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // Only the hour and minute change here, and the seconds and milliseconds keep their
            // earlier values.
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);

            if (isAdded()) {
                refreshViews();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating with a null parent means the root element's layout params are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_connection_search, null);
        ButterKnife.inject(this, view);

        setHasOptionsMenu(true);
        // This must run before the setup calls, because setupConnTypeButtons switches on connType,
        // which is set here.
        initFromArguments(getArguments());
        setupStartAndFavButtons(view);
        setupDatePickerButton(view);
        setupTimePickerButton(view);
        setupNowButton(view);
        setupTransTypesButton(view);
        setupConnTypeButtons(view);
        setupSearchButton(view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void setupSearchButton(View view) {
        // The label is uppercased with the device's default locale.
        mSearchButton.setText(getString(R.string.search).toUpperCase(Locale.getDefault()));
        mSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startConnectionSearch();
            }
        });
    }

    private void setupConnTypeButtons(View view) {
        // The arrival toggle uses the singular of the connections plural, and the departure toggle
        // the singular of departures, each capitalised.
        mConnTypeArrivalButton.setText(StringUtils.capitalize(getResources().getQuantityString(R.plurals.connections, 1)));
        mConnTypeArrivalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Updates the field and saves the choice as the preference that initFromArguments
                // reads next time. It then flips both toggles so that exactly one is checked.
                connType = ConnTypeEnum.ARRIVAL;
                preferencesDao.setPreferredConnType(ConnTypeEnum.ARRIVAL);
                mConnTypeArrivalButton.setChecked(true);
                mConnTypeDepartureButton.setChecked(false);
            }
        });

        mConnTypeDepartureButton.setText(StringUtils.capitalize(getResources().getQuantityString(R.plurals.departures, 1)));
        mConnTypeDepartureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connType = ConnTypeEnum.DEPARTURE;
                preferencesDao.setPreferredConnType(ConnTypeEnum.DEPARTURE);
                mConnTypeArrivalButton.setChecked(false);
                mConnTypeDepartureButton.setChecked(true);
            }
        });

        // Sets the initial toggle from the loaded preference, and the other toggle keeps its state
        // from the layout.
        switch (connType) {
            case ARRIVAL:
                mConnTypeArrivalButton.setChecked(true);
                break;
            case DEPARTURE:
                mConnTypeDepartureButton.setChecked(true);
                break;
        }
    }

    private void setupTransTypesButton(View view) {
        mTransTypesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the current stop, which may be null. When the dialog is
                // clicked, the settings are reloaded from mSettingsDao, not taken from the dialog,
                // and then described on the button.
                TransTypeDialogFragment d = TransTypeDialogFragment.newInstance(stop);
                d.setOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        settings = mSettingsDao.loadSettings();
                        String str = SettingsConverter.describeSettings(getResources(), settings);
                        mTransTypesButton.setText(str);

                        // The reloaded settings are copied onto the in-memory stop only when a
                        // stop is selected.
                        if (stop != null) {
                            ExtendedStopDao.copyToStop(settings, stop);
                        }
                    }
                });
                d.show(getActivity().getSupportFragmentManager(), "transTypesDialog");
            }
        });
    }


    @Override
    public void onStart() {
        LOG.trace("onStart");
        super.onStart();
        // Closes any system search UI that is still open, such as the one the start button opens.
        SearchManager search = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        search.stopSearch();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // mTracker comes from BaseFragment. The view is recorded only when the fragment
            // becomes visible, not when it is hidden.
            mTracker.trackView("/connSearch");
        }
    }

    @Override
    public void onResume() {
        LOG.trace("onResume");
        super.onResume();
        // Reloads the last shown stop on every resume, so a stop chosen while this screen was
        // paused is shown when the user comes back.
        stop = mStopDao.findLastShown();
        refreshViews();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        LOG.trace("onCreateOptionsMenu");
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // MenuHelper handles shared menu items first, and only the items it declines fall through
        // to the superclass.
        if (MenuHelper.handleMenuItem(getActivity(), item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The stop is checked before the settings, so with neither set the user sees only the no-stop
     * message. No activity starts unless both checks pass.
     */
    final void startConnectionSearch() {
        Intent intent = new Intent(getActivity(), ConnectionSearchResultsActivity.class);
        if (stop == null) {
            Toast.makeText(getActivity(), getResources().getString(R.string.search_error_no_stop_selected), Toast.LENGTH_SHORT).show();
        } else if (!SettingsConverter.hasAnyEnabled(settings)) {
            Toast.makeText(getActivity(), getResources().getString(R.string.search_error_no_trans_selected), Toast.LENGTH_SHORT).show();
        } else {

            // The calendar is cloned so that subtracting a minute does not shift the time the
            // labels show. For example, a chosen 14:30 is sent as 14:29, and 00:00 on the 5th
            // becomes 23:59 on the 4th because add carries into the date.
            Calendar dt = (Calendar) calendar.clone();
            dt.add(Calendar.MINUTE, -1);

            ConnectionSearchRequest request = new ConnectionSearchRequest();
            request.setDepartureDate(DateUtil.formatShortDate(dt));
            request.setDepartureTime(DateUtil.formatTime(dt));
            request.setStart(stop.getName());
            request.setStartKey(stop.getKey());
            request.setConnType(connType);
            // The extras are keyed by class name, so the results activity must read them with the
            // same keys.
            intent.putExtra(ConnectionSearchRequest.class.getName(), request);
            intent.putExtra(Stop.class.getName(), stop);
            intent.putExtra(Settings.class.getName(), settings);

            startActivity(intent);
        }
    }

    private void setupTimePickerButton(View view) {
        mTimePickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at the calendar's current hour and minute and reports back
                // through timeSetListener.
                TimePickerFragment f = new TimePickerFragment();
                f.setTimeSetListener(timeSetListener);
                f.setHour(calendar.get(Calendar.HOUR_OF_DAY));
                f.setMinute(calendar.get(Calendar.MINUTE));
                f.show(getActivity().getSupportFragmentManager(), "timePicker");
            }
        });
    }

    private void setupNowButton(View view) {
        mNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces calendar instead of changing it and updates only the date and time
                // labels, not the whole view.
                calendar = mCalendarProvider.get();
                updateDateTimeLabels();
            }
        });
    }

    final void updateDateTimeLabels() {
        mDatePickerButton.setText(DateUtil.formatShortDate(calendar));
        // The time text is followed by a space and the short minute unit string.
        mTimePickerButton.setText(DateUtil.formatTime(calendar) + " " + getActivity().getResources().getString(R.string.shortUnitMinute));
    }

    private void setupDatePickerButton(View view) {
        mDatePickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes both a new calendar from the provider and the current selection, and the
                // picked date comes back through dateSetListener.
                DatePickerFragment f = DatePickerFragment.newInstance(mCalendarProvider.get(), calendar);
                f.setDateSetListener(dateSetListener);
                f.show(getActivity().getSupportFragmentManager(), "datePicker");
            }
        });
    }

    private void setupStartAndFavButtons(View view) {
        mStartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStartButton != null) {
                    // Opens the activity's search UI with an empty initial query, nothing
                    // preselected, no app data and local rather than global search.
                    getActivity().startSearch("", false, null, false);
                }
            }
        });

        mFavStopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stop == null) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.search_error_no_stop_selected), Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getActivity(), StopsActivity.class);
                    intent.putExtra(Stop.class.getName(), stop);
                    // The action name tells StopsActivity to show favourites for the stop passed
                    // as an extra.
                    intent.setAction(StopsActivity.Actions.SHOW_FAVORITES.name());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Rebuilds the display from stored data. If the current stop is a favourite, that favourite's
     * stored transport options overwrite the loaded settings and are saved back through
     * mSettingsDao.update, and the start label shows the favourite's name. Otherwise the label
     * shows the stop's name, or keeps its old text when no stop is selected.
     */
    protected void refreshViews() {
        updateDateTimeLabels();

        settings = mSettingsDao.loadSettings();
        // Cleared first, so the button ends up checked only when findFavorite returns a stop.
        mFavStopButton.setChecked(false);

        Stop res = mStopDao.findFavorite(stop);

        if (res != null) {
            mFavStopButton.setChecked(true);
            ExtendedStopDao.copyToSettings(res, settings);
            mSettingsDao.update(settings.getId(), settings);
            mStartButton.setText(res.getName());
        } else {
            if (stop != null) {
                mStartButton.setText(stop.getName());
            }
        }

        String str = SettingsConverter.describeSettings(getActivity().getResources(), settings);
        // A blank description leaves the button's previous text in place.
        if (!StringUtils.isBlank(str)) {
            mTransTypesButton.setText(str);
        }
    }

    private void initFromArguments(Bundle savedInstanceState) {
        // The calendar from the provider becomes the initial search date and time, and the other
        // three fields come from the DAOs.
        calendar = mCalendarProvider.get();
        settings = mSettingsDao.loadSettings();
        stop = mStopDao.findLastShown();
        connType = preferencesDao.getPreferredConnType();
    }
}
