/*
 * Shows one transit connection with its alarm settings and lets the user create a new alarm or
 * save, delete or deactivate an existing one. onViewCreated reads the action from the arguments,
 * loadFromBundle resolves the Connection and Alarm against the database and builds defaults for a
 * new alarm, and setupListeners attaches listener classes that edit the shared alarm, weekdays and
 * preference fields directly. Menu items are looked up in onCreateOptionsMenu, and
 * onPrepareOptionsMenu calls updateViews, so the screen is drawn only once the menu exists. Edits
 * stay in the in-memory alarm until createAlarm or saveAlarm hands it to TravelAlarmService, and
 * launchAndFinish then returns to the alarms tab. The refresh item restarts a ConnectionLoader
 * whose result replaces the connection and redraws the screen, and Otto events report speech
 * errors and user messages.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.format.DateUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.squareup.otto.Subscribe;
import com.ixraro.android.common.comm.SendUtils;
import com.ixraro.android.common.exception.UnexpectedException;
import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.utils.DateUtil;
import com.ixraro.android.common.utils.IntentUtils;
import com.ixraro.android.common.utils.Pair;
import com.ixraro.android.common.utils.StringUtils;
import com.ixraro.android.common.utils.Weekday;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.TravelAlarmApp;
import com.ixraro.travelalarm.client.android.activity.MainTabActivity;
import com.ixraro.travelalarm.client.android.activity.MainTabActivity;
import com.ixraro.travelalarm.client.android.common.PreferencesDAO;
import com.ixraro.travelalarm.client.android.common.exception.ExceptionHandler;
import com.ixraro.travelalarm.client.android.common.utils.ConnectionUtils;
import com.ixraro.travelalarm.client.android.common.utils.ConnectionUtils$ConnectionStatus;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedAlarmDao;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedConnectionDao;
import com.ixraro.travelalarm.client.android.core.service.NotifyUserEvent;
import com.ixraro.travelalarm.client.android.core.service.RemoteReportingBackgroundService;
import com.ixraro.travelalarm.client.android.core.service.TravelAlarmService;
import com.ixraro.travelalarm.client.android.core.service.notification.TextToSpeechErrorEvent;
import com.ixraro.travelalarm.client.android.core.service.notification.TextToSpeechService;
import com.ixraro.travelalarm.client.android.ui.adapter.ConnectionPresentationHelper;
import com.ixraro.travelalarm.client.android.ui.anim.AnimationUtils;
import com.ixraro.travelalarm.client.android.ui.dialog.DelayPickerDialogActivity$Results;
import com.ixraro.travelalarm.client.android.ui.dialog.MessageDialogActivity;
import com.ixraro.travelalarm.client.android.ui.dialog.SelectWeekdaysDialogFragment;
import com.ixraro.travelalarm.client.android.ui.loader.ConnectionLoader;
import com.ixraro.travelalarm.client.android.ui.loader.ThrowableLoader;
import com.ixraro.travelalarm.client.android.ui.utils.CroutonUtils;
import com.ixraro.travelalarm.client.android.ui.utils.StyleableSpannableStringBuilder;
import com.ixraro.travelalarm.client.android.ui.utils.UiUtils;
import com.ixraro.travelalarm.client.android.ui.viewholders.ConnectionAndAlarmsViewHolder;
import com.ixraro.travelalarm.common.domain.Alarm;
import com.ixraro.travelalarm.common.domain.AlarmStatusEnum;
import com.ixraro.travelalarm.common.domain.CheckResultEnum;
import com.ixraro.travelalarm.common.domain.ConnTypeEnum;
import com.ixraro.travelalarm.common.domain.Connection;
import com.ixraro.travelalarm.common.domain.RepeatModeEnum;

import de.keyboardsurfer.android.widget.crouton.Configuration;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * LoaderCallbacks is implemented raw, so loader data arrives as Object and is cast in
 * onLoadFinished.
 */
@SuppressLint("ValidFragment")
public class ConnectionDetailsFragment extends BaseFragment implements LoaderManager.LoaderCallbacks {

    /**
     * Package-visible so ConnectionDetailsFragment$1 can log the deleted alarm through it.
     */
    static final AndroidLogger logger = AndroidLoggerFactory.getLogger(ConnectionDetailsFragment.class);
    @Inject
    TextToSpeechService mTextToSpeechService;
    /**
     * Package-visible working state shared with the listener classes. connection is the displayed
     * connection and is replaced by loadFromBundle and by loader results. alarm is the copy that
     * every control edits until it is created or saved.
     */
    Connection connection;
    Alarm alarm;
    @Inject
    Context context;
    @Inject
    TravelAlarmService mTravelAlarmService;
    @Inject
    ExtendedConnectionDao mConnectionDao;
    @Inject
    ExtendedAlarmDao mAlarmDao;
    /**
     * Raw Provider. Each get is cast to Calendar and read as the current time, both for a new
     * alarm's start and for the relative texts in updateAlarmTimes.
     */
    @Inject
    Provider mCalendarProvider;
    @Inject
    PreferencesDAO preferencesDao;
    @Inject
    ExceptionHandler mExceptionHandler;
    @Inject
    ConnectionPresentationHelper mPresentationHelper;
    /**
     * Bound to the main looper, so the delayed reset posted after a speech error runs on the UI
     * thread that owns the checkbox.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The view fields stay null until ButterKnife fills them in onCreateView. Both the listener
     * classes and the update methods read them.
     */
    TextView connLabel;
    TextView startDate;
    TextView startTime;
    TextView startTimeEff;
    TextView destText;
    TextView startTimeRelative;
    TextView platformText;
    TextView connNameText;
    TextView connStartText;
    TextView connStatusText;
    TextView connMessageText;
    Button notifyDelayButton;
    TextView notifyDelayNotUntilText;
    TextView notifyDelayAfterText;
    TextView lastCheckText;
    TextView nextCheckText;
    TextView alarmLabel;
    CheckBox repeatCheckbox;
    RadioButton repeatDailyButton;
    RadioButton repeatWeeklyButton;
    RadioButton repeatWeekdaysButton;
    TextView userMessageLabel;
    TextView userMessageTitle;
    TextView userMessageText;
    CheckBox trackingEnabledCheckbox;
    CheckBox speechNotificationCheckbox;
    ImageButton speechSettingsButton;
    View checksDivider;
    TextView connTitleText;
    TextView alarmTimeText;
    Button alarmTimeButton;
    ImageView trackingHelpIcon;
    RelativeLayout trackingGroup;
    TextView delayReasonText;
    View userMessageContent;
    View commonSettingsView;
    /**
     * The weekdays chosen for the WEEKDAYS repeat mode, derived from the alarm at the end of
     * loadFromBundle. The weekday dialog listener adds and removes entries and rewrites the
     * alarm's repeat pattern from this set.
     */
    Set weekdays;
    /**
     * Overwritten from the alarms on-off preference when an existing alarm is shown; false
     * triggers the tracking-disabled crouton.
     */
    private boolean showHint = true;
    /**
     * Filled only by setupListeners. While it is empty, updateRepeatButtons and the show and hide
     * helpers loop over nothing.
     */
    private Map radioButtonsByMode = new HashMap<RepeatModeEnum, RadioButton>();
    /**
     * The menu items are null until onCreateOptionsMenu runs, and updateViews dereferences them;
     * this is why drawing is driven from onPrepareOptionsMenu.
     */
    private MenuItem createMenuItem;
    private MenuItem deleteMenuItem;
    private MenuItem refreshMenuItem;
    private MenuItem saveMenuItem;
    private MenuItem deactivateMenuItem;
    private MenuItem shareMenuItem;
    /**
     * Set from saved state, then from the arguments. loadFromBundle switches it to SHOW_ALARM when
     * the connection turns out to be stored already.
     */
    private ConnectionDetailsFragment$Action action;
    /**
     * Derived from the resolved connection in loadFromBundle and used for picker extras and toast
     * texts.
     */
    private ConnTypeEnum connType;
    private ImageView refreshIcon;
    private String connDisplayName;
    private String connTypeLabel;

