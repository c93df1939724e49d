/*
 * Shows the app's version on the technical info screen. After inflating the layout and injecting
 * views, onCreateView fills versionSubTitle from a prefix resource plus the version name and code
 * held by TravelAlarmApp.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.logging.Logger;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.TravelAlarmApp;

public class AppInfoTechFragment extends BaseFragment {
    static final Logger logger = AndroidLoggerFactory.getLogger(AppInfoTechFragment.class);

    TextView versionSubTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_info_tech, null);
        ButterKnife.inject(this, view);
        setHasOptionsMenu(true);

        // Builds text from the prefix, a space, the version name, " - Build " and the version
        // code. For example, name 1.2 and code 12 give "<prefix> 1.2 - Build 12".
        versionSubTitle.setText(getString(R.string.app_info_version_prefix) + " " + TravelAlarmApp.getInstance().getVersionName() + " - Build " + TravelAlarmApp.getInstance().getVersionCode());

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

}
