/*
 * Shows a dialog-style screen where the user picks how many minutes before an effective departure
 * time the alarm should ring, and returns that number. onCreate inflates the layout, binds the
 * views, reads the launching Intent's extras in loadParameters, and then configures the picker and
 * hint texts in setupViews. That order matters because setupViews reads the fields that
 * loadParameters fills. While the picker moves, onValueChange recomputes alarmTime from
 * effDepartureTime and refreshes the shown time. The OK button sends the picker value back under
 * Results.ALARM_TIME.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.utils.DateUtil;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.common.domain.ConnTypeEnum;

import java.util.Calendar;

import org.holoeverywhere.widget.NumberPicker;
import org.holoeverywhere.widget.NumberPicker.OnValueChangeListener;

@SuppressLint("StringFormatMatches")
public class AlarmTimePickerActivity extends BaseActivity implements OnValueChangeListener {

	/**
	 * These are the extras keys read by loadParameters; callers pass each constant's name() as the
	 * key.
	 */
	public enum Parameters {
		TITLE,
	    PICKER_WRAP,
		PICKER_MIN_VAL,
		PICKER_MAX_VAL,
		PICKER_INIT_VAL,
		PICKER_EFF_DEPARTURE_TIME,
		CONN_TYPE
	}

	/**
	 * ALARM_TIME carries the chosen minute offset as an int, not a time.
	 */
	public enum Results {
		ALARM_TIME
	}

	private static final AndroidLogger logger = AndroidLoggerFactory.getLogger(AlarmTimePickerActivity.class);

	private static final Integer defaultMaxValue = 10;

	////////////////////////////////////////////////////////////////
	// Model
	////////////////////////////////////////////////////////////////

	private String title;

	/**
	 * This is the departure instant the offset counts back from. It is set only from the extras
	 * and is never changed afterwards.
	 */
	private Calendar effDepartureTime;

	/**
	 * Holds effDepartureTime minus the picker's minutes. It is recalculated from the departure
	 * time on every change, so offsets never accumulate.
	 */
	private Calendar alarmTime;

	private Object connType;


	////////////////////////////////////////////////////////////////
	// GUI
	////////////////////////////////////////////////////////////////
	@InjectView(R.id.num_picker_dialog_alarm_start_label) TextView mHintAlarmStartLabel;
	@InjectView(R.id.num_picker_dialog_alarm_start) TextView mHintAlarmStart;

	@InjectView(R.id.num_picker_dialog_dep_time) TextView mHintDepTime;
	@InjectView(R.id.num_picker_dialog_dep_time_label) TextView mHintDepTimeLabel;

	@InjectView(R.id.num_picker_dialog_num_picker_label) TextView mHintNumPickerLabel;
	@InjectView(R.id.num_picker_button_ok) TextView buttonOk;

	@InjectView(R.id.num_picker_dialog_num_picker_holo) NumberPicker mNumberPickerHolo;

	////////////////////////////////////////////////////////////////
	// Parameters with default values
	////////////////////////////////////////////////////////////////

	private boolean wrapPicker = false;
	/**
	 * These fallback bounds and start value are kept when an extra is absent, because
	 * loadParameters passes the current field as the getInt default.
	 */
	private Integer minValue = 0;
	private Integer maxValue = defaultMaxValue;
	private Integer initValue = 1;

	////////////////////////////////////////////////////////////////
	// Publics
	////////////////////////////////////////////////////////////////

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Window features have to be requested before setContentView, so these calls come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.requestWindowFeature((long) Window.FEATURE_NO_TITLE);

		setContentView(R.layout.view_alarm_time_picker);
		super.onCreate(savedInstanceState);
		ButterKnife.inject(this);
		
		Bundle parameters = getIntent().getExtras();
		loadParameters(parameters);
		setupViews();
        setTitle(title);
	
	}

	protected final void setupViews() {
		mNumberPickerHolo.setVisibility(View.VISIBLE);

		mNumberPickerHolo.setMinValue(minValue);
		mNumberPickerHolo.setMaxValue(maxValue);
		// The bounds are set before the value, so the picker judges initValue against the
		// requested range rather than its previous one.
		mNumberPickerHolo.setValue(this.initValue);
		mNumberPickerHolo.setOnValueChangedListener(this);
		mNumberPickerHolo.setOnLongPressUpdateInterval(100);
		mNumberPickerHolo.setWrapSelectorWheel(wrapPicker);
		

		buttonOk.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent intent = new Intent();
				// Only the raw minute count is returned, not alarmTime, so the caller has to
				// derive the alarm time itself.
				intent.putExtra(Results.ALARM_TIME.name(), mNumberPickerHolo.getValue());
				setResult(RESULT_OK, intent);
				finish();
			}
		});

		mHintAlarmStartLabel.setText(getString(R.string.AlarmTimePickerActivity_hint_alarmStartLabel));
		mHintAlarmStart.setText(DateUtil.formatTime(alarmTime));

		mHintDepTime.setText(DateUtil.formatTime(effDepartureTime));

		// The arrival case gets its own labels; every other connection type falls through to the
		// departure wording.
		if (connType == ConnTypeEnum.ARRIVAL) {
			mHintDepTimeLabel.setText(getString(R.string.AlarmTimePickerActivity_hint_depTimeLabel_arrival));
			String minutesLabel = getResources().getQuantityString(R.plurals.minute, 1);
			String numPickerLabelText = String.format(getResources().getString(R.string.AlarmTimePickerActivity_hint_numPickerLabel), minutesLabel);
			mHintNumPickerLabel.setText(numPickerLabelText);
		} else {
			mHintDepTimeLabel.setText(getString(R.string.AlarmTimePickerActivity_hint_depTimeLabel_departure));
			String minutesLabel = getResources().getQuantityString(R.plurals.minutes, 1);
			String numPickerLabelText = String.format(getResources().getString(R.string.AlarmTimePickerActivity_hint_numPickerLabel), minutesLabel);
			mHintNumPickerLabel.setText(numPickerLabelText);
		}
	}

	protected void updateTimeText() {
		mHintAlarmStart.setText(DateUtil.formatTime(alarmTime));
    }

	protected void loadParameters(Bundle parameters) {
		if (parameters != null) {
			title = parameters.getString(Parameters.TITLE.name());
			wrapPicker = parameters.getBoolean(Parameters.PICKER_WRAP.name(), wrapPicker);
			initValue = parameters.getInt(Parameters.PICKER_INIT_VAL.name(), initValue);
			minValue = parameters.getInt(Parameters.PICKER_MIN_VAL.name(), minValue);
			maxValue = parameters.getInt(Parameters.PICKER_MAX_VAL.name(), maxValue);
            effDepartureTime = (Calendar) parameters.getSerializable(Parameters.PICKER_EFF_DEPARTURE_TIME.name());
            alarmTime = (Calendar) effDepartureTime.clone();
            alarmTime.setTimeInMillis(effDepartureTime.getTimeInMillis());
            // For example, a departure at 08:30 with initValue 15 gives an initial alarm of 08:15.
            // The clone keeps the departure calendar's time zone and settings, and setTimeInMillis
            // copies the instant again.
            alarmTime.add(Calendar.MINUTE, -initValue);

			// valueOf needs the extra to hold the exact name of a ConnTypeEnum constant, or it
			// throws.
			connType = ConnTypeEnum.valueOf(parameters.getString(Parameters.CONN_TYPE.name()));

			logger.debug("initModel: wrap: {}, initial: {}, min: {}, max: {}",
					wrapPicker, initValue, minValue, maxValue);
		}
	}

	/**
	 * alarmTime is reset to the departure instant before subtracting, so moving the picker from 5
	 * to 10 yields departure minus 10 minutes, not minus 15.
	 */
	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        alarmTime.setTimeInMillis(effDepartureTime.getTimeInMillis());
		alarmTime.add(Calendar.MINUTE, - newVal);
        updateTimeText();
	}
}
