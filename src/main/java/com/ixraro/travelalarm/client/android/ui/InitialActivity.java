/*
 * Decides at activity creation which startup dialogs to show by comparing the version number
 * stored in preferences with the running app's version code. A stored 0 counts as a first install,
 * a lower stored number as an update, and anything else as a normal start; in each case the
 * running version is then stored. The welcome and what's-new dialogs are started for a result, and
 * onActivityResult chains the next dialog from the request code: welcome (1), then what's-new (2),
 * then the startup dialogs or the update hint. firstRun and hintsVersion survive recreation
 * through the saved-state bundle.
 */
package com.ixraro.travelalarm.client.android.ui;

import com.ixraro.travelalarm.client.android.common.HintPreferencesManager$Hint;

import android.content.Intent;
import android.os.Bundle;

import com.ixraro.android.common.analytics.Tracker;
import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.utils.AppUtils;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.TravelAlarmApp;
import com.ixraro.travelalarm.client.android.common.AppVersion;
import com.ixraro.travelalarm.client.android.common.HintPreferencesManager;
import com.ixraro.travelalarm.client.android.common.PreferencesDAO;
import com.ixraro.travelalarm.client.android.core.service.billing.AdManager;
import com.ixraro.travelalarm.client.android.ui.dialog.HintDialogActivity;
import com.ixraro.travelalarm.client.android.ui.dialog.MessageDialogActivity;
import com.ixraro.travelalarm.client.android.ui.dialog.MessageDialogWebActivity;
import com.ixraro.travelalarm.client.android.ui.dialog.MessageDialogActivity.Parameters;
import com.ixraro.travelalarm.client.android.ui.dialog.RemoveAdsDialogActivity;

import javax.inject.Inject;

/**
 * Abstract, so only subclasses run this startup flow.
 */
public abstract class InitialActivity extends BaseActivity {


    private static final AndroidLogger logger = AndroidLoggerFactory.getLogger(InitialActivity.class);

    @Inject
    Tracker mTracker;

    @Inject
    PreferencesDAO preferencesDao;

    @Inject
    AdManager adManager;

    @Inject
    HintPreferencesManager hintPreferencesManager;


    /**
     * True only while the first-install dialog chain is running; onActivityResult clears it after
     * request 2 has shown the startup dialogs.
     */
    private Boolean firstRun = false;

    /**
     * runningVersion stays -1 until a fresh onCreate reads it; hintsVersion starts as the stored
     * version and is later raised to TravelAlarmApp.ALARM_LIMIT once the add-alarm hint has been
     * shown.
     */
    private Integer runningVersion = -1, hintsVersion = -1;

    private String versionName;

    /**
     * Names used as keys in the saved-state bundle.
     */
    enum StateEnum {
        FIRST_RUN, HINTS_VERSION
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only a fresh start runs the version check; after recreation the running version is
        // already stored, so rerunning it would take the normal path and show the startup dialogs
        // again.
        if (savedInstanceState == null) {
            Integer installedVersion = preferencesDao.getVersionNumber();
            hintsVersion = installedVersion;

            runningVersion = AppUtils.getVersionCode(this, getClass());
            versionName = AppUtils.getVersionName(this, getClass());

            logger.debug("Versions: running: {}, installed: {}", runningVersion, installedVersion);

            // Example: stored 0 and running 12 give a first run, stored 10 and running 12 an
            // update, and stored 12 or higher a normal start.
            if (installedVersion.equals(0)) {
                logger.info("first run");
                firstRun = true;

                showWelcomeDialog();
                // A new unique id is generated and stored only on first install.
                String uuid = AppUtils.generateUuid();
                preferencesDao.setUniqueId(uuid);

                mTracker.trackEvent("app", "install", versionName, runningVersion, true);

            } else if (installedVersion < runningVersion) {
                logger.info("installed version " + installedVersion + " will be replaced by version " + runningVersion);
                mTracker.trackEvent("app", "update", installedVersion + "->" + runningVersion, 0, true);

                // Raises the stored database version to the app's current one and never lowers it.
                if (preferencesDao.getDbVersion() < TravelAlarmApp.getInstance().getDbVersion())
                    preferencesDao.setDbVersion(TravelAlarmApp.getInstance().getDbVersion());


                // A dialog starts only if AppVersion reports a change log between the two
                // versions; otherwise no result comes back and the dialog chain ends here.
                showChangeLog(installedVersion, runningVersion, R.string.release2_changelog);
            } else {
                showStartupDialogs();
            }

            // Written in every branch, so the next fresh start with the same build takes the
            // normal path.
            preferencesDao.setVersionNumber(runningVersion);
        } else {
            firstRun = savedInstanceState.getBoolean(StateEnum.FIRST_RUN.name());
            hintsVersion = savedInstanceState.getInt(StateEnum.HINTS_VERSION.name());
        }

    }

