/*
 * Binds the seven view fields of AlarmTimePickerActivity to views looked up through a Butter Knife
 * Finder, and clears them again. inject resolves each field by a fixed numeric id from the given
 * source, fails fast on any missing view, and casts each view to the field's declared type. reset
 * nulls the same fields so a torn-down target no longer holds its views. inject has to run after
 * the layout holding these ids is in place, or the first lookup throws.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import org.holoeverywhere.widget.NumberPicker;

public class AlarmTimePickerActivity$$ViewInjector {

  /**
   * Every lookup reuses the single view local. A null result stops injection at once, so fields
   * assigned before the failure stay set and later ones stay untouched.
   */
  public static void inject(Finder finder, final AlarmTimePickerActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131361979);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361979' for field 'mHintAlarmStartLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mHintAlarmStartLabel = (TextView) view;

    view = finder.findById(source, 2131361980);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361980' for field 'mHintAlarmStart' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mHintAlarmStart = (TextView) view;

    view = finder.findById(source, 2131361982);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361982' for field 'mHintDepTime' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mHintDepTime = (TextView) view;

    view = finder.findById(source, 2131361981);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361981' for field 'mHintDepTimeLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mHintDepTimeLabel = (TextView) view;

    view = finder.findById(source, 2131361983);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361983' for field 'mHintNumPickerLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mHintNumPickerLabel = (TextView) view;

    // buttonOk is held as a TextView, so the element under this id must be a TextView or a
    // subclass of it, or the cast throws ClassCastException.
    view = finder.findById(source, 2131361986);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361986' for field 'buttonOk' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.buttonOk = (TextView) view;

    view = finder.findById(source, 2131361984);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361984' for field 'mNumberPickerHolo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mNumberPickerHolo = (NumberPicker) view;
  }

  /**
   * Only the target's references are cleared; the views themselves are not touched.
   */
  public static void reset(AlarmTimePickerActivity target) {
    target.mHintAlarmStartLabel = null;
    target.mHintAlarmStart = null;
    target.mHintDepTime = null;
    target.mHintDepTimeLabel = null;
    target.mHintNumPickerLabel = null;
    target.buttonOk = null;
    target.mNumberPickerHolo = null;
  }
}
