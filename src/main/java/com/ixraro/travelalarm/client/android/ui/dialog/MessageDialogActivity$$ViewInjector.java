/*
 * Binds the four views of a MessageDialogActivity by looking up each fixed id through the finder
 * on the given source and casting it into the activity's package-visible fields. The lookups run
 * in a fixed order, and a missing view throws IllegalStateException at once, so any fields bound
 * earlier in the same call stay set. reset clears all four references again.
 */
package com.ixraro.travelalarm.client.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MessageDialogActivity$$ViewInjector {
  /**
   * Each id is looked up, null-checked and cast before the next one, so the first missing view
   * stops the whole binding.
   */
  public static void inject(
      ButterKnife.Finder finder, MessageDialogActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131361976);
    if (view == null) { throw new IllegalStateException("Required view with id '" + "2131361976" + "' for field 'alertTitle' was not found. If this view is optional add '@Optional' annotation."); }
    target.titleView = (TextView) view;

    view = finder.findById(source, 2131362000);
    if (view == null) { throw new IllegalStateException("Required view with id '" + "2131362000" + "' for field 'messageView' was not found. If this view is optional add '@Optional' annotation."); }
    target.messageView = (TextView) view;

    view = finder.findById(source, 2131362003);
    if (view == null) { throw new IllegalStateException("Required view with id '" + "2131362003" + "' for field 'button1' was not found. If this view is optional add '@Optional' annotation."); }
    target.cancelButton = (TextView) view;

    view = finder.findById(source, 2131362004);
    if (view == null) { throw new IllegalStateException("Required view with id '" + "2131362004" + "' for field 'button3' was not found. If this view is optional add '@Optional' annotation."); }
    target.actionButton = (TextView) view;
  }

  /**
   * Nulls every bound view so the activity no longer holds references to them.
   */
  public static void reset(MessageDialogActivity target) {
    target.titleView = null;
    target.messageView = null;
    target.cancelButton = null;
    target.actionButton = null;
  }
}
