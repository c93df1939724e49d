/*
 * Looks up the three text views of the EULA card in a source view by fixed id, assigns them to the
 * fragment's fields, and can clear them again. inject must finish before the fragment touches
 * cardTitle, cardSubTitle or cardText, and reset undoes it.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class AppInfoEulaFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final AppInfoEulaFragment target, Object source) {
        View view;
        view = finder.findById(source, 2131361886);
        // A missing view fails at once with IllegalStateException, so each field is non-null once
        // inject returns. The same check repeats for each of the three lookups.
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131361886' for field 'cardTitle' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.cardTitle = (TextView) view;
        view = finder.findById(source, 2131361887);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131361887' for field 'cardSubTitle' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.cardSubTitle = (TextView) view;
        view = finder.findById(source, 2131361888);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131361888' for field 'cardText' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.cardText = (TextView) view;
    }

    public static void reset(AppInfoEulaFragment target) {
        target.cardTitle = null;
        target.cardSubTitle = null;
        target.cardText = null;
    }
}
