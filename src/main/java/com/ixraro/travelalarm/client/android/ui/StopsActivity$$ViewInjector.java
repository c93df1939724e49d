/*
 * Binds the four views of the stops screen to StopsActivity fields. inject looks each view up by
 * resource id through the Finder on the given source and assigns it with a cast, throwing
 * IllegalStateException at the first id that is absent. reset sets the same fields back to null.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class StopsActivity$$ViewInjector {
  public static void inject(Finder finder, final com.ixraro.travelalarm.client.android.ui.StopsActivity target, Object source) {
    View view;
    // Lookups run in field order, so when several views are missing only the first is reported,
    // and the fields before it stay assigned.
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
    view = finder.findById(source, 2131361870);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361870' for field 'mHintText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.hintText = (TextView) view;
    view = finder.findById(source, 2131361872);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361872' for field 'mTryAgainButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tryAgainButton = (Button) view;
  }

  /**
   * After reset, any use of these four fields throws NullPointerException until inject runs again.
   */
  public static void reset(com.ixraro.travelalarm.client.android.ui.StopsActivity target) {
    target.listView = null;
    target.progressBar = null;
    target.hintText = null;
    target.tryAgainButton = null;
  }
}
