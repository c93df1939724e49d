/*
 * Click handler for the speech settings button. Below Honeycomb it opens the context menu
 * registered for the button. From Honeycomb on it shows a PopupMenu with the same settings_menu,
 * anchored to the clicked view; ConnectionDetailsFragment$12$1 passes that menu's clicks to
 * handleMenuItem.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.os.Build;
import android.view.View;
import android.widget.PopupMenu;

import com.ixraro.travelalarm.client.android.R;

class ConnectionDetailsFragment$12 implements View.OnClickListener {
  final ConnectionDetailsFragment fragment;

  ConnectionDetailsFragment$12(ConnectionDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(final View v) {
    // PopupMenu is only available from API level 11 on
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
      fragment.getActivity().openContextMenu(fragment.speechSettingsButton);
    } else {
      PopupMenu menuPopup = new PopupMenu(fragment.getActivity(), v);
      menuPopup.getMenuInflater().inflate(R.menu.settings_menu, menuPopup.getMenu());
      menuPopup.setOnMenuItemClickListener(new ConnectionDetailsFragment$12$1(this));
      menuPopup.show();
    }
  }
}