    /**
     * A non-null result is cast to Connection. The loader and the value go to
     * applyLoadedConnection, which also checks the loader for an error.
     */
    @Override
    public void onLoadFinished(Loader loader, Object arg1) {
        Connection connection = arg1 != null ? (Connection) arg1 : null;
        applyLoadedConnection(loader, connection);
    }

    /**
     * Only the action is restored here. onViewCreated runs later and replaces it when the ACTION
     * string in the arguments matches one of the two actions.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        logger.trace("onCreate");

        if (savedInstanceState != null) {
            action = ConnectionDetailsFragment$Action.valueOf(savedInstanceState.getString("action"));
        }
    }

    /**
     * The layout is inflated without a parent. ButterKnife.inject binds every view field here, so
     * nothing may touch those fields before this call.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        logger.trace("onCreateView");

        final View view = inflater.inflate(R.layout.fragment_conn_details, null);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        logger.trace("onViewCreated {}", args);

        // The arguments must be present and hold an ACTION string, or this throws
        // NullPointerException. SHOW_ALARM is matched by prefix, so any value starting with it
        // counts, while CREATE_ALARM must match exactly. Any other value leaves the action as
        // onCreate restored it.
        if (args.getString(ConnectionDetailsFragment$Param.ACTION.name())
                .startsWith(ConnectionDetailsFragment$Action.SHOW_ALARM.name())) {
            action = ConnectionDetailsFragment$Action.SHOW_ALARM;
        } else if (args.getString(ConnectionDetailsFragment$Param.ACTION.name())
                .equals(ConnectionDetailsFragment$Action.CREATE_ALARM.name())) {
            action = ConnectionDetailsFragment$Action.CREATE_ALARM;
        }

        // loadFromBundle may send the user back to the alarms tab. Listeners are attached only
        // when a connection was resolved and the fragment is not being removed.
        loadFromBundle(args);
        if (connection != null && !isRemoving()) {
            setupListeners(view);
        }

        // Asking for an options menu leads to onCreateOptionsMenu and then onPrepareOptionsMenu,
        // whose updateViews call fills the screen.
        setHasOptionsMenu(true);
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * The service is asked to deactivate only when tracking is active. The screen still returns to
     * the alarms tab and the event is tracked either way. getTrackingActive is unboxed here, so it
     * must not be null.
     */
    private void deactivateAlarm() {
        if (alarm.getTrackingActive()) {
            mTravelAlarmService.deactivateAlarm(alarm);
            Toast.makeText(getActivity().getApplicationContext(),
                    getResources().getString(R.string.stop_tracking_toast_message), Toast.LENGTH_SHORT).show();
        }
        returnToAlarms();
        mTracker.trackEvent("alarms", "deactivate", "connDetails", 0, false);
    }

    /**
     * Nothing happens unless a connection and an alarm exist and the repeat settings are valid. An
     * invalid WEEKDAYS choice keeps the user on the screen with the toast from isRepeatValid.
     */
    private void saveAlarm() {
        logger.trace("onButtonSaveAlarm");
        if (connection != null && alarm != null && isRepeatValid()) {
            final Alarm savedAlarm = mTravelAlarmService.updateAndRescheduleAlarm(alarm, connection);
            // The service's return value is passed back as the SAVED_ALARM extra even when it is
            // null; only a non-null result refreshes the times before leaving.
            if (savedAlarm != null) {
                updateAlarmTimes();
            }
            final Intent intent = buildAlarmsTabIntent();
            intent.putExtra(ConnectionDetailsFragment$Result.SAVED_ALARM.name(), savedAlarm);
            launchAndFinish(intent);
        }
    }

