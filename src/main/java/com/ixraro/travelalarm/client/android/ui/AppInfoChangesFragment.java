/*
 * Shows a web page, whose address comes from a string resource, in a WebView inflated as the
 * fragment's whole view.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ixraro.travelalarm.client.android.R;

/**
 * Shows the change log page.
 */
public class AppInfoChangesFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a WebView or the cast fails. With a null parent, no parent
        // layout params are applied.
        WebView view = (WebView) inflater.inflate(R.layout.app_info_changes, null);
        view.loadUrl(getString(R.string.url_whats_new));
        return view;
    }
}
