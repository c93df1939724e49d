/*
 * Click handler for the tracking help icon. It formats the connection's singular name into the
 * tracking_active_info template and shows the result in a MessageDialogActivity under the
 * tracking_active_title heading.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.view.View;

import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.common.utils.ConnectionUtils;
import com.ixraro.travelalarm.client.android.ui.dialog.MessageDialogActivity;

class ConnectionDetailsFragment$10 implements View.OnClickListener {
  final ConnectionDetailsFragment fragment;

  ConnectionDetailsFragment$10(ConnectionDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // Reads fragment.connection at click time, so after a refresh replaces the connection, the new
    // one is named here.
    String connDisplayName = ConnectionUtils.getSingularName(fragment.getResources(), fragment.connection);
    String info = String.format(fragment.getString(R.string.tracking_active_info), connDisplayName);
    MessageDialogActivity.show(fragment.getActivity(), R.string.tracking_active_title, info);
  }
}
