/*
 * Finds the single version subtitle view by id in the source and stores it in
 * AppInfoTechFragment.versionSubTitle, throwing IllegalStateException if the view is absent so the
 * field is never null after injection. reset clears the field again.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class AppInfoTechFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final AppInfoTechFragment target, Object source) {
        View view;
        view = finder.findById(source, 2131361906);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131361906' for field 'versionSubTit' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.versionSubTitle = (TextView) view;
    }

    public static void reset(AppInfoTechFragment target) {
        target.versionSubTitle = null;
    }
}
