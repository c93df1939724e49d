/*
 * Binds the views of an inflated add-ons layout to the fragment's view fields, and clears those
 * fields again. inject looks up each id in the source through the Finder. It throws an
 * IllegalStateException as soon as any of the seven views is missing, so a layout without them
 * fails at binding time rather than later as a null field. reset nulls the same seven fields, so
 * the fragment stops referring to the views once it is called.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.ixraro.travelalarm.client.android.R;

public class AddOnsFragment$$ViewInjector {
  public static void inject(Finder finder, final com.ixraro.travelalarm.client.android.ui.AddOnsFragment target, Object source) {
    View view;
    // One local is reused for every lookup, and each result is checked before its cast, so a
    // missing view gives a message naming the field rather than a later NullPointerException.
    view = finder.findById(source, R.id.addons_listview);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361865' for field 'mListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.listView = (ListView) view;

    view = finder.findById(source, R.id.addons_progress);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361867' for field 'mProgressBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.progressBar = (ProgressBar) view;

    view = finder.findById(source, R.id.addons_hint_try);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361868' for field 'mHintAndTryAgain' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Kept as a plain View because the fragment only changes its visibility.
    target.hintAndTryAgain = view;

    view = finder.findById(source, R.id.addons_hint_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361869' for field 'mHintTextTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.hintTitle = (TextView) view;

    view = finder.findById(source, R.id.addons_hint_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361870' for field 'mHintText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.hintText = (TextView) view;

    view = finder.findById(source, R.id.addons_try_again);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361872' for field 'mTryAgainButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tryAgainButton = (Button) view;

    view = finder.findById(source, R.id.addons_launch_google_play);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361871' for field 'mLaunchGooglePlayButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.launchGooglePlayButton = (Button) view;
  }

  public static void reset(com.ixraro.travelalarm.client.android.ui.AddOnsFragment target) {
    // Only the fields are cleared; the views themselves are left untouched.
    target.listView = null;
    target.progressBar = null;
    target.hintAndTryAgain = null;
    target.hintTitle = null;
    target.hintText = null;
    target.tryAgainButton = null;
    target.launchGooglePlayButton = null;
  }
}
