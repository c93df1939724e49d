/*
 * Binds the eight TextView fields of LineStopViewHolder by looking each one up in a source object
 * through a ButterKnife Finder, and can clear them again. inject must run before the holder's
 * getters return anything but null, and reset puts every field back to null so the holder no
 * longer refers to any view.
 */
package com.ixraro.travelalarm.client.android.ui.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class LineStopViewHolder$$ViewInjector
{
  /**
   * Looks up each view by its numeric id in a fixed order and assigns it to the matching field.
   * The first id that finds nothing throws IllegalStateException naming that field, so fields
   * bound before it stay set and those after it stay unset. Each view found is cast to TextView,
   * so a view of another type fails with ClassCastException.
   */
  public static void inject(Finder finder, LineStopViewHolder target, Object source)
  {
    // One local is reused for every lookup, and each null check sits between its lookup and its
    // assignment.
    View view = finder.findById(source, 2131362019);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362019' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = ((TextView)view);
    view = finder.findById(source, 2131362012);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362012' for field 'arrivalTime' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.arrivalTime = ((TextView)view);
    view = finder.findById(source, 2131362020);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362020' for field 'status' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.status = ((TextView)view);
    view = finder.findById(source, 2131362015);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362015' for field 'arrivalDelay' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.arrivalDelay = ((TextView)view);
    view = finder.findById(source, 2131362013);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362013' for field 'departureTime' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.departureTime = ((TextView)view);
    view = finder.findById(source, 2131362016);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362016' for field 'departureDelay' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.departureDelay = ((TextView)view);
    view = finder.findById(source, 2131362021);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362021' for field 'message' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.message = ((TextView)view);
    view = finder.findById(source, 2131362018);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362018' for field 'platform' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.platform = ((TextView)view);
  }

  /**
   * Nulls all eight fields that inject sets and leaves the views themselves untouched.
   */
  public static void reset(LineStopViewHolder target)
  {
    target.name = null;
    target.arrivalTime = null;
    target.status = null;
    target.arrivalDelay = null;
    target.departureTime = null;
    target.departureDelay = null;
    target.message = null;
    target.platform = null;
  }
}
