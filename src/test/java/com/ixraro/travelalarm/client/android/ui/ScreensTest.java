/*
 * Robolectric UI tests of the app's activities and fragments: the dialog chain at first start,
 * choosing a tab by intent, the stop search and favourites, creating, listing, editing and
 * deleting alarms, the speech sample, the info pages, the settings summary and the message
 * dialogs. Activities are built with buildActivity().setup(), and the intents they start are taken
 * from the shadow's queue with started. Results are fed back with receiveResult, so each step
 * depends on the intents the step before it queued. Trips helpers run connection searches against
 * the LocalTimetable server.
 */
package com.ixraro.travelalarm.client.android.ui;

import static com.ixraro.travelalarm.client.android.LocalTimetable.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.ixraro.travelalarm.client.android.LocalTimetable;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.activity.MainTabActivity;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedStopDao;
import com.ixraro.travelalarm.client.android.ui.dialog.MessageDialogActivity;
import com.ixraro.travelalarm.client.android.ui.dialog.MessageDialogWebActivity;
import com.ixraro.travelalarm.client.android.ui.dialog.RemoveAdsDialogActivity;
import com.ixraro.travelalarm.client.android.ui.preferences.CustomPreferenceActivity;
import com.ixraro.travelalarm.common.domain.Alarm;
import com.ixraro.travelalarm.common.domain.Stop;
import com.ixraro.travelalarm.common.resource.ConnectionSearchRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Rule
    public LocalTimetable server = new LocalTimetable();

    /** The next activity the given one started of the given class, skipping others. */
    static Intent started(Activity activity, Class<?> target) {
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (!next.getComponent().getClassName().equals(target.getName()));
        return next;
    }

    @Test
    public void firstStartChainsTheWelcomeTheChangeLogAndTheRemoveAdsDialog() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // The first activity started is the welcome dialog; answering it with OK makes the main
        // activity start the change log.
        Intent welcome = shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(welcome, Activity.RESULT_OK, null);
        Intent changes = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageDialogWebActivity.class.getName(), changes.getComponent().getClassName());
        // The change log dialog must be given the what's-new URL under the MESSAGE_URL extra name.
        assertEquals(main.getString(R.string.url_whats_new), changes.getStringExtra(MessageDialogActivity.Parameters.MESSAGE_URL.name()));
        shadowOf(main).receiveResult(changes, Activity.RESULT_OK, null);
        // Once the change log is answered, the remove-ads dialog must be among the activities
        // started next; the call fails if no remaining intent starts that class.
        started(main, RemoveAdsDialogActivity.class);
    }

    @Test
    public void aTabOpensFromAnIntent() {
        // The "FRAGMENT" extra with "ALARMS" must select pager page 1.
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, new Intent().putExtra("FRAGMENT", "ALARMS")).setup().get();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void aPickedStopIsSearchedByTheSearchButton() throws Exception {
        // The search results fill in asynchronously, so the click on position 0 waits until the
        // list has an adapter.
        Intent search = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "ost");
        final StopsActivity stops = Robolectric.buildActivity(StopsActivity.class, search).setup().get();
        waitFor(() -> stops.listView.getAdapter() != null);
        stops.listView.performItemClick(null, 0, 0);
        assertTrue(stops.isFinishing());

        // The picked stop persists beyond the finished activity, so the search button of a new
        // main activity must use it as the start.
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.findViewById(R.id.conn_search_conn_search_button).performClick();
        Intent results = started(main, ConnectionSearchResultsActivity.class);
        ConnectionSearchRequest request = (ConnectionSearchRequest) results.getSerializableExtra(ConnectionSearchRequest.class.getName());
        assertEquals("Ulm Ost", request.getStart());
    }

    @Test
    public void aCreatedAlarmIsStoredAndShownOnTheAlarmsTab() throws Exception {
        server.trainInMinutes(90, "0");
        ConnectionDetailsFragment fragment = Trips.createAlarmOnNextDeparture();
        // After the alarm is saved, the details activity starts MainTabActivity, and building it
        // from that intent must show the alarm list with one entry.
        Intent tabs = started(fragment.getActivity(), MainTabActivity.class);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, tabs).setup().get();
        final ListView list = (ListView) main.findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
    }

    @Test
    public void anAlarmWhoseConnectionIsGoneIsStillListed() throws Exception {
        server.trainInMinutes(90, "0");
        ConnectionDetailsFragment created = Trips.createAlarmOnNextDeparture();
        Intent tabs = started(created.getActivity(), MainTabActivity.class);
        // The alarm's connection row is deleted before the list loads; the alarm must still be
        // listed and its row view must still be built.
        created.mConnectionDao.delete(((Alarm) tabs.getSerializableExtra(ConnectionDetailsFragment$Result.SAVED_ALARM.name())).getConnectionId());
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, tabs).setup().get();
        final ListView list = (ListView) main.findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertTrue(list.getAdapter().getView(0, null, list) != null);
    }

    @Test
    public void theAlarmTimePickerReturnsTheChosenMinutes() throws Exception {
        server.trainInMinutes(150, "0");
        ConnectionDetailsFragment fragment = Trips.openConnection(Trips.nextDeparture());
        fragment.alarmTimeButton.performClick();
        Intent pick = started(fragment.getActivity(), AlarmTimePickerActivity.class);
        AlarmTimePickerActivity picker = Robolectric.buildActivity(AlarmTimePickerActivity.class, pick).setup().get();
        picker.mNumberPickerHolo.setValue(45);
        picker.buttonOk.performClick();
        // The picker's result code and intent are handed to the details activity by hand, because
        // the two activities are built separately.
        shadowOf(fragment.getActivity()).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(Integer.valueOf(45), fragment.alarm.getAlarmTime());
    }

    @Test
    public void theWeekdayDialogSetsTheRepeatPattern() throws Exception {
        server.trainInMinutes(90, "0");
        ConnectionDetailsFragment fragment = Trips.openConnection(Trips.nextDeparture());
        fragment.repeatWeekdaysButton.performLongClick();
        // Idling the main looper is needed for the weekday dialog to be shown before an item can
        // be clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("WEEKDAYS", fragment.alarm.getRepeatMode());
        // Clicking item index 2 must give the repeat mode "WEEKDAYS" and the pattern "2".
        assertEquals("2", fragment.alarm.getRepeatPattern());
    }

    @Test
    public void aStoredStopBecomesAFavouriteOnTheFavouritesScreenOpenedWithoutAStop() {
        Stop stop = new Stop();
        stop.setName("Ulm Hbf");
        stop.setKey("A=1@O=Ulm Hbf@L=8000170@");
        // ACTION_VIEW with the stop's JSON in EXTRA_DATA_KEY stores the stop, so the favourites
        // screen opened next has it at row 0.
        Robolectric.buildActivity(StopsActivity.class, new Intent(Intent.ACTION_VIEW).putExtra(SearchManager.EXTRA_DATA_KEY, ExtendedStopDao.toJson(stop))).setup();
        StopsActivity favourites = Robolectric.buildActivity(StopsActivity.class, new Intent(StopsActivity.Actions.SHOW_FAVORITES.name())).setup().get();
        // Clicking the favourite checkbox on that row must make findFavorite find the stop.
        favourites.listView.getAdapter().getView(0, null, favourites.listView).findViewById(R.id.cb_stops_list_item_favorite).performClick();
        assertTrue(favourites.mStopDao.findFavorite(stop) != null);
    }

    @Test
    public void deletingAnAlarmThroughTheConfirmationRemovesItAndCancelsItsChecks() throws Exception {
        server.trainInMinutes(90, "0");
        AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ConnectionDetailsFragment created = Trips.createAlarmOnNextDeparture();
        Intent tabs = started(created.getActivity(), MainTabActivity.class);
        long id = ((com.ixraro.travelalarm.common.domain.Alarm) tabs.getSerializableExtra(ConnectionDetailsFragment$Result.SAVED_ALARM.name())).getId();
        // The SHOW_ALARM action with ALARM_ID opens the details of the stored alarm.
        Intent show = new Intent(ConnectionDetailsFragment$Action.SHOW_ALARM.name()).putExtra(ConnectionDetailsActivity.Param.ALARM_ID.name(), id);
        ConnectionDetailsActivity details = Robolectric.buildActivity(ConnectionDetailsActivity.class, show).setup().get();
        shadowOf(details).clickMenuItem(R.id.delete_alarm_item);
        // Idling shows the confirmation dialog; the second idle runs the delete that the positive
        // button starts, before the checks below.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The delete must cancel every scheduled check and remove the alarm row.
        assertTrue(shadowOf(am).getScheduledAlarms().isEmpty());
        assertEquals(null, created.mAlarmDao.findById(id));
    }

    /** An engine that reports its failed start at once, inside its constructor, as a device without a speech engine does. */
    @Implements(TextToSpeech.class)
    public static class ShadowEngineFailingAtOnce extends ShadowTextToSpeech {
        /**
         * Static, because the test cannot reach the shadow instance and reads the engine from
         * here.
         */
        static TextToSpeech last;
        @RealObject
        TextToSpeech engine;

        @Implementation
        protected int initTts() {
            last = engine;
            ((TextToSpeech.OnInitListener) ReflectionHelpers.getField(engine, "mInitListener")).onInit(TextToSpeech.ERROR);
            return TextToSpeech.ERROR;
        }
    }

    /**
     * The Config puts the failing shadow in place for this one test only.
     */
    @Test
    @Config(shadows = ShadowEngineFailingAtOnce.class)
    public void theSpeechSampleReleasesAnEngineThatFailsAtOnce() throws Exception {
        SpeechNotificationPreferenceActivity settings = Robolectric.buildActivity(SpeechNotificationPreferenceActivity.class).setup().get();
        settings.play.performClick();
        // The test passes only once the engine has been created and then shut down.
        waitFor(() -> ShadowEngineFailingAtOnce.last != null && shadowOf(ShadowEngineFailingAtOnce.last).isShutdown());
    }

    @Test
    public void eachInfoPageOpensTheEulaIncluded() {
        AppInfoActivity info = Robolectric.buildActivity(AppInfoActivity.class).setup().get();
        ViewPager pager = (ViewPager) info.findViewById(R.id.appInfo_mainview_pager);
        // There are five pages; index 4 must be the EULA page, whose title is compared in upper
        // case and whose card text must not be empty.
        assertEquals(5, pager.getAdapter().getCount());
        pager.setCurrentItem(4);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(info.getString(R.string.AppInfoEulaFragment_actionBar_title).toUpperCase(), pager.getAdapter().getPageTitle(4).toString());
        assertTrue(((TextView) info.findViewById(R.id.card_text)).getText().length() > 0);
    }

    @Test
    public void theSettingsShowTheThresholdSummary() {
        CustomPreferenceActivity settings = Robolectric.buildActivity(CustomPreferenceActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Idling lets the summaries be filled in; the threshold's summary must read "3 minutes".
        assertEquals("3 minutes", settings.findPreference("MENU_NOTIFICATION_THRESHOLD").getSummary().toString());
    }

    @Test
    public void aMessageDialogShowsItsTitleAndMessage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MessageDialogActivity.show(host, "Title", "Message");
        // show starts the dialog through the host, so its intent is taken from the host's queue.
        Intent intent = shadowOf(host).getNextStartedActivity();
        MessageDialogActivity dialog = Robolectric.buildActivity(MessageDialogActivity.class, intent).setup().get();
        assertEquals("Message", ((TextView) dialog.findViewById(R.id.message)).getText().toString());

        // an action that no app handles closes the dialog
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MessageDialogActivity.showWithActions(host, "Title", "Message", "Install", "com.ixraro.NO_SUCH_ACTION");
        MessageDialogActivity withAction = Robolectric.buildActivity(MessageDialogActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Clicking button3 tries to start the unresolved action, and the dialog must then be
        // finishing.
        withAction.findViewById(R.id.button3).performClick();
        assertTrue(withAction.isFinishing());
    }
}