    private void showWelcomeDialog() {
        logger.debug("showWelcomeDialog");
        Intent i = new Intent();
        i.setClass(getApplicationContext(), MessageDialogWebActivity.class);
        i.putExtra(Parameters.TITLE.name(), String.format(getString(R.string.dialog_welcome), getString(R.string.app_name)));
        i.putExtra(Parameters.SHOW_BUTTON_OK.name(), true);
        i.putExtra(Parameters.IS_CANCELABLE.name(), true);
        i.putExtra(Parameters.MESSAGE_URL.name(), getString(R.string.url_facebook_welcome));

        // Request code 1 makes onActivityResult follow the welcome with the what's-new dialog.
        startActivityForResult(i, 1);
    }

    private void showChangeLog(Integer previousVersion, Integer version, int titleId) {
        logger.debug("showChangeLog");
        if (AppVersion.hasChangeLogBetween(previousVersion, version))
            showWebMessage(titleId);
    }

    private void showWebMessage(int titleId) {
        Intent i = new Intent();
        i.setClass(getApplicationContext(), MessageDialogWebActivity.class);
        i.putExtra(Parameters.TITLE.name(), getString(titleId));
        i.putExtra(Parameters.SHOW_BUTTON_OK.name(), true);
        i.putExtra(Parameters.IS_CANCELABLE.name(), true);
        i.putExtra(Parameters.MESSAGE_URL.name(), getString(R.string.url_whats_new));

        // Request code 2: when it closes, a first run gets the startup dialogs and an update gets
        // the hint.
        startActivityForResult(i, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        logger.debug("onActivityResult : {}, {}", requestCode, resultCode);
        // The result code is ignored, so closing a dialog in any way moves the chain on.
        switch (requestCode) {
            case 1:
                showWebMessage(R.string.release1_1_changelog);
                break;
            case 2:
                if (firstRun) {
                    showStartupDialogs();
                    firstRun = false;
                } else {
                    showUpdateHints();
                }
                break;
            // Request 1111 goes straight to the update hint step.
            case 1111:
                showUpdateHints();
                break;
            default:
                break;
        }
    }

    private void showStartupDialogs() {

        // The two checks are independent, so both dialogs can be started one on top of the other.
        if (adManager.shouldShowRemoveAdsDialog()) {
            Intent i = new Intent(getApplicationContext(), RemoveAdsDialogActivity.class);
            i.putExtra(RemoveAdsDialogActivity.Param.FIRST_RUN.name(), firstRun);

            startActivity(i);
        }

        if (hintPreferencesManager.shouldShow(HintPreferencesManager$Hint.RATE_GOOGLE_PLAY)) {
            Intent i = new Intent(getApplicationContext(), HintDialogActivity.class);
            i.putExtra(HintPreferencesManager$Hint.class.getName(), HintPreferencesManager$Hint.RATE_GOOGLE_PLAY);
            startActivity(i);
        }

    }

    private void showUpdateHints() {
        logger.debug("showUpdateHints");
        // When hintsVersion is below the limit, the hint is shown and hintsVersion is set to the
        // limit, so the next call goes to the startup dialogs instead.
        if (hintsVersion < TravelAlarmApp.ALARM_LIMIT) {
            MessageDialogActivity.show(this, R.string.add_alarm_hint_title, R.string.add_alarm_hint);
            hintsVersion = TravelAlarmApp.ALARM_LIMIT;
        } else
            showStartupDialogs();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // runningVersion and versionName are not saved because only the fresh-start branch of
        // onCreate uses them.
        outState.putBoolean(StateEnum.FIRST_RUN.name(), firstRun);
        outState.putInt(StateEnum.HINTS_VERSION.name(), hintsVersion);
        super.onSaveInstanceState(outState);
    }
}
