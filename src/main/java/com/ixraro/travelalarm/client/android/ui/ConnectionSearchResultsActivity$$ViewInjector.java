/*
 * Binds the activity's six layout views to its fields. inject looks up each id in source through
 * the finder and stores the view with a cast to the field's type. reset clears the same fields.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.google.ads.AdView;

public class ConnectionSearchResultsActivity$$ViewInjector {
  public static void inject(Finder finder, final com.ixraro.travelalarm.client.android.ui.ConnectionSearchResultsActivity target, Object source) {
    View view;
    // A null lookup means the layout lacks a required view and throws IllegalStateException at
    // once. A view of the wrong type would throw ClassCastException on the cast.
    view = finder.findById(source, 2131361865);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361865' for field 'mListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.listView = (ListView) view;
    view = finder.findById(source, 2131361867);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361867' for field 'mProgressBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.progressBar = (ProgressBar) view;
    view = finder.findById(source, 2131361956);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361956' for field 'mContentEmpty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.contentEmptyView = (TextView) view;
    view = finder.findById(source, 2131361955);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361955' for field 'mContentEmptyScroll' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.contentEmptyScrollView = (ScrollView) view;
    view = finder.findById(source, 2131361872);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361872' for field 'mTryAgainButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tryAgainButton = (Button) view;
    view = finder.findById(source, 2131361856);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361856' for field 'adView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The ad view is required as well, so a layout without it fails injection like any other
    // missing view.
    target.adView = (AdView) view;
  }

  /**
   * Sets only the fields that inject assigns back to null and touches no views.
   */
  public static void reset(com.ixraro.travelalarm.client.android.ui.ConnectionSearchResultsActivity target) {
    target.listView = null;
    target.progressBar = null;
    target.contentEmptyView = null;
    target.contentEmptyScrollView = null;
    target.tryAgainButton = null;
    target.adView = null;
  }
}
