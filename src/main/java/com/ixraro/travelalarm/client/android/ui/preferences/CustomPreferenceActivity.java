/*
 * Shows the app's settings screen from the settings XML, then adds a common-settings category
 * holding an About entry. Clicks on the threshold and speech entries open their own activities.
 * While the activity is started it listens to the shared preferences, and a change to the sound or
 * threshold key refreshes that entry's summary. Injection happens in onCreate before any summary
 * is built, because both summary methods read injected fields.
 */
package com.ixraro.travelalarm.client.android.ui.preferences;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.actionbarsherlock.view.MenuItem;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.logging.Logger;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.common.PreferencesDAO;
import com.ixraro.travelalarm.client.android.common.PreferencesDAO$Preferences;
import com.ixraro.travelalarm.client.android.common.modules.DependencyManager;
import com.ixraro.travelalarm.client.android.common.utils.RingtoneHelper;
import com.ixraro.travelalarm.client.android.ui.AppInfoActivity;
import com.ixraro.travelalarm.client.android.ui.SpeechNotificationPreferenceActivity;

import javax.inject.Inject;

public class CustomPreferenceActivity extends SherlockPreferenceActivity implements OnSharedPreferenceChangeListener {

    /**
     * Actions this activity sends to itself through an intent; the only one opens the app info
     * screen.
     */
    enum Action {
        LAUNCH_APP_INFO
    }

    static final Logger logger = AndroidLoggerFactory.getLogger(CustomPreferenceActivity.class);
    /**
     * Kept so onPreferenceTreeClick can recognise the entry by reference. updateThresholdSummary
     * also writes its summary.
     */
    Preference thresholdPreference;
    private ActionBar actionBar;
    private Preference speechPreference;

    @Inject
    PreferencesDAO preferencesDao;

    @Inject
    RingtoneHelper ringtoneHelper;

    /*
     * (non-Javadoc)
     * 
     * @see android.preference.PreferenceActivity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.menu_settings);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // inject dependencies
        DependencyManager.getInstance().inject(this);

        // Load the preferences from an XML resource
        addPreferencesFromResource(R.xml.settings);

        final PreferenceScreen root = getPreferenceScreen();

        thresholdPreference = findPreference(PreferencesDAO$Preferences.MENU_NOTIFICATION_THRESHOLD.name());
        speechPreference = findPreference("MENU_NOTIFICATION_SPEECH");

        final PreferenceCategory pc = new PreferenceCategory(this);
        pc.setTitle(R.string.group_common_settings);
        root.addPreference(pc);

        final PreferenceScreen aboutPreference = getPreferenceManager().createPreferenceScreen(this);
        final Intent intent = new Intent(this, CustomPreferenceActivity.class);
        // The intent targets this same activity with the LAUNCH_APP_INFO action. Only onNewIntent
        // checks that action, so AppInfoActivity opens when the intent reaches an existing
        // instance through onNewIntent.
        intent.setAction(Action.LAUNCH_APP_INFO.name());
        aboutPreference.setIntent(intent);
        aboutPreference.setTitle(R.string.pref_about);
        aboutPreference.setSummary(R.string.pref_about_summary);
        pc.addPreference(aboutPreference);

        setPreferenceScreen(root);

        // update summaries
        updateSoundSummary();
        // Both updates run after injection and after the entries above exist, since they read
        // preferencesDao, ringtoneHelper and thresholdPreference.
        updateThresholdSummary();

    }

    /*
     * (non-Javadoc)
     * 
     * @see android.app.Activity#onStart()
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so summaries follow only the changes made
        // while the activity is started.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.preference.PreferenceActivity#onStop()
     */
    @Override
    protected void onStop() {
        super.onStop();
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.preference.PreferenceActivity#onNewIntent(android.content.Intent)
     */
    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        logger.debug("new intent : {}", intent);

        // The null check comes first because intents without an action also arrive here. Any
        // action other than LAUNCH_APP_INFO is only logged.
        if (intent.getAction() != null && intent.getAction().equals(Action.LAUNCH_APP_INFO.name())) {
            startActivity(new Intent(this, AppInfoActivity.class));

        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * android.preference.PreferenceActivity#onPreferenceTreeClick(android.preference
     * .PreferenceScreen, android.preference.Preference)
     */
    @Override
    public boolean onPreferenceTreeClick(final PreferenceScreen preferenceScreen, final Preference preference) {

        // if preference is threshold, intent
        if (preference == thresholdPreference) {
            // Both entries are matched by reference against the objects found in onCreate.
            startActivity(new Intent(this, NotificationThresholdPreferenceActivity.class));
        } else if (preference == speechPreference) {
            startActivity(new Intent(this, SpeechNotificationPreferenceActivity.class));

        }

        // super is still called for every click, including these two, and its result is returned.
        return super.onPreferenceTreeClick(preferenceScreen, preference);

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.actionbarsherlock.app.SherlockPreferenceActivity#onOptionsItemSelected(com
     * .actionbarsherlock.view.MenuItem)
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        boolean result = false;

        switch (item.getItemId()) {
            // The action bar's home button, enabled in onCreate, just closes this screen.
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

    /*
     * (non-Javadoc)
     * 
     * @see
     * android.content.SharedPreferences.OnSharedPreferenceChangeListener#onSharedPreferenceChanged
     * (android.content.SharedPreferences, java.lang.String)
     */
    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        // The key is compared with enum constant names, so the XML keys must equal those names for
        // the summaries to refresh. Any other key changes nothing.
        if (key.equals(PreferencesDAO$Preferences.MENU_NOTIFICATION_SOUND.name())) {
            updateSoundSummary();
        }
        if (key.equals(PreferencesDAO$Preferences.MENU_NOTIFICATION_THRESHOLD.name())) {
            updateThresholdSummary();
        }
    }

    private void updateThresholdSummary() {
        // The value is read on the calling thread and captured as a final for the Runnable.
        // runOnUiThread runs it immediately when already on the UI thread and posts it otherwise.
        final int threshold = preferencesDao.getMenuNotificationThreshold();
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The threshold both chooses the plural form and fills the format argument. For
                // example, a threshold of 5 selects the form for 5 and inserts 5 into it.
                thresholdPreference.setSummary(getResources().getQuantityString(R.plurals.pref_threshold_sum, threshold,
                        threshold));
            }
        });
    }

    private void updateSoundSummary() {

        // Looked up again on each call rather than kept in a field. If no entry has this key,
        // nothing is updated.
        final Preference soundPreference = findPreference(PreferencesDAO$Preferences.MENU_NOTIFICATION_SOUND.name());

        if (soundPreference != null) {
            soundPreference.setSummary(ringtoneHelper.getRingtoneTitle());
        }

    }

}
