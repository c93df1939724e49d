/*
 * Binds the fragment's nine view fields to views found under a source object, and clears them
 * again. inject looks up each id through the Butter Knife Finder. When any view is missing it
 * throws IllegalStateException, and otherwise it casts the view found to the field's declared
 * type. reset sets every field to null, so the fragment no longer holds references to a discarded
 * view hierarchy.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class ConnectionSearchFragment$$ViewInjector {
    /**
     * In ConnectionSearchFragment the source is the inflated layout passed to ButterKnife.inject,
     * and the single local view is reused for every lookup.
     */
    public static void inject(Finder finder, ConnectionSearchFragment target, Object source) {
        View view;
        // Lookups run in a fixed order, and the first missing id throws. Fields assigned before it
        // stay set, and those after it are left untouched.
        view = finder.findById(source, 2131361963);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131361963' for field 'mStartButton' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast requires a TextView or a subclass at this id, and any other widget type there
        // raises ClassCastException at this point rather than later.
        target.mStartButton = (android.widget.TextView) view;
        view = finder.findById(source, 2131361966);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131361966' for field 'mDatePickerButton' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mDatePickerButton = (android.widget.TextView) view;
        view = finder.findById(source, 2131361967);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131361967' for field 'mTimePickerButton' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mTimePickerButton = (android.widget.TextView) view;
        view = finder.findById(source, 2131361970);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131361970' for field 'mTransTypesButton' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mTransTypesButton = (android.widget.TextView) view;
        view = finder.findById(source, 2131361968);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131361968' for field 'mNowButton' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mNowButton = (android.widget.TextView) view;
        view = finder.findById(source, 2131361964);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131361964' for field 'mFavStopButton' was not found. If this view is optional add '@Optional' annotation.");
        }
        // This field and the next two use the app's own view classes, so the layout must declare
        // exactly those types, or subclasses of them, at these ids.
        target.mFavStopButton = (com.ixraro.travelalarm.client.android.ui.view.CheckedImageButton) view;
        view = finder.findById(source, 2131361961);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131361961' for field 'mConnTypeDepartureButton' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mConnTypeDepartureButton = (com.ixraro.travelalarm.client.android.ui.view.CheckedTextView) view;
        view = finder.findById(source, 2131361960);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131361960' for field 'mConnTypeArrivalButton' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mConnTypeArrivalButton = (com.ixraro.travelalarm.client.android.ui.view.CheckedTextView) view;
        view = finder.findById(source, 2131361971);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131361971' for field 'mSearchButton' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mSearchButton = (android.widget.TextView) view;
    }

    /**
     * Nothing is looked up here, and code that uses these fields after reset and before the next
     * inject will meet null.
     */
    public static void reset(ConnectionSearchFragment target) {
        target.mStartButton = null;
        target.mDatePickerButton = null;
        target.mTimePickerButton = null;
        target.mTransTypesButton = null;
        target.mNowButton = null;
        target.mFavStopButton = null;
        target.mConnTypeDepartureButton = null;
        target.mConnTypeArrivalButton = null;
        target.mSearchButton = null;
    }
}
