/*
 * Dialog-styled activity where the user picks a notify-condition delay of 1 to 30 for an Alarm, or
 * picks always. onCreate restores the Alarm, and setupPicker mirrors its delay into the radio
 * group and the number picker, then wires the listeners. Choosing always disables the picker. Done
 * returns the delay as a result extra, where 0 means always.
 */
package com.ixraro.travelalarm.client.android.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.common.PreferencesDAO;
import com.ixraro.travelalarm.client.android.ui.BaseActivity;
import com.ixraro.travelalarm.common.domain.Alarm;

import javax.inject.Inject;

import org.holoeverywhere.widget.NumberPicker;
import org.holoeverywhere.widget.NumberPicker;

@SuppressLint("StringFormatMatches")
public class DelayPickerDialogActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, NumberPicker.OnValueChangeListener {
    private static final AndroidLogger logger = AndroidLoggerFactory.getLogger(DelayPickerDialogActivity.class);

    NumberPicker numberPicker;

    @Inject
    PreferencesDAO preferencesDao;

    TextView title;

    RadioGroup radioGroup;

    RadioButton buttonAlways;

    RadioButton buttonDelay;


    /**
     * Hold a reference to our current alarm passed to this activity for later
     * use after rotation.
     */
    private Alarm alarm;

    /**
     * requestWindowFeature has to come before setContentView, and ButterKnife.inject needs the
     * content view already set.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(1L);
        setContentView(R.layout.delay_picker_dlg);
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
        // On first launch the Alarm comes from the intent extra keyed by its class name. After
        // recreation it comes from the bundle written in onSaveInstanceState. setupPicker
        // dereferences it, so the launching intent must carry it.
        if (savedInstanceState == null) {
            alarm = (Alarm) getIntent().getSerializableExtra(Alarm.class.getName());
        } else {
            alarm = (Alarm) savedInstanceState.getSerializable(Alarm.class.getName());
        }
        setupPicker();
    }

    protected final void setupPicker() {

        numberPicker.setVisibility(View.VISIBLE);
        numberPicker.setMinValue(1);
        numberPicker.setMaxValue(30);

        // A delay of 0 means always: the picker shows 3 but stays disabled until the delay button
        // is chosen.
        if (alarm.getNotifyConditionDelay() == 0) {
            numberPicker.setValue(3);
            numberPicker.setEnabled(false);
            radioGroup.check(buttonAlways.getId());
        } else {
            numberPicker.setValue(alarm.getNotifyConditionDelay());
            numberPicker.setEnabled(true);
            radioGroup.check(buttonDelay.getId());
        }

        numberPicker.setOnValueChangedListener(this);
        numberPicker.setOnLongPressUpdateInterval(100L);
        numberPicker.setWrapSelectorWheel(false);

        ((TextView) findViewById(R.id.btn_done)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps the checked button to a delay: always gives 0, delay gives the picker
                // value, and no checked button keeps 0. For example, delay checked with the picker
                // at 5 returns DELAY = 5.
                int checkedButton = radioGroup.getCheckedRadioButtonId();
                int delay = 0;
                if (checkedButton == buttonAlways.getId()) {
                    delay = 0;
                } else if (checkedButton == buttonDelay.getId()) {
                    delay = numberPicker.getValue();
                }
                Intent intent = new Intent();
                intent.putExtra(DelayPickerDialogActivity$Results.DELAY.name(), delay);
                DelayPickerDialogActivity.this.setResult(RESULT_OK, intent);
                DelayPickerDialogActivity.this.finish();
            }
        });

        // Registered only after the check calls above, so those calls do not fire
        // onCheckedChanged; the picker's enabled state was set by hand instead.
        radioGroup.setOnCheckedChangeListener(this);
        // Sets the initial label, because setValue ran before the value listener was attached.
        updateDelayLabel(numberPicker.getValue());
    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        updateDelayLabel(newVal);
    }

    private void updateDelayLabel(int delay) {
        // The plural form is chosen by delay and the same number fills the pattern, so 1 and 5 can
        // use different wording.
        buttonDelay.setText(String.format(getResources().getQuantityString(R.plurals.alarm_delay_summary_pattern, delay), delay));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the group's checked id rather than checkedId; both name the newly checked button
        // here.
        int checkedButton = radioGroup.getCheckedRadioButtonId();
        if (checkedButton == buttonAlways.getId()) {
            numberPicker.setEnabled(false);
        } else if (checkedButton == buttonDelay.getId()) {
            numberPicker.setEnabled(true);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Uses the same key that onCreate reads back after recreation.
        outState.putSerializable(Alarm.class.getName(), alarm);
        super.onSaveInstanceState(outState);
    }
}
