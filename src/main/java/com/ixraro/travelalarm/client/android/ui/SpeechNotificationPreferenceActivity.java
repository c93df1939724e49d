/*
 * Shows and edits the speech-notification settings with a live preview. onCreate takes the
 * Connection passed in the launching intent, or builds a sample one, and asks
 * SpeechNotificationService for its speech message parts. initViews then fills the labels,
 * restores the saved choices from PreferencesDAO and attaches listeners that write each change
 * back. Checkbox changes rebuild the spoken preview text, the play button has the service speak
 * the connection, and text-to-speech error events appear as a crouton.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;
import com.google.common.base.Strings;
import com.squareup.otto.Subscribe;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.logging.Logger;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.common.PreferencesDAO;
import com.ixraro.travelalarm.client.android.core.service.notification.ConnectionSpeechMessage;
import com.ixraro.travelalarm.client.android.core.service.notification.SpeechNotificationAlarmsEnum;
import com.ixraro.travelalarm.client.android.core.service.notification.SpeechNotificationService;
import com.ixraro.travelalarm.client.android.core.service.notification.TextToSpeechErrorEvent;
import com.ixraro.travelalarm.client.android.ui.utils.CroutonUtils;
import com.ixraro.travelalarm.common.domain.ConnTypeEnum;
import com.ixraro.travelalarm.common.domain.Connection;

import java.util.Calendar;

import javax.inject.Inject;

public class SpeechNotificationPreferenceActivity extends BaseActivity {


    static final Logger logger = AndroidLoggerFactory.getLogger(SpeechNotificationPreferenceActivity.class);

    @Inject
    PreferencesDAO preferencesDao;

    TextView speechMessageView;

    ImageButton play;

    TextView connName;
    CheckBox connDest;
    CheckBox connDeptime;
    TextView connStatusMessage;

    RadioGroup speechNotificationAlarms;
    RadioButton speechNotificationAlarmsAll;
    RadioButton speechNotificationAlarmsInitial;

    /**
     * The connection being previewed, set once in onCreate and read by the preview text and the
     * play button.
     */
    Connection connection;

    @Inject
    SpeechNotificationService speechNotificationService;

    /**
     * Message parts built once from the connection; the labels filled from them are not rebuilt
     * when settings change.
     */
    private ConnectionSpeechMessage connectionSpeechMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar ab = getSupportActionBar();
        ab.setTitle(R.string.speech_settings_title);
        ab.setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.preference_notification_speech);
        // The layout must be set first, because view injection finds the views inside it.
        ButterKnife.inject(this);

        Connection con = (Connection)getIntent().getSerializableExtra(Connection.class.getName());

        if(con == null) {
            // sample connection for the preview when none was passed in
            connection = new Connection();
            connection.setName("ICE 787");
            connection.setConnType(ConnTypeEnum.DEPARTURE.name());
            connection.setStart("Stuttgart Hbf");
            connection.setDestination("Berlin Hbf");
            connection.setStatus("+15");

            // The sample departs two and a half hours from now; for example, created at 09:00 it
            // departs at 11:30.
            Calendar depTime = Calendar.getInstance();
            depTime.add(Calendar.MINUTE, 30);
            depTime.add(Calendar.HOUR, 2);
            connection.setDepartureTime(depTime);
        } else {
            connection = con;
        }

        // Built after connection is assigned, since initViews reads these parts.
        connectionSpeechMessage = speechNotificationService.buildSpeechMessage(connection);

        initViews();

        mTracker.trackView("/speechNotificationPrefs");
    }

    private void initViews() {

        connName.setText("… "+connectionSpeechMessage.getName() + " …");

        connDest.setText("… "+connectionSpeechMessage.getTypeLabel()+" " + connectionSpeechMessage.getDestination() +" …");
        connDest.setChecked(preferencesDao.getSpeechNotificationSpeakDest());
        connDest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // The preference is stored before updateSpeechText runs, so the preview is rebuilt
                // after the new value is saved.
                preferencesDao.setSpeechNotificationSpeakDest(checked);
                updateSpeechText();
            }
        });

        connDeptime.setText("… "+connectionSpeechMessage.getDepartureLabel()+ " " + connectionSpeechMessage.getDepartureTime()+" …");
        connDeptime.setChecked(preferencesDao.getSpeechNotificationSpeakDeptime());
        connDeptime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                preferencesDao.setSpeechNotificationSpeakDeptime(checked);
                updateSpeechText();
            }
        });

        connStatusMessage.setText("… "+connectionSpeechMessage.getStatus());

        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                speechNotificationService.talkToUser(connection);

            }
        });

        // Runs once here so the preview is filled before any checkbox changes.
        updateSpeechText();


        String notificationAlarmPreference = preferencesDao.getSpeechNotificationAlarms();


        // With no stored value, neither radio button is checked; a stored string that is not an
        // enum constant makes valueOf throw IllegalArgumentException.
        if(!Strings.isNullOrEmpty(notificationAlarmPreference)) {
            SpeechNotificationAlarmsEnum val = SpeechNotificationAlarmsEnum.valueOf(notificationAlarmPreference);
            switch (val) {
                case ALL:
                    speechNotificationAlarms.check(speechNotificationAlarmsAll.getId());
                    break;
                case ONLY_INITIAL:
                    speechNotificationAlarms.check(speechNotificationAlarmsInitial.getId());
                    break;
                default:
                    break;
            }
        }

        // The listener is attached after the saved choice is restored, so restoring does not write
        // the same value back.
        speechNotificationAlarms.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // ids of the "only initial" and "all" radio buttons
                switch (checkedId) {
                    case R.id.pref_notification_speech_alarms_only_initial:
                        preferencesDao.setSpeechNotificationAlarms(SpeechNotificationAlarmsEnum.ONLY_INITIAL.name());
                        break;
                    case R.id.pref_notification_speech_alarms_all:
                        preferencesDao.setSpeechNotificationAlarms(SpeechNotificationAlarmsEnum.ALL.name());
                        break;
                    // Any other id, including -1 when the group is cleared, leaves the stored
                    // preference unchanged.
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Asks the service for the full spoken text and shows it in double quotes; both checkbox
     * listeners call this after saving their preference.
     */
    final void updateSpeechText() {
        String val = speechNotificationService.getSpeechText(connection);
        speechMessageView.setText("\""+val +"\"");
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate simply closes this screen.
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Subscribe
    public void onTextToSpeechError(TextToSpeechErrorEvent e) {
        CroutonUtils.showCrouton(SpeechNotificationPreferenceActivity.this, e.getMessage(), -1);
    }



}
