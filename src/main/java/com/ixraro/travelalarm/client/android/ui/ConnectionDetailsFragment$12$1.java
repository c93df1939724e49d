/*
 * Passes each popup menu item click to the fragment's handleMenuItem and returns true, so the
 * popup treats every item as handled.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;

class ConnectionDetailsFragment$12$1 implements PopupMenu.OnMenuItemClickListener {
  final ConnectionDetailsFragment$12 outer;

  ConnectionDetailsFragment$12$1(ConnectionDetailsFragment$12 outer) {
    this.outer = outer;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    outer.fragment.handleMenuItem(item);
    return true;
  }
}
