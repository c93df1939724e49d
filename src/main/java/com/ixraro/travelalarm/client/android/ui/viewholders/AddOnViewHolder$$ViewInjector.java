/*
 * Binds each of the add-on holder's seven view fields to a child of a source found through
 * ButterKnife's Finder, and can null them again. inject looks the ids up in a fixed order and
 * throws IllegalStateException at the first one missing, so fields assigned before it stay set
 * while later ones keep their previous values. Every field except card is cast to TextView, so a
 * view of another type under one of those ids throws ClassCastException.
 */
package com.ixraro.travelalarm.client.android.ui.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class AddOnViewHolder$$ViewInjector {
  /**
   * source is whatever the Finder searches, such as the view passed to ButterKnife.inject.
   */
  public static void inject(ButterKnife.Finder finder, AddOnViewHolder target, Object source) {
    View view;
    // One local is reused for each lookup. The null check before each assignment makes every view
    // required.
    view = finder.findById(source, 2131361858);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361858' for field 'card' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.card = view;
    view = finder.findById(source, 2131361859);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361859' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.title = (TextView) view;
    view = finder.findById(source, 2131361861);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361861' for field 'desc' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.desc = (TextView) view;
    view = finder.findById(source, 2131361860);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361860' for field 'price' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.price = (TextView) view;
    view = finder.findById(source, 2131361862);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361862' for field 'purchase' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.purchase = (TextView) view;
    view = finder.findById(source, 2131361863);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361863' for field 'buyButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.buyButton = (TextView) view;
    view = finder.findById(source, 2131361864);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361864' for field 'status' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.status = (TextView) view;
  }

  /**
   * Drops the references so the holder no longer keeps the views alive; the views themselves are
   * not changed.
   */
  public static void reset(AddOnViewHolder target) {
    target.card = null;
    target.title = null;
    target.desc = null;
    target.price = null;
    target.purchase = null;
    target.buyButton = null;
    target.status = null;
  }
}
