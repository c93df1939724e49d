/*
 * Lists third-party licenses as HTML-rendered text. onCreateView inflates the layout, lets
 * ButterKnife fill the thirteen TextView fields, then bindLicenseTexts renders a license string
 * resource into each field. Most fields share the license_apache resource. Pressing the action bar
 * home item returns to MainTabActivity through NavigationUtils.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.actionbarsherlock.view.MenuItem;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.logging.Logger;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.activity.MainTabActivity;
import com.ixraro.travelalarm.client.android.ui.utils.NavigationUtils;

public class AppInfoLicensesFragment extends BaseFragment {
    static final Logger logger = AndroidLoggerFactory.getLogger(AppInfoLicensesFragment.class);
    TextView licenseAbs;
    TextView licenseAndroid;
    TextView licenseButterknife;
    TextView licenseCrouton;
    TextView licenseDaggerLic;
    TextView licenseHoloEverywhere;
    TextView licenseHttpRequest;
    TextView licenseNineOld;
    TextView licenseOttoCopyright;
    TextView licenseOtto;
    TextView licenseVpi;
    TextView licenseSwitchBackport;
    TextView licenseDashclock;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        logger.trace("onCreateView");
        View view = inflater.inflate(R.layout.app_info_licenses, null);
        // The fields are null until this call binds them, so it has to come before
        // bindLicenseTexts.
        ButterKnife.inject(this, view);
        bindLicenseTexts();
        setHasOptionsMenu(true);

        return view;
    }

    /**
     * Each getHtmlText call parses its resource anew, so the shared license_apache text is parsed
     * once per field, ten times in all.
     */
    private void bindLicenseTexts() {
        licenseAbs.setText(getHtmlText(R.string.license_apache));
        licenseAndroid.setText(getHtmlText(R.string.license_apache));
        licenseButterknife.setText(getHtmlText(R.string.license_apache));
        licenseCrouton.setText(getHtmlText(R.string.license_apache));
        licenseDaggerLic.setText(getHtmlText(R.string.license_apache));
        // Only three fields take a resource other than license_apache: this one,
        // licenseHttpRequest and licenseOttoCopyright.
        licenseHoloEverywhere.setText(getHtmlText(R.string.license_holoeverywhere));
        licenseHttpRequest.setText(getHtmlText(R.string.license_httprequest));
        licenseNineOld.setText(getHtmlText(R.string.license_apache));
        licenseOttoCopyright.setText(getHtmlText(R.string.copyright_otto));
        licenseOtto.setText(getHtmlText(R.string.license_apache));
        licenseVpi.setText(getHtmlText(R.string.license_apache));
        licenseSwitchBackport.setText(getHtmlText(R.string.license_apache));
        licenseDashclock.setText(getHtmlText(R.string.license_apache));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        logger.trace("onActivityCreated");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Only the home item is handled here, and it is reported as consumed by returning true.
        // Any other item goes to the superclass, so other handlers still see it.
        switch (item.getItemId()) {
            case android.R.id.home:
                NavigationUtils.navigate(getActivity(), MainTabActivity.class);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
