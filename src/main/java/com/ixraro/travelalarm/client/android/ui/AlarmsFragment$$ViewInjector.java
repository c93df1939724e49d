/*
 * Fills AlarmsFragment's three view fields by looking up ids in the given source through a
 * ButterKnife Finder, and reset clears them again. Each lookup throws IllegalStateException naming
 * the id when the view is absent, so inject stops at the first missing view and leaves the fields
 * set before it assigned.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.ButterKnife.Finder;

public class AlarmsFragment$$ViewInjector {
    public static void inject(Finder finder, AlarmsFragment target, Object source) {
        View view;
        view = finder.findById(source, 2131361874);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131361874' for field 'mAlarmsEmpty' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.emptyView = view;
        view = finder.findById(source, 2131361876);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131361876' for field 'mAlarmsSearchNow' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast throws ClassCastException if the view found under this id is not a Button.
        target.searchNowButton = (Button) view;
        view = finder.findById(source, 2131361873);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131361873' for field 'mProgressBar' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.progressBar = (ProgressBar) view;
    }

    /**
     * Dropping the references keeps the fragment from holding views that are no longer shown.
     */
    public static void reset(AlarmsFragment target) {
        target.emptyView = null;
        target.searchNowButton = null;
        target.progressBar = null;
    }
}
