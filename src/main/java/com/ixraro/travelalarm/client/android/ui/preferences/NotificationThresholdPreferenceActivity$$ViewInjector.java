/*
 * Binds the four @InjectView fields of NotificationThresholdPreferenceActivity to views found by
 * numeric resource id through ButterKnife's Finder, and clears them again in reset. The activity
 * triggers this with ButterKnife.inject(this) after setContentView, so the source then holds its
 * layout.
 */
package com.ixraro.travelalarm.client.android.ui.preferences;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import org.holoeverywhere.widget.NumberPicker;

public class NotificationThresholdPreferenceActivity$$ViewInjector {
  public static void inject(Finder finder, final com.ixraro.travelalarm.client.android.ui.preferences.NotificationThresholdPreferenceActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131362028);
    // A missing view fails at once with an IllegalStateException naming the field, so a layout
    // lacking any of these ids stops onCreate.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362028' for field 'mContainerLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mContainerLayout = view;
    view = finder.findById(source, 2131361984);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361984' for field 'mNumberPickerHolo' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Each found view is cast to its field type, so a view of another type at that id throws
    // ClassCastException.
    target.mNumberPickerHolo = (NumberPicker) view;
    view = finder.findById(source, 2131362039);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362039' for field 'mDescription1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mDescription1 = (TextView) view;
    view = finder.findById(source, 2131362040);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362040' for field 'mDescription2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mDescription2 = (TextView) view;
  }

  /**
   * Sets all four fields back to null so the activity no longer holds the views.
   */
  public static void reset(com.ixraro.travelalarm.client.android.ui.preferences.NotificationThresholdPreferenceActivity target) {
    target.mContainerLayout = null;
    target.mNumberPickerHolo = null;
    target.mDescription1 = null;
    target.mDescription2 = null;
  }
}
