/*
 * Binds the views of the connection details layout to ConnectionDetailsFragment fields. inject
 * resolves each resource id in source through the Finder. It fails fast with IllegalStateException
 * when a view is absent and casts the found view to the field's widget type. reset sets the same
 * fields back to null. Every lookup is required, so the layout passed to inject must contain all
 * of these ids; the fragment calls ButterKnife.inject(this, view) right after inflating its
 * layout.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class ConnectionDetailsFragment$$ViewInjector {
  /**
   * source is the object the Finder searches, here the inflated root view the fragment passes to
   * ButterKnife; target receives the views.
   */
  public static void inject(Finder finder, final com.ixraro.travelalarm.client.android.ui.ConnectionDetailsFragment target, Object source) {
    // One local is reused for every lookup. Each block overwrites it before its null check, so a
    // value from an earlier lookup never reaches the wrong field.
    View view;
    view = finder.findById(source, 2131361925);
    // The check comes before the cast, so an absent id produces this descriptive exception instead
    // of a NullPointerException later, when the fragment first touches the field.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361925' for field 'mConnLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    // A view of another widget class throws ClassCastException here, so a layout change that swaps
    // a widget's class must be matched by the field type.
    target.connLabel = (android.widget.TextView) view;
    view = finder.findById(source, 2131361927);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361927' for field 'mStartDate' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.startDate = (android.widget.TextView) view;
    view = finder.findById(source, 2131361909);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361909' for field 'mStartTime' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.startTime = (android.widget.TextView) view;
    view = finder.findById(source, 2131361908);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361908' for field 'mStartTimeEff' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.startTimeEff = (android.widget.TextView) view;
    view = finder.findById(source, 2131361913);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361913' for field 'mDest' was not found. If this view is optional add '@Optional' annotation.");
    }
    // destText, startTimeRelative and the other connection text fields are later wrapped in a
    // ConnectionAndAlarmsViewHolder in bindConnectionAndAlarms, which lets the presentation helper
    // fill them.
    target.destText = (android.widget.TextView) view;
    view = finder.findById(source, 2131361914);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361914' for field 'mStartTimeRelative' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.startTimeRelative = (android.widget.TextView) view;
    view = finder.findById(source, 2131361916);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361916' for field 'mPlatform' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.platformText = (android.widget.TextView) view;
    view = finder.findById(source, 2131361910);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361910' for field 'mConnName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.connNameText = (android.widget.TextView) view;
    view = finder.findById(source, 2131361915);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361915' for field 'mConnStart' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.connStartText = (android.widget.TextView) view;
    view = finder.findById(source, 2131361912);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361912' for field 'mConnStatus' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.connStatusText = (android.widget.TextView) view;
    view = finder.findById(source, 2131361917);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361917' for field 'mConnMessage' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.connMessageText = (android.widget.TextView) view;
    view = finder.findById(source, 2131361941);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361941' for field 'mNotifiyConditionDelayButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Bound as Button because setupListeners gives it the click listener that opens the delay
    // picker, and updateAlarmFields sets its text from the notify delay.
    target.notifyDelayButton = (android.widget.Button) view;
    view = finder.findById(source, 2131361940);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361940' for field 'mNotifiyConditionDelayTextNotUntil' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Shown or hidden by updateAlarmFields depending on whether the notify delay is zero.
    target.notifyDelayNotUntilText = (android.widget.TextView) view;
    view = finder.findById(source, 2131361942);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361942' for field 'mNotifiyConditionDelayTextAfter' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.notifyDelayAfterText = (android.widget.TextView) view;
    view = finder.findById(source, 2131361933);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361933' for field 'mLastCheck' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.lastCheckText = (android.widget.TextView) view;
    view = finder.findById(source, 2131361934);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361934' for field 'mNextCheck' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.nextCheckText = (android.widget.TextView) view;
    view = finder.findById(source, 2131361936);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361936' for field 'mAlarmLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.alarmLabel = (android.widget.TextView) view;
    view = finder.findById(source, 2131361944);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361944' for field 'mRepeatCheckbox' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The repeat checkbox's click listener switches the alarm between DAILY and OFF.
    target.repeatCheckbox = (android.widget.CheckBox) view;
    view = finder.findById(source, 2131361945);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361945' for field 'mRadioButtonRepeatDaily' was not found. If this view is optional add '@Optional' annotation.");
    }
    // These three radio buttons become the values of radioButtonsByMode in setupListeners, keyed
    // by DAILY, WEEKLY and WEEKDAYS. updateRepeatButtons checks the one that matches the alarm's
    // mode.
    target.repeatDailyButton = (android.widget.RadioButton) view;
    view = finder.findById(source, 2131361946);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361946' for field 'mRadioButtonRepeatWeekly' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.repeatWeeklyButton = (android.widget.RadioButton) view;
    view = finder.findById(source, 2131361947);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361947' for field 'mRadioButtonRepeatWeekdays' was not found. If this view is optional add '@Optional' annotation.");
    }
    // showRepeatButtons replaces this button's text with the selected day names, and a long press
    // on it opens the weekday dialog.
    target.repeatWeekdaysButton = (android.widget.RadioButton) view;
    view = finder.findById(source, 2131361921);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361921' for field 'mUserMessageLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.userMessageLabel = (android.widget.TextView) view;
    view = finder.findById(source, 2131361922);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361922' for field 'mUserMessageTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.userMessageTitle = (android.widget.TextView) view;
    view = finder.findById(source, 2131361923);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361923' for field 'mViewUserMessage' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.userMessageText = (android.widget.TextView) view;
    view = finder.findById(source, 2131361949);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361949' for field 'mTrackingEnabledCheckbox' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Its OnCheckedChangeListener also fires for programmatic setChecked calls that change the
    // state, so refreshing it from the alarm writes the tracking preference too.
    target.trackingEnabledCheckbox = (android.widget.CheckBox) view;
    view = finder.findById(source, 2131361952);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361952' for field 'mSpeechNotificationCheckbox' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.speechNotificationCheckbox = (android.widget.CheckBox) view;
    view = finder.findById(source, 2131361953);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361953' for field 'mSpeechNotificationSettings' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Bound as ImageButton. It is registered for a context menu, so older platforms can open the
    // settings menu from it.
    target.speechSettingsButton = (android.widget.ImageButton) view;
    view = finder.findById(source, 2131361931);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361931' for field 'mChecksDivider' was not found. If this view is optional add '@Optional' annotation.");
    }
    // A plain View because only its visibility changes, in updateChecksVisibility and
    // updateAlarmTimes.
    target.checksDivider = (android.view.View) view;
    view = finder.findById(source, 2131361932);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361932' for field 'mViewMode' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Receives the styled history title built in bindConnectionAndAlarms.
    target.connTitleText = (android.widget.TextView) view;
    view = finder.findById(source, 2131361938);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361938' for field 'mAlarmTimeText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.alarmTimeText = (android.widget.TextView) view;
    view = finder.findById(source, 2131361937);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361937' for field 'mAlarmTimeButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Enabled and disabled separately from the other alarm controls, because
    // setAlarmControlsEnabled does not include it.
    target.alarmTimeButton = (android.widget.Button) view;
    view = finder.findById(source, 2131361950);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361950' for field 'mTrackingHelp' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Clicking this icon shows the tracking explanation dialog.
    target.trackingHelpIcon = (android.widget.ImageView) view;
    view = finder.findById(source, 2131361948);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361948' for field 'mTrackingGroup' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.trackingGroup = (android.widget.RelativeLayout) view;
    view = finder.findById(source, 2131361930);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361930' for field 'mViewConnDelayReason' was not found. If this view is optional add '@Optional' annotation.");
    }
    // updateDelayReason decides its visibility and hides it whenever its text is blank.
    target.delayReasonText = (android.widget.TextView) view;
    view = finder.findById(source, 2131361920);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361920' for field 'mViewUserMessageContent' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Made visible by updateNotFoundState when the alarm's check result is NOT_FOUND.
    target.userMessageContent = (android.view.View) view;
    view = finder.findById(source, 2131361954);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361954' for field 'mViewCommonSettings' was not found. If this view is optional add '@Optional' annotation.");
    }
    // A click anywhere on this view opens the preference screen.
    target.commonSettingsView = (android.view.View) view;
  }

  /**
   * Clears each field that inject assigned, so the fragment keeps no references to views of a
   * discarded layout. Fragment code that reads a view after reset gets null.
   */
  public static void reset(com.ixraro.travelalarm.client.android.ui.ConnectionDetailsFragment target) {
    target.connLabel = null;
    target.startDate = null;
    target.startTime = null;
    target.startTimeEff = null;
    target.destText = null;
    target.startTimeRelative = null;
    target.platformText = null;
    target.connNameText = null;
    target.connStartText = null;
    target.connStatusText = null;
    target.connMessageText = null;
    target.notifyDelayButton = null;
    target.notifyDelayNotUntilText = null;
    target.notifyDelayAfterText = null;
    target.lastCheckText = null;
    target.nextCheckText = null;
    target.alarmLabel = null;
    target.repeatCheckbox = null;
    target.repeatDailyButton = null;
    target.repeatWeeklyButton = null;
    target.repeatWeekdaysButton = null;
    target.userMessageLabel = null;
    target.userMessageTitle = null;
    target.userMessageText = null;
    target.trackingEnabledCheckbox = null;
    target.speechNotificationCheckbox = null;
    target.speechSettingsButton = null;
    target.checksDivider = null;
    target.connTitleText = null;
    target.alarmTimeText = null;
    target.alarmTimeButton = null;
    target.trackingHelpIcon = null;
    target.trackingGroup = null;
    target.delayReasonText = null;
    target.userMessageContent = null;
    target.commonSettingsView = null;
  }
}
