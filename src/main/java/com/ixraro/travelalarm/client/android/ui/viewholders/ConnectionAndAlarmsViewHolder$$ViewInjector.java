/*
 * Fills the eleven view fields of a connection holder from a source through ButterKnife's Finder,
 * and can null them all again. Lookups run in a fixed order, one id per field. The first id not
 * found throws IllegalStateException naming that field, which leaves the fields bound before it
 * set. Ten fields are cast to TextView and progressBar to ProgressBar, so a view of the wrong type
 * under an id throws ClassCastException instead.
 */
package com.ixraro.travelalarm.client.android.ui.viewholders;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ConnectionAndAlarmsViewHolder$$ViewInjector {
  /**
   * Writes the holder's package-private fields directly, which this class can do because it shares
   * the holder's package.
   */
  public static void inject(ButterKnife.Finder finder, ConnectionAndAlarmsViewHolder target, Object source) {
    View view;
    // The lookup order differs from the holder's declaration order. This matters only for which
    // error appears first when several views are missing.
    view = finder.findById(source, 2131361907);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361907' for field 'leftTop' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.leftTop = (TextView) view;
    view = finder.findById(source, 2131361909);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361909' for field 'departureTime' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.departureTime = (TextView) view;
    view = finder.findById(source, 2131361910);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361910' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (TextView) view;
    view = finder.findById(source, 2131361913);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361913' for field 'dest' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dest = (TextView) view;
    view = finder.findById(source, 2131361915);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361915' for field 'start' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.start = (TextView) view;
    view = finder.findById(source, 2131361908);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361908' for field 'effectiveDepartureTime' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.effectiveDepartureTime = (TextView) view;
    view = finder.findById(source, 2131361914);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361914' for field 'relativeDepartureTime' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.relativeDepartureTime = (TextView) view;
    view = finder.findById(source, 2131361912);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361912' for field 'status' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.status = (TextView) view;
    view = finder.findById(source, 2131361916);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361916' for field 'platform' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.platform = (TextView) view;
    view = finder.findById(source, 2131361917);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361917' for field 'message' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.message = (TextView) view;
    // progressBar is looked up last, so a source lacking it still gets all ten text fields bound
    // before the exception.
    view = finder.findById(source, 2131361911);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361911' for field 'progressBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.progressBar = (ProgressBar) view;
  }

  /**
   * Clears every field that inject sets. Afterwards the null-guarded setters skip the local views
   * and the getters return null.
   */
  public static void reset(ConnectionAndAlarmsViewHolder target) {
    target.leftTop = null;
    target.departureTime = null;
    target.name = null;
    target.dest = null;
    target.start = null;
    target.effectiveDepartureTime = null;
    target.relativeDepartureTime = null;
    target.status = null;
    target.platform = null;
    target.message = null;
    target.progressBar = null;
  }
}
