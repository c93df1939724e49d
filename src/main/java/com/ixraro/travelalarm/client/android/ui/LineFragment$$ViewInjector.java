/*
 * Binds the three views LineFragment needs from an inflated layout to its fields, and clears them
 * again. inject looks up each id through the finder, throws IllegalStateException if a view is
 * missing and casts it to the field's type; reset sets all three fields to null.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class LineFragment$$ViewInjector
{
  public static void inject(final Finder finder, final LineFragment target, Object source)
  {
  View view;
  // Lookups run in order, so a missing view stops inject before any later field is set.
  view = finder.findById(source, 0x7f0a0049);
  if (view == null)
    throw new IllegalStateException("Required view with id '" + (0x7f0a0049) + "' for field 'mListView' was not found. If this view is optional add '@Optional' annotation.");
  // A view of another class under this id would throw ClassCastException here.
  target.listView = (ListView) view;
  view = finder.findById(source, 0x7f0a004b);
  if (view == null)
    throw new IllegalStateException("Required view with id '" + (0x7f0a004b) + "' for field 'mProgressBar' was not found. If this view is optional add '@Optional' annotation.");
  target.progressBar = (ProgressBar) view;
  view = finder.findById(source, 0x7f0a004e);
  if (view == null)
    throw new IllegalStateException("Required view with id '" + (0x7f0a004e) + "' for field 'mHintText' was not found. If this view is optional add '@Optional' annotation.");
  target.hintText = (TextView) view;
  }
  public static void reset(LineFragment target)
  {
    // After reset the fragment must not use these fields until inject runs again.
    target.listView = null;
    target.progressBar = null;
    target.hintText = null;
  }
}
