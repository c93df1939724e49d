/*
 * Opens CustomPreferenceActivity when the common settings view is clicked. It is started without a
 * request code, so nothing comes back to onActivityResult.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.content.Intent;
import android.view.View;

import com.ixraro.travelalarm.client.android.ui.preferences.CustomPreferenceActivity;

class ConnectionDetailsFragment$13 implements View.OnClickListener {
  final ConnectionDetailsFragment fragment;

  ConnectionDetailsFragment$13(ConnectionDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    Intent preferences = new Intent(fragment.getActivity(), CustomPreferenceActivity.class);
    fragment.startActivity(preferences);
  }
}
