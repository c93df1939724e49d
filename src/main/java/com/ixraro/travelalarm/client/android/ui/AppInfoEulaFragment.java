/*
 * Shows the EULA as a single card. onCreateView inflates the layout and has ButterKnife fill the
 * three TextView fields. It then sets a fixed title and subtitle and the EULA body, which
 * BaseFragment.getHtmlText renders from an HTML string resource.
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

public class AppInfoEulaFragment extends BaseFragment {
    static final Logger logger = AndroidLoggerFactory.getLogger(AppInfoEulaFragment.class);
    TextView cardTitle;
    TextView cardSubTitle;
    TextView cardText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_info_eula, null);
        // This call must come before the setText calls below, because the fields stay null until
        // injection binds them.
        ButterKnife.inject(this, view);
        setHasOptionsMenu(true);

        cardTitle.setText("EULA");
        cardSubTitle.setText("End-User-License-Agreement");
        cardText.setText(getHtmlText(R.string.eula_text));

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

}
