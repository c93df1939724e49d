/*
 * Binds the five card views of AppInfoContactFragment from a source found through a Butter Knife
 * Finder, and clears them in reset. inject looks up each numeric id, throws IllegalStateException
 * naming the field when a view is missing, and assigns each view as a plain View. reset nulls all
 * five so a fragment whose view is gone drops its references.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class AppInfoContactFragment$$ViewInjector {

  /**
   * Lookups run in field order and stop at the first missing view, which leaves earlier cards
   * assigned and the rest unchanged.
   */
  public static void inject(Finder finder, final AppInfoContactFragment target, Object source) {
    View view;
    view = finder.findById(source, 2131361880);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361880' for field 'cardContact' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.cardContact = (View) view;

    view = finder.findById(source, 2131361881);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361881' for field 'cardPlay' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.cardPlay = (View) view;

    view = finder.findById(source, 2131361883);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361883' for field 'cardMoreApps' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.cardMoreApps = (View) view;

    view = finder.findById(source, 2131361882);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361882' for field 'cardShare' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.cardShare = (View) view;

    view = finder.findById(source, 2131361884);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361884' for field 'cardErrorLog' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.cardErrorLog = (View) view;
  }

  public static void reset(AppInfoContactFragment target) {
    target.cardContact = null;
    target.cardPlay = null;
    target.cardMoreApps = null;
    target.cardShare = null;
    target.cardErrorLog = null;
  }
}