    /**
     * Only the WEEKDAYS mode is checked: with no day selected it shows a toast and returns false,
     * and every other mode is valid. RepeatModeEnum.valueOf throws IllegalArgumentException if the
     * stored mode string names no constant.
     */
    private Boolean isRepeatValid() {
        Boolean result = true;
        final RepeatModeEnum repeatMode = RepeatModeEnum.valueOf(alarm.getRepeatMode());
        if (repeatMode == RepeatModeEnum.WEEKDAYS) {
            if (weekdays.isEmpty()) {
                Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.select_checkdays_toast_message), Toast.LENGTH_LONG)
                        .show();
                result = false;
            }
        }
        return result;
    }

    /**
     * Requires both a connection and an alarm. The positive button of ConnectionDetailsFragment$1
     * performs the deletion, so nothing is deleted here.
     */
    private void confirmDelete() {
        if (connection != null && alarm != null) {
            new ConnectionDetailsFragment$1(this, R.string.delete_alarm_dialog_title, R.string.delete_alarm_dialog_message, R.string.yes, android.R.string.cancel)
                    .show(getSherlockActivity().getSupportFragmentManager(), "deleteAlarm");
        }
    }

    /**
     * Each listener keeps a reference to this fragment and works on its fields directly. The radio
     * buttons enter radioButtonsByMode here, so the repeat buttons follow the alarm's mode only
     * after this method has run.
     */
    private void setupListeners(final View view) {
        alarmTimeButton.setOnClickListener(new ConnectionDetailsFragment$2(this));
        notifyDelayButton.setOnClickListener(new ConnectionDetailsFragment$3(this));
        repeatCheckbox.setOnClickListener(new ConnectionDetailsFragment$4(this));
        radioButtonsByMode.put(RepeatModeEnum.DAILY, repeatDailyButton);
        repeatDailyButton.setOnClickListener(new ConnectionDetailsFragment$5(this));
        radioButtonsByMode.put(RepeatModeEnum.WEEKLY, repeatWeeklyButton);
        repeatWeeklyButton.setOnClickListener(new ConnectionDetailsFragment$6(this));
        radioButtonsByMode.put(RepeatModeEnum.WEEKDAYS, repeatWeekdaysButton);
        repeatWeekdaysButton.setOnClickListener(new ConnectionDetailsFragment$7(this));
        repeatWeekdaysButton.setOnLongClickListener(new ConnectionDetailsFragment$8(this));
        trackingEnabledCheckbox.setOnCheckedChangeListener(new ConnectionDetailsFragment$9(this));
        trackingHelpIcon.setOnClickListener(new ConnectionDetailsFragment$10(this));
        speechNotificationCheckbox.setOnClickListener(new ConnectionDetailsFragment$11(this));
        // Registering the context menu is what lets the pre-Honeycomb branch of
        // ConnectionDetailsFragment$12 open it with openContextMenu.
        registerForContextMenu(speechSettingsButton);
        speechSettingsButton.setOnClickListener(new ConnectionDetailsFragment$12(this));
        // Without an attached activity no refresh icon is created, and the loading indicator calls
        // then receive null.
        if (getActivity() != null) {
            refreshIcon = UiUtils.createRefreshIcon(getActivity());
        }
        commonSettingsView.setOnClickListener(new ConnectionDetailsFragment$13(this));
    }

    /**
     * Inflates the same settings_menu as the popup in ConnectionDetailsFragment$12, so both routes
     * end in handleMenuItem.
     */
    @Override
    public void onCreateContextMenu(final ContextMenu menu, final View view, final ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);
        getActivity().getMenuInflater().inflate(R.menu.settings_menu, menu);
    }

    /**
     * Only the speech-sounds item does anything: it opens SpeechNotificationPreferenceActivity
     * with the connection as a Serializable extra keyed by the Connection class name. Every item
     * id returns true, so the click is always consumed.
     */
    boolean handleMenuItem(final android.view.MenuItem item) {
        switch (item.getItemId()) {
            case R.id.sm_select_speech_sounds:
                final Intent i = new Intent(getActivity(), SpeechNotificationPreferenceActivity.class);
                i.putExtra(Connection.class.getName(), connection);
                startActivity(i);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onContextItemSelected(final android.view.MenuItem item) {
        if (handleMenuItem(item)) {
            return true;
        }
        return super.onContextItemSelected(item);
    }

    /**
     * The dialog receives this fragment's weekdays set itself. ConnectionDetailsFragment$14
     * updates that set, the button text and the alarm's repeat pattern on every tick, so the alarm
     * reflects the choice before the dialog closes.
     */
    @SuppressWarnings("unchecked")
    final void showWeekdaysDialog() {
        final SelectWeekdaysDialogFragment dialog = new SelectWeekdaysDialogFragment();
        dialog.setSelectedWeekdays(weekdays);
        dialog.setWeekdayChoiceListener(new ConnectionDetailsFragment$14(this));

        dialog.show(getSherlockActivity().getSupportFragmentManager(), "deleteAlarm");
    }

    /**
     * The service returns a Pair with the allowed minimum and maximum alarm time for the effective
     * departure. An empty pair means no alarm time is possible, and only a toast is shown.
     */
    final void pickAlarmTime() {
        Pair minMax = mTravelAlarmService.calculateNextTrip(connection.getEffectiveDepartureTime());

        if (minMax.isEmpty()) {
            String message = String.format(getString(R.string.connection_cant_be_set_toast_message),
                    ConnectionUtils.getCapitalizedSingularName(getResources(), connType));

            Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_LONG).show();
        } else {
            // The picker receives the current alarm time as its start value, together with the
            // range and the departure data. Its answer comes back to onActivityResult with request
            // code 10.
            Intent intent = new Intent(getActivity().getApplicationContext(), AlarmTimePickerActivity.class);

            intent.putExtra(AlarmTimePickerActivity.Parameters.TITLE.name(), getString(R.string.pick_alarm_time_activity_title));
            intent.putExtra(AlarmTimePickerActivity.Parameters.PICKER_INIT_VAL.name(), alarm.getAlarmTime());
            intent.putExtra(AlarmTimePickerActivity.Parameters.PICKER_MIN_VAL.name(), (Serializable) minMax.getFirst());
            intent.putExtra(AlarmTimePickerActivity.Parameters.PICKER_MAX_VAL.name(), (Serializable) minMax.getSecond());
            intent.putExtra(AlarmTimePickerActivity.Parameters.PICKER_EFF_DEPARTURE_TIME.name(), this.connection.getEffectiveDepartureTime());
            intent.putExtra(AlarmTimePickerActivity.Parameters.CONN_TYPE.name(), connType.name());

            startActivityForResult(intent, 10);
        }
    }

    /**
     * Redraws the whole screen from connection and alarm. It runs from onPrepareOptionsMenu,
     * setAlarmTime and applyLoadedConnection, and needs both the bound views and the menu items.
     */
    public void updateViews() {
        logger.trace("updateViews");
        updateConnectionViews(connection);

        // hasAlarm comes from the same departure check, with argument 10, that loadFromBundle uses
        // to decide on its existing-alarm crouton.
        boolean hasAlarm = mConnectionDao.isDeparturePassed(connection, 10);

        // updateAlarmFields enables the alarm controls first, and the CREATE branch below may
        // disable them again, so these two steps must keep this order.
        updateAlarmFields();

        final ActionBar actionBar = getSherlockActivity().getSupportActionBar();
        actionBar.setSubtitle(null);

        // In create mode with the departure check true, every input is disabled and the create
        // item is not made visible. Otherwise the create title is set and the create item is
        // shown.
        if (action == ConnectionDetailsFragment$Action.CREATE_ALARM) {
            if (hasAlarm) {
                setAlarmControlsEnabled(false);
                repeatCheckbox.setEnabled(false);
                trackingEnabledCheckbox.setEnabled(false);
                trackingEnabledCheckbox.setFocusable(false);
                speechNotificationCheckbox.setEnabled(false);
                speechNotificationCheckbox.setFocusable(false);
                alarmTimeButton.setEnabled(false);
                alarmTimeButton.setFocusable(false);
                getSherlockActivity().getSupportActionBar().setTitle(R.string.activity_conn_alarms_title);
            } else {
                actionBar.setTitle(R.string.activity_conn_details_title_create);
                createMenuItem.setVisible(true);
            }
        } else if (action == ConnectionDetailsFragment$Action.SHOW_ALARM) {
            // For an existing alarm the save and delete items are shown and updateDeactivateItem
            // decides the deactivate item. A NOT_FOUND check result reveals the warning box.
            saveMenuItem.setVisible(true);
            deleteMenuItem.setVisible(true);
            updateDeactivateItem(connection, alarm);
            nextCheckText.setVisibility(View.VISIBLE);
            updateNotFoundState();
            actionBar.setTitle(R.string.activity_conn_details_title_control);
        }

        // Runs last because it can make checksDivider visible again after updateConnectionViews
        // has hidden it.
        updateAlarmTimes();
    }

    /**
     * Net result across the branches: the item is visible, titled deactivate_alarm_item, exactly
     * when tracking is active, and in both other cases it ends hidden. getTrackingActive is
     * unboxed here, so it must not be null.
     */
    private void updateDeactivateItem(Connection connection, Alarm alarm) {
        if (!alarm.getTrackingActive() && !mTravelAlarmService.hasConnection(connection)) {
            deactivateMenuItem.setVisible(false);
        } else {
            deactivateMenuItem.setVisible(true);
            if (alarm.getTrackingActive()) {
                deactivateMenuItem.setTitle(R.string.deactivate_alarm_item);
            } else {
                deactivateMenuItem.setVisible(false);
            }
        }
    }

    private void updateAlarmFields() {
        setAlarmControlsEnabled(true);
        alarmTimeButton.setEnabled(true);
        // The button shows the alarm time followed by the o_clock string; for example, 15 becomes
        // "15 " plus that string.
        alarmTimeButton.setText(alarm.getAlarmTime().toString() + " " + getString(R.string.o_clock));
        String connName = ConnectionUtils.getSingularName(getResources(), connection);
        String alarmTimeToString = String.format(getString(R.string.pick_time_depart_label), connName);
        alarmTimeText.setText(alarmTimeToString);
        userMessageLabel.setText(getString(R.string.user_message_label).toUpperCase(Locale.getDefault()));
        connLabel.setText(connName.toUpperCase(Locale.getDefault()));
        alarmLabel.setText(getString(R.string.alarm_label).toUpperCase(Locale.getDefault()));

        // A delay of 0 shows the hint and hides the not-until text. Any other value, say 5, picks
        // the plural form for 5, formats 5 into it and shows the not-until text.
        if (alarm.getNotifyConditionDelay().intValue() == 0) {
            notifyDelayButton.setText(R.string.pick_notify_delay_hint);
            notifyDelayNotUntilText.setVisibility(View.GONE);
            notifyDelayAfterText.setText(getString(R.string.pick_notify_any_delay_text));
        } else {
            notifyDelayButton.setText(String.format(
                    getResources().getQuantityString(R.plurals.o_minutes_notify_delay, alarm.getNotifyConditionDelay().intValue()),

                    alarm.getNotifyConditionDelay()));
            notifyDelayNotUntilText.setVisibility(View.VISIBLE);
            notifyDelayAfterText.setText(getString(R.string.pick_notify_delay_no_delay_text));
        }

        // This setChecked fires the tracking checkbox's OnCheckedChangeListener when the state
        // changes, which also stores the value as the preferred tracking setting. The speech
        // checkbox uses a click listener, so its setChecked writes no preference.
        trackingEnabledCheckbox.setChecked(alarm.getTrackingEnabled());
        speechNotificationCheckbox.setChecked(alarm.getSpeechNotificationEnabled());

        // OFF unchecks the repeat box and every other mode checks it; updateRepeatButtons then
        // shows or hides the radio buttons to match.
        if (RepeatModeEnum.valueOf(alarm.getRepeatMode()) == RepeatModeEnum.OFF) {
            repeatCheckbox.setChecked(false);
        } else {
            repeatCheckbox.setChecked(true);
        }

        updateRepeatButtons();
        updateTrackingCheckbox();
    }

    /**
     * A null connection is reported as a trace but not stopped here. useNextAlarm comes from the
     * departure check with argument -1; when true, it hides the delay reason and the refresh and
     * share items.
     */
    private void updateConnectionViews(Connection connection) {
        logger.trace("updateViews {}", connection);
        if (connection == null) {
            RemoteReportingBackgroundService.sendTrace("Alarms_Refresh_Conn_Null");
        }
        ConnectionUtils$ConnectionStatus connectionStatus = ConnectionUtils.getConnectionStatus(connection);
        boolean useNextAlarm = mConnectionDao.isDeparturePassed(connection, -1);
        // Binding must come before the status switch, because it writes the delay reason text
        // whose blankness updateDelayReason checks.
        bindConnectionAndAlarms(connection, connectionStatus);

        // Canceled and delayed connections ask for the delay reason to be shown and the others
        // hide it; updateDelayReason still hides a blank reason.
        switch (connectionStatus) {
            case CANCELED:
                updateDelayReason(View.VISIBLE);
                break;
            case DELAYED:
                updateDelayReason(View.VISIBLE);
                break;
            case NO_INFO:
                updateDelayReason(View.GONE);
                break;
            case ON_TIME:
                updateDelayReason(View.GONE);
                break;
            default:
                break;
        }

        updateChecksVisibility(connection, useNextAlarm, connectionStatus);

        if (useNextAlarm) {
            delayReasonText.setVisibility(View.GONE);
            refreshMenuItem.setVisible(false);
            shareMenuItem.setVisible(false);
        }
    }

    /**
     * The holder wraps this fragment's own views, so ConnectionPresentationHelper can fill them
     * from the connection and the alarm.
     */
    public void bindConnectionAndAlarms(Connection connection, final ConnectionUtils$ConnectionStatus connectionStatus) {
        ConnectionAndAlarmsViewHolder holder = new ConnectionAndAlarmsViewHolder();

        holder.setLeftTop(startDate);
        holder.setDepartureTime(startTime);
        holder.setEffectiveDepartureTime(startTimeEff);
        holder.setRelativeDepartureTime(startTimeRelative);
        holder.setDest(destText);
        holder.setName(connNameText);
        holder.setStart(connStartText);
        holder.setPlatform(platformText);
        holder.setMessage(connMessageText);
        holder.setStatus(connStatusText);

        mPresentationHelper.bindConnectionAndAlarm(holder, connection, alarm);

        // For every status except DELAYED, the start date written by the helper is replaced by the
        // day and month of the planned departure in the primary text color.
        if (connectionStatus != ConnectionUtils$ConnectionStatus.DELAYED) {
            updateStartDate(connection);
        }

        delayReasonText.setText(connection.getDelayReason());
        // The title combines the colored history label, a separator and history_label_subtext
        // formatted with the name of this.connection, the field rather than the parameter.
        StyleableSpannableStringBuilder text = new StyleableSpannableStringBuilder(context);
        text.appendColored(R.color.apptheme_aqua, R.string.history_label).append(" - ")
                .append(String.format(getString(R.string.history_label_subtext, ConnectionUtils.getSingularName(getResources(), this.connection))));
        connTitleText.setText(text);
    }

    /**
     * Only the flag is read: when it is true the message text and the divider are hidden, though
     * updateAlarmTimes may show the divider again.
     */
    private void updateChecksVisibility(final Connection connection, final boolean hasAlarms, final ConnectionUtils$ConnectionStatus connectionStatus) {
        if (hasAlarms) {
            connMessageText.setVisibility(View.GONE);
            checksDivider.setVisibility(View.GONE);
        }
    }

    private void updateStartDate(final Connection connection) {
        startDate.setTextColor(mPresentationHelper.getTextColorPrimary());
        startDate.setText(DateUtil.formatDayMonth(connection.getDepartureTime()));
        startDate.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the chosen time in the alarm and redraws the screen. The value is also stored as the
     * preferred time, which loadFromBundle uses for the next new alarm when it lies in the allowed
     * range or no range exists.
     */
    public void setAlarmTime(final int alarmTime) {
        alarm.setAlarmTime(alarmTime);
        updateViews();
        preferencesDao.setAlarmTime(alarmTime);
    }
    /**
     * When some activity can handle ACTION_INSTALL_TTS_DATA, the error dialog offers that action;
     * otherwise it only shows the message. One second later ConnectionDetailsFragment$15 turns
     * speech notification off in the checkbox, the alarm and the preference.
     */
    @com.squareup.otto.Subscribe
    public void onTextToSpeechError(TextToSpeechErrorEvent event) {

        if (IntentUtils.hasActivityForAction(context, TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA)) {
            MessageDialogActivity.showWithActions(getActivity(), context.getString(R.string.tts_error),
                    event.getMessage(),
                    context.getString(R.string.try_install_tts),
                    TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
        } else {
            MessageDialogActivity.show(getActivity(), context.getString(R.string.tts_error),
                    event.getMessage());
        }

        handler.postDelayed(new ConnectionDetailsFragment$15(this), 1000);
        mTracker.trackEvent("tts", "init", "failed", 0, false);
    }
    /**
     * A crouton uses the event's duration and appears in toast_view_container. A toast is long
     * only when the duration is exactly 5000, so 3000 and 6000 both give a short toast. Other
     * media are ignored.
     */
    @com.squareup.otto.Subscribe
    public void onNotifyUserEvent(NotifyUserEvent event) {
        logger.trace("onNotifyUserEvent : {}", event);

        switch (event.getMedium()) {
            case CROUTON:
                final Configuration conf = new Configuration.Builder().setDuration(event
                        .getDuration()).build();
                Crouton.makeText(getActivity(),
                        event.getUserMessage(), Style.INFO,
                        R.id.toast_view_container).setConfiguration(conf).show();
                break;
            case TOAST:
                Toast.makeText(getActivity(), event.getUserMessage(),
                        event.getDuration() == 5000 ? Toast.LENGTH_LONG
                                : Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * A blank reason text hides the view whatever visibility was requested; otherwise the
     * requested visibility is applied.
     */
    private void updateDelayReason(final int visibility) {
        if (StringUtils.isBlank(delayReasonText.getText().toString())) {
            delayReasonText.setVisibility(View.GONE);
        } else {
            delayReasonText.setVisibility(visibility);
        }
    }

    /**
     * The checkbox is only ever made visible here, never hidden. ConnectionDetailsFragment$9 calls
     * this after storing the same value in the alarm, so setChecked finds the state unchanged, the
     * listener does not fire again, and the calls do not recurse.
     */
    final void updateTrackingCheckbox() {
        if (alarm.getTrackingEnabled()) {
            trackingEnabledCheckbox.setChecked(true);
            trackingEnabledCheckbox.setVisibility(View.VISIBLE);
        } else {
            trackingEnabledCheckbox.setChecked(false);
        }
    }

    /**
     * Only reveals the warning; a check result other than NOT_FOUND leaves the box as it was.
     */
    private void updateNotFoundState() {
        if (CheckResultEnum.valueOf(alarm.getCheckResult()) == CheckResultEnum.NOT_FOUND) {
            userMessageContent.setVisibility(View.VISIBLE);
            userMessageText.setText(R.string.alarm_removed_message);
            userMessageTitle.setText(R.string.warning_label);
        }
    }

    /**
     * OFF hides all three radio buttons. Any other mode shows them, checks the one stored under
     * that mode and unchecks the rest. A mode with no entry in radioButtonsByMode leaves every
     * button unchecked.
     */
    final void updateRepeatButtons() {
        final RepeatModeEnum mode = RepeatModeEnum.valueOf(alarm.getRepeatMode());

        if (mode == RepeatModeEnum.OFF) {
            hideRepeatButtons();
        } else {
            showRepeatButtons();
            for (final RepeatModeEnum rme : (Set<RepeatModeEnum>) radioButtonsByMode.keySet()) {
                final RadioButton rb = (RadioButton) radioButtonsByMode.get(rme);
                if (rme == mode) {
                    rb.setChecked(true);
                    logger.trace("State {} checked.", rme);
                } else {
                    rb.setChecked(false);
                    logger.trace("State {} unchecked.", rme);

                }
            }
        }
    }

    private void showRepeatButtons() {
        for (final RadioButton rb : (Collection<RadioButton>) radioButtonsByMode.values()) {
            rb.setVisibility(View.VISIBLE);
        }

        // Showing the buttons also refreshes the weekdays button text from the current selection.
        final String text = formatWeekdays(weekdays);
        repeatWeekdaysButton.setText(text);
    }

    private void hideRepeatButtons() {
        for (final RadioButton rb : (Collection<RadioButton>) radioButtonsByMode.values()) {
            rb.setVisibility(View.GONE);
        }

    }

    /**
     * The alarm time button is left out; updateAlarmFields and updateViews enable and disable it
     * themselves.
     */
    private void setAlarmControlsEnabled(final boolean enabled) {
        alarmTimeText.setEnabled(enabled);
        notifyDelayButton.setEnabled(enabled);
        notifyDelayButton.setFocusable(enabled);
        notifyDelayAfterText.setEnabled(enabled);
        notifyDelayNotUntilText.setEnabled(enabled);
    }

    private String formatCalendarDate(final Calendar cal) {
        return DateUtil.formatWithLabel(cal, getString(R.string.year_2_digit));
    }

    /**
     * nextCheckText and connTitleText stay visible only while the alarm start lies after now and
     * the status is neither INACTIVE nor DISABLED; the title also needs active tracking.
     * AlarmStatusEnum.valueOf throws IllegalArgumentException for an unknown status string.
     */
    private void updateAlarmTimes() {
        final AlarmStatusEnum alarmStatus = AlarmStatusEnum.valueOf(alarm.getAlarmStatus());
        final Calendar now = (Calendar) mCalendarProvider.get();
        final Calendar startDate = alarm.getStart();

        if (startDate.after(now)) {
            if (alarmStatus != AlarmStatusEnum.INACTIVE && alarmStatus != AlarmStatusEnum.DISABLED) {
                nextCheckText.setVisibility(View.VISIBLE);
                checksDivider.setVisibility(View.VISIBLE);
                if (alarm.getTrackingActive()) {
                    connTitleText.setVisibility(View.VISIBLE);
                    checksDivider.setVisibility(View.VISIBLE);
                } else {
                    connTitleText.setVisibility(View.GONE);
                }

            } else {
                nextCheckText.setVisibility(View.GONE);
                connTitleText.setVisibility(View.GONE);
            }
        } else {
            nextCheckText.setVisibility(View.GONE);
            connTitleText.setVisibility(View.GONE);
        }

        // The last-check line is hidden when no check has happened yet. It is shown with a
        // relative time when the service reports the connection active, and left as it was
        // otherwise.
        if (connection.getLastChecked() == null) {

            lastCheckText.setVisibility(View.GONE);

        } else {
            if (mTravelAlarmService.isActive(connection)) {

                lastCheckText.setVisibility(View.VISIBLE);
                checksDivider.setVisibility(View.VISIBLE);

                CharSequence prettyTimeCur = DateUtils.getRelativeTimeSpanString(connection.getLastChecked()
                        .getTimeInMillis(), now.getTimeInMillis(), DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);

                lastCheckText.setText(getString(R.string.last_check_prefix) + " " + prettyTimeCur);

            }
        }
        if (startDate != null) {
            nextCheckText.setText(formatCalendarDate(startDate));
            // With active tracking, the next check is a span relative to now; for example, an
            // alarm start five minutes ahead gives a phrase for five minutes in the future.
            // Otherwise it is an absolute time, with a today prefix for today and with weekday and
            // date for other days.
            if (alarm.getTrackingActive() != null && alarm.getTrackingActive()) {
                CharSequence prettyTimeCur = DateUtils.getRelativeTimeSpanString(startDate.getTimeInMillis(), now.getTimeInMillis(),
                        DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);
                nextCheckText.setText(getString(R.string.text_next_check_prefix) + " " + prettyTimeCur);

            } else {
                String prettyTimeCur = "";

                if (DateUtils.isToday(startDate.getTimeInMillis())) {
                    prettyTimeCur = getString(R.string.today) + " "
                            + DateUtils.formatDateTime(getActivity(), startDate.getTimeInMillis(), DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_TIME);
                } else {
                    prettyTimeCur = DateUtils.formatDateTime(getActivity(), startDate.getTimeInMillis(), DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_TIME
                            | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_DATE);
                }

                nextCheckText.setText(getString(R.string.text_check_from_prefix) + " " + prettyTimeCur + " " + getString(R.string.year_2_digit));
            }

        }
    }

    /**
     * Checks the database again by key, so a connection stored since the screen opened only
     * produces the exists toast and the user stays on the screen. Otherwise the alarm is created
     * and tracked with its repeat mode and time. It is then handed back as the SAVED_ALARM extra
     * of the alarms tab intent.
     */
    private void createAlarm() {
        logger.debug("onButtonCreate");

        if (connection != null && isRepeatValid()) {
            final Connection existingConn = mConnectionDao.findByKey(connection);
            if (existingConn != null) {
                ConnTypeEnum connType = ConnTypeEnum.valueOf(existingConn.getConnType());
                Toast.makeText(
                        context,
                        context.getResources().getString(R.string.connection_exists_toast_message,
                                ConnectionUtils.getSingularName(getResources(), connType)), Toast.LENGTH_LONG).show();
            } else {

                mTracker.trackEvent("alarms", "create", alarm.getRepeatMode(), alarm.getAlarmTime(), false);

                mTravelAlarmService.createAlarm(alarm, connection);
                Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.creating_alarm_toast_message), Toast.LENGTH_SHORT).show();

                final Intent intent = buildAlarmsTabIntent();
                intent.putExtra(ConnectionDetailsFragment$Result.SAVED_ALARM.name(), alarm);
                launchAndFinish(intent);
            }
        }

    }

    /**
     * The arguments carry Connection and Alarm as Serializable values keyed by their class names.
     * A connection with an id is replaced by its stored copy when one exists. One without an id is
     * looked up by key, and a stored match switches the screen to that connection's alarm.
     */
    protected void loadFromBundle(Bundle args) {
        connection = (Connection) args.getSerializable(Connection.class.getName());
        Alarm alarm = (Alarm) args.getSerializable(Alarm.class.getName());

        this.alarm = alarm;

        logger.trace("conn : {}, alarm : {}", connection, this.alarm);

        // Without a connection, an error toast is shown and the user returns to the alarms tab.
        // connType, weekdays and the rest stay unset, and onViewCreated then skips the listeners.
        if (connection == null) {
            logger.error("state not allowed : conn is null");
            Toast.makeText(context, R.string.unknown_error_toast_message, Toast.LENGTH_LONG).show();

            returnToAlarms();
        } else {
            if (connection.getId() != 0) {
                final Connection existingConn = mConnectionDao.findById(connection.getId());
                if (existingConn != null) {
                    connection = existingConn;
                }
            } else {
                final Connection existingConn = mConnectionDao.findByKey(connection);

                // the connection is already stored: show its alarm instead of creating a new one
                if (existingConn != null) {

                    ConnTypeEnum connType = ConnTypeEnum.valueOf(existingConn.getConnType());
                    Toast.makeText(
                            context,
                            context.getResources().getString(R.string.connection_exists_toast_message,
                                    ConnectionUtils.getSingularName(getResources(), connType)), Toast.LENGTH_LONG).show();

                    // The local alarm now holds the stored one. The SHOW_ALARM case below reads
                    // its id, and only there does this.alarm take the reloaded value.
                    alarm = mAlarmDao.findByConnectionId(existingConn.getId());

                    if (alarm == null) {
                        throw new UnexpectedException("Alarm must not be null");
                    }

                    // The status of the connection passed in is copied onto the stored one before
                    // the service updates it, so the screen shows the stored connection with the
                    // status it was opened with.
                    existingConn.setStatus(connection.getStatus());
                    mTravelAlarmService.updateConnection(alarm, existingConn);
                    connection = existingConn;
                    action = ConnectionDetailsFragment$Action.SHOW_ALARM;
                }
            }

            connType = ConnTypeEnum.valueOf(connection.getConnType());
            connDisplayName = ConnectionUtils.getSingularName(getResources(), connection);
            connTypeLabel = ConnectionUtils.getPluralName(getResources(), connType);
            // action must be set by now; a null action makes this switch throw
            // NullPointerException.
            switch (action) {
                case CREATE_ALARM:
                    // A fresh alarm starts at now with status NEW, repeat OFF and check result
                    // NONE. It takes its tracking and speech defaults from the preferences that
                    // the checkbox listeners write.
                    this.alarm = new Alarm();
                    Integer prefAlarmTime = preferencesDao.getAlarmTime();
                    Pair minMax = mTravelAlarmService.calculateNextTrip(connection.getEffectiveDepartureTime());
                    // The preferred time is used inside the allowed range, or when there is no
                    // range (an empty pair, which pickAlarmTime reports). Otherwise the midpoint
                    // is taken with integer halving: min 10 and max 25 give 10 + 7 = 17.
                    if (minMax.isEmpty() || prefAlarmTime >= (Integer) minMax.getFirst() && prefAlarmTime <= (Integer) minMax.getSecond()) {
                        this.alarm.setAlarmTime(prefAlarmTime);
                    } else {
                        int med = (Integer) minMax.getFirst()
                                + Math.abs(Math.round(((Integer) minMax.getSecond() - (Integer) minMax.getFirst()) / 2));
                        this.alarm.setAlarmTime(med);
                    }

                    this.alarm.setStart((Calendar) mCalendarProvider.get());
                    this.alarm.setAlarmStatus(AlarmStatusEnum.NEW.toString());
                    this.alarm.setRepeatMode(RepeatModeEnum.OFF.toString());
                    this.alarm.setCheckResult(CheckResultEnum.NONE.toString());

                    final Boolean trackingEnabled = preferencesDao.getPreferredTrackConnections();
                    this.alarm.setTrackingEnabled(trackingEnabled);
                    final Boolean speechNotificationEnabled = preferencesDao.getPreferredSpeechNotification();
                    this.alarm.setSpeechNotificationEnabled(speechNotificationEnabled);
                    // Zero is the value that updateAlarmFields shows with the any-delay text.
                    this.alarm.setNotifyConditionDelay(0);

                    // When the departure check with 10 is true, the check without an argument
                    // chooses between an endless expired-alarm crouton and a long existing-alarm
                    // crouton.
                    if (mConnectionDao.isDeparturePassed(connection, 10)) {
                        if (mConnectionDao.isDeparturePassed(connection)) {

                            CroutonUtils.showCrouton(getActivity(),
                                    String.format(getResources().getString(R.string.expired_alarm_exists), connDisplayName, connTypeLabel),
                                    Configuration.DURATION_INFINITE, R.id.toast_view_container);
                        } else {
                            final String message = String.format(getResources().getString(R.string.existing_alarm_crouton_message), connDisplayName, connTypeLabel);
                            CroutonUtils.showCrouton(getActivity(), message, Configuration.DURATION_LONG, R.id.toast_view_container);
                        }

                    }
                    break;
                case SHOW_ALARM:
                    // Requires a non-null alarm, either from the arguments or from the lookup
                    // above. A missing stored alarm sends the user back and leaves this.alarm as
                    // the passed copy.
                    final Alarm existing = mAlarmDao.findById(alarm.getId());
                    if (existing == null) {
                        logger.debug("Alarm was deleted in the mean time, so we finish this activity : {}", this.alarm);
                        returnToAlarms();
                    } else {
                        this.alarm = existing;
                    }
                    // A false on-off preference shows the tracking-disabled crouton.
                    showHint = preferencesDao.getAlarmsOnOffSwitch();
                    if (!showHint) {
                        CroutonUtils.showCrouton(getActivity(), getString(R.string.tracking_disabled_title_alarms),
                                Configuration.DURATION_SHORT, R.id.toast_view_container);
                    }
                    break;
                default:
                    break;
            }

            // Runs after either case, so the weekday set matches the alarm that is finally shown.
            weekdays = ExtendedAlarmDao.getRepeatDays(this.alarm);

            logger.debug("Connection details : {}, {}", this.connection, this.alarm);
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // action and alarm must both be non-null here. onCreate reads the action back from the
        // "action" key.
        outState.putString("action", action.toString());
        outState.putInt("alarmTime", alarm.getAlarmTime());
        super.onSaveInstanceState(outState);
    }

    final void returnToAlarms() {
        launchAndFinish(buildAlarmsTabIntent());
    }

    /**
     * The host activity is finished right after the intent starts, so getActivity must not be null
     * when this runs.
     */
    private void launchAndFinish(final Intent intent) {
        startActivity(intent);
        getActivity().finish();
    }

    private Intent buildAlarmsTabIntent() {
        final Intent intent = new Intent(getActivity().getApplicationContext(), MainTabActivity.class);
        // CLEAR_TOP removes activities above an existing MainTabActivity, and the FRAGMENT extra
        // names the alarms tab to show.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("FRAGMENT", MainTabActivity.Tab.ALARMS.name());
        return intent;
    }

    /**
     * The output order follows the o_week_days_long array, not the set: days with ordinals 4 and 0
     * give names[0] + " " + names[4]. An empty set gives the select_weekdays prompt instead, and
     * an ordinal past the end of the array is skipped.
     */
    String formatWeekdays(final Set weekdays) {
        Set weekdayNumbers = new HashSet();
        Iterator iterator = weekdays.iterator();
        while (iterator.hasNext()) {
            Weekday day = (Weekday) iterator.next();
            weekdayNumbers.add(day.ordinal());
        }

        String selectedWeekdays = "";
        if (weekdays.isEmpty()) {
            selectedWeekdays = getResources().getString(R.string.select_weekdays);
        } else {
            String[] weekdayNames = getResources().getStringArray(R.array.o_week_days_long);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < weekdayNames.length; i++) {
                if (weekdayNumbers.contains(i)) {
                    if (sb.length() != 0) {
                        sb.append(" ");
                    }
                    sb.append(weekdayNames[i]);
                }
            }

            selectedWeekdays = sb.toString();
        }
        return selectedWeekdays;
    }

    /**
     * Redraws the screen whenever the menu is prepared, which happens after onCreateOptionsMenu
     * has stored the items that updateViews needs.
     */
    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        updateViews();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // All six items are looked up after inflating, and updateViews and the loader callbacks
        // use them without null checks.
        inflater.inflate(R.menu.connection_details_menu, menu);

        refreshMenuItem = menu.findItem(R.id.conn_refresh_item);
        createMenuItem = menu.findItem(R.id.create_alarm_item);
        deleteMenuItem = menu.findItem(R.id.delete_alarm_item);
        saveMenuItem = menu.findItem(R.id.save_alarm_item);
        deactivateMenuItem = menu.findItem(R.id.stop_tracking_alarm_item);
        shareMenuItem = menu.findItem(R.id.share_connection_item);
    }

    @Override
    public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
        boolean handled;

        // The alarm actions run their method and still pass the item to super; refresh and share
        // are handled here alone.
        switch (item.getItemId()) {
            case R.id.create_alarm_item:
                createAlarm();
                handled = super.onOptionsItemSelected(item);
                break;
            case R.id.save_alarm_item:
                saveAlarm();
                handled = super.onOptionsItemSelected(item);
                break;
            case R.id.delete_alarm_item:
                confirmDelete();
                handled = super.onOptionsItemSelected(item);
                break;
            case R.id.stop_tracking_alarm_item:
                deactivateAlarm();
                handled = super.onOptionsItemSelected(item);
                break;
            case R.id.conn_refresh_item:
                final LoaderManager lam = getActivity().getSupportLoaderManager();
                // Restarting loader 1 with this fragment as callbacks goes through onCreateLoader,
                // which shows the spinner, and ends in onLoadFinished.
                lam.restartLoader(1, null, this);
                handled = true;
                break;
            case R.id.share_connection_item:
                shareConnection();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    /**
     * The generic share_status_text covers statuses without their own case, such as NO_INFO.
     * ON_TIME, DELAYED and CANCELED replace it with a specific template, and the delayed one
     * includes the connection's status string.
     */
    private void shareConnection() {
        if (connection != null) {
            final ConnectionUtils$ConnectionStatus status = ConnectionUtils.getConnectionStatus(connection);
            ConnectionUtils.getConnTypeString(getResources(), this.connection);
            final String connTypeLabel = ConnectionUtils.getConnTypeLabel(getResources(), this.connection);
            final String singularName = ConnectionUtils.getSingularName(getResources(), this.connection);
            final String start = this.connection.getStart();

            // The connection name is made of name, type label and destination joined by spaces.
            final String connName = this.connection.getName() + " " + connTypeLabel + " "
                    + this.connection.getDestination();

            final String departureTime = DateUtil.formatTime(this.connection.getEffectiveDepartureTime());
            String connStatusText = getString(R.string.share_status_text, singularName, connName, start,
                    departureTime);
            switch (status) {
                case ON_TIME:
                    connStatusText = String.format(getString(R.string.share_status_onschedule_text), connName,
                            singularName + " " + start, departureTime);
                    break;
                case DELAYED:
                    connStatusText = String.format(getString(R.string.share_status_delayed_text), connName,
                            connection.getStatus(), singularName + " " + start, departureTime);
                    break;
                case CANCELED:
                    connStatusText = getString(R.string.share_status_cancelled_text, connName, singularName + " "
                            + start, departureTime);
                    break;
                default:
                    break;

            }

            // The app hint is appended after ". ". For example, a 120-character status text leaves
            // 18 characters for the hint within the 140 limit; a longer hint means only the status
            // text is sent.
            String appUrl = getString(R.string.app_store_url);
            String completeMessage = connStatusText + ". " + String.format(getString(R.string.share_app_hint), appUrl);

            // the app hint is only added while the message stays within 140 characters
            if (completeMessage.length() <= 140) {
                SendUtils.sendText(getActivity(), completeMessage);
            } else {
                SendUtils.sendText(getActivity(), connStatusText);
            }
            mTracker.trackEvent("alarms", "share", "", 0, false);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 10 comes from pickAlarmTime and 20 from the delay button in
        // ConnectionDetailsFragment$3; cancelled results change nothing.
        switch (requestCode) {
            case 10:
                if (resultCode != Activity.RESULT_CANCELED) {
                    final int time = data.getIntExtra(AlarmTimePickerActivity.Results.ALARM_TIME.name(), -1);

                    // A missing time extra yields -1, and only values above zero are taken, so
                    // both 0 and -1 leave the alarm unchanged.
                    if (time > 0) {
                        logger.debug("result from number picker: {}", time);
                        setAlarmTime(time);
                    }
                }
                break;
            case 20:
                if (resultCode != Activity.RESULT_CANCELED) {
                    final int delayMinutes = data.getIntExtra(DelayPickerDialogActivity$Results.DELAY.name(), -1);

                    // The delay is stored as returned, so a missing extra stores -1, and the alarm
                    // fields are then redrawn from it.
                    alarm.setNotifyConditionDelay(delayMinutes);
                    updateAlarmFields();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        logger.trace("onCreateLoader");

        // The loading indicator started here is stopped in applyLoadedConnection.
        AnimationUtils.showLoadingIndicator(context, refreshIcon, refreshMenuItem);

        mTracker.trackEvent("alarms", "refresh", TravelAlarmApp.Caller.CONN_DETAILS_SCREEN.name(), 0, false);

        // The loader is given the connection shown now and the travel alarm service.
        ConnectionLoader loader = new ConnectionLoader(getActivity(), connection, mTravelAlarmService);

        return loader;
    }

    private Throwable getLoaderError(final Loader loader) {
        Throwable error = null;

        // Only a ThrowableLoader can report an exception; any other loader yields null, which
        // counts as success.
        if (loader instanceof ThrowableLoader) {
            final ThrowableLoader dataLoader = (ThrowableLoader) loader;
            error = dataLoader.getException();
        }
        return error;
    }

    /**
     * Stops the spinner, then hands a loader exception to the exception handler. On success with a
     * non-null result it replaces the connection and redraws; a null result without an error
     * changes nothing.
     */
    public void applyLoadedConnection(final Loader loader, Connection connection) {
        logger.trace("onLoadFinished");
        AnimationUtils.hideLoadingIndicator(refreshIcon, refreshMenuItem);

        Throwable exception = getLoaderError(loader);
        if (exception == null) {
            if (connection != null) {
                this.connection = connection;
                updateViews();
            }
        } else {
            mExceptionHandler.handleException(getActivity(), exception, logger);
        }
    }

    @Override
    public void onLoaderReset(final Loader loader) {
    }

}
