/*
 * Binds the five views of a RemoveAdsDialogActivity: two texts, two buttons and a checkbox. Each
 * fixed id is looked up through the finder on the given source and cast into the matching
 * package-visible field. A missing view throws IllegalStateException immediately, so only the
 * fields bound before it are set. reset nulls all five fields.
 */
package com.ixraro.travelalarm.client.android.ui.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

public class RemoveAdsDialogActivity$$ViewInjector {
  /**
   * The lookups run in a fixed order. Each one is null-checked before its cast, so a view of the
   * wrong type fails with ClassCastException instead.
   */
  public static void inject(
      ButterKnife.Finder finder, RemoveAdsDialogActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131361976);
    if (view == null) { throw new IllegalStateException("Required view with id '" + "2131361976" + "' for field 'title' was not found. If this view is optional add '@Optional' annotation."); }
    target.title = (TextView) view;

    view = finder.findById(source, 2131362000);
    if (view == null) { throw new IllegalStateException("Required view with id '" + "2131362000" + "' for field 'message' was not found. If this view is optional add '@Optional' annotation."); }
    target.message = (TextView) view;

    view = finder.findById(source, 2131362009);
    if (view == null) { throw new IllegalStateException("Required view with id '" + "2131362009" + "' for field 'notNowButton' was not found. If this view is optional add '@Optional' annotation."); }
    target.notNowButton = (TextView) view;

    view = finder.findById(source, 2131362010);
    if (view == null) { throw new IllegalStateException("Required view with id '" + "2131362010" + "' for field 'showMoreButton' was not found. If this view is optional add '@Optional' annotation."); }
    target.showMoreButton = (TextView) view;

    // The last binding is a CheckBox rather than a TextView. The activity reads its checked state
    // whenever the dialog is dismissed.
    view = finder.findById(source, 2131362008);
    if (view == null) { throw new IllegalStateException("Required view with id '" + "2131362008" + "' for field 'remindAgainCheckbox' was not found. If this view is optional add '@Optional' annotation."); }
    target.remindAgainCheckbox = (CheckBox) view;
  }

  /**
   * Clears every view reference set by inject.
   */
  public static void reset(RemoveAdsDialogActivity target) {
    target.title = null;
    target.message = null;
    target.notNowButton = null;
    target.showMoreButton = null;
    target.remindAgainCheckbox = null;
  }
}
