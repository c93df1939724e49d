/*
 * Binds the speech settings layout's views to the activity's fields. inject looks up each id in
 * the given source through the Finder, throws IllegalStateException as soon as one is missing, and
 * casts the view to the field's type. reset nulls the same nine fields so the activity no longer
 * holds the views. The Finder searches the source, so inject must run after the layout has been
 * set on it.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class SpeechNotificationPreferenceActivity$$ViewInjector {
  /**
   * Lookups run one after another, so the first missing id stops injection: earlier fields are
   * already assigned and later ones stay unset.
   */
  public static void inject(Finder finder, final com.ixraro.travelalarm.client.android.ui.SpeechNotificationPreferenceActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131362029);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362029' for field 'mSpeechMessage' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the view at this id is not a TextView, and each cast
    // below does the same for its own type.
    target.speechMessageView = (TextView) view;
    view = finder.findById(source, 2131362030);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362030' for field 'mPlay' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.play = (ImageButton) view;
    view = finder.findById(source, 2131362031);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362031' for field 'mConnName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.connName = (TextView) view;
    view = finder.findById(source, 2131362033);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362033' for field 'mConnDest' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.connDest = (CheckBox) view;
    // The deptime checkbox uses the id just before the destination one, so the ids do not follow
    // field order here or for the two radio buttons below.
    view = finder.findById(source, 2131362032);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362032' for field 'mConnDeptime' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.connDeptime = (CheckBox) view;
    view = finder.findById(source, 2131362034);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362034' for field 'mConnStatusMessage' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.connStatusMessage = (TextView) view;
    view = finder.findById(source, 2131362035);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362035' for field 'mSpeechNotificationAlarms' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.speechNotificationAlarms = (RadioGroup) view;
    view = finder.findById(source, 2131362037);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362037' for field 'mSpeechNotificationAlarmsAll' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.speechNotificationAlarmsAll = (RadioButton) view;
    view = finder.findById(source, 2131362036);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362036' for field 'mSpeechNotificationAlarmsInitial' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.speechNotificationAlarmsInitial = (RadioButton) view;
  }

  /**
   * Clears exactly the fields that inject assigns, so any field added to inject needs a matching
   * line here.
   */
  public static void reset(com.ixraro.travelalarm.client.android.ui.SpeechNotificationPreferenceActivity target) {
    target.speechMessageView = null;
    target.play = null;
    target.connName = null;
    target.connDest = null;
    target.connDeptime = null;
    target.connStatusMessage = null;
    target.speechNotificationAlarms = null;
    target.speechNotificationAlarmsAll = null;
    target.speechNotificationAlarmsInitial = null;
  }
}
