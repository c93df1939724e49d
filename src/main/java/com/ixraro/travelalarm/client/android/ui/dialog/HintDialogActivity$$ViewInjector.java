/*
 * Binds the hint dialog layout's views to HintDialogActivity fields. inject finds each of the five
 * ids through the Finder in source and throws IllegalStateException at the first one missing,
 * leaving earlier fields already assigned. reset nulls them all.
 */
package com.ixraro.travelalarm.client.android.ui.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.ixraro.travelalarm.client.android.R;

public class HintDialogActivity$$ViewInjector {

    public static void inject(Finder finder, final HintDialogActivity target, Object source) {
        View view;
        view = finder.findById(source, R.id.title);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.title + "' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.title = (TextView) view;
        view = finder.findById(source, R.id.message);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.message + "' for field 'message' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.message = (TextView) view;
        view = finder.findById(source, R.id.not_now_button);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.not_now_button + "' for field 'notNowButton' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The not-now and show-more buttons are bound as TextView, so any TextView subclass in the
        // layout fits.
        target.notNowButton = (TextView) view;
        view = finder.findById(source, R.id.show_more_button);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.show_more_button + "' for field 'showMoreButton' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.showMoreButton = (TextView) view;
        view = finder.findById(source, R.id.checkbox_remind_again);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.checkbox_remind_again + "' for field 'remindAgainCheckbox' was not found. If this view is optional add '@Optional' annotation.");
        }
        // A widget of another type under this id makes the cast throw ClassCastException.
        target.remindAgainCheckbox = (CheckBox) view;
    }

    /**
     * After reset the activity holds no view references. Its click handlers read
     * remindAgainCheckbox, so they must not run afterwards.
     */
    public static void reset(HintDialogActivity target) {

        target.title = null;
        target.message = null;
        target.notNowButton = null;
        target.showMoreButton = null;
        target.remindAgainCheckbox = null;
    }
}
