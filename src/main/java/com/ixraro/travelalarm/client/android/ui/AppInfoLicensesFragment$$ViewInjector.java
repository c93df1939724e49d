/*
 * Binds the thirteen license text views of the licenses screen. inject looks up each view in a
 * source view by its id, casts it to TextView and stores it in the matching
 * AppInfoLicensesFragment field. reset sets all thirteen fields back to null. The fragment writes
 * text into every field right after its ButterKnife.inject call, so all thirteen lookups here must
 * succeed first.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class AppInfoLicensesFragment$$ViewInjector {
    /**
     * Views are found through the given finder, so this works with whatever kind of source the
     * finder accepts. Lookups run in field declaration order, not id order, and each one is
     * independent of the others.
     */
    public static void inject(ButterKnife.Finder finder, final AppInfoLicensesFragment target, Object source) {
        // view is reused for every lookup, and each result is checked and stored before the next
        // findById overwrites it.
        View view;
        view = finder.findById(source, 2131361890);
        // A null result aborts the whole injection with IllegalStateException. Fields assigned
        // earlier keep their views and later ones are left untouched. For example, if
        // licenseCrouton's view is missing, licenseAbs, licenseAndroid and licenseButterknife are
        // set, and licenseCrouton and every field after it are not.
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131361890' for field 'licenseAbs' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast assumes the found view is a TextView. Any other view type with this id fails
        // with ClassCastException.
        target.licenseAbs = (TextView) view;
        view = finder.findById(source, 2131361889);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131361889' for field 'licenseAndroid' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.licenseAndroid = (TextView) view;
        view = finder.findById(source, 2131361897);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131361897' for field 'licenseButterknife' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.licenseButterknife = (TextView) view;
        view = finder.findById(source, 2131361898);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131361898' for field 'licenseCrouton' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.licenseCrouton = (TextView) view;
        view = finder.findById(source, 2131361894);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131361894' for field 'licenseDaggerLic' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.licenseDaggerLic = (TextView) view;
        view = finder.findById(source, 2131361892);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131361892' for field 'licenseHoloEverywhere' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.licenseHoloEverywhere = (TextView) view;
        view = finder.findById(source, 2131361899);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131361899' for field 'licenseHttpRequest' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.licenseHttpRequest = (TextView) view;
        view = finder.findById(source, 2131361893);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131361893' for field 'licenseNineOld' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.licenseNineOld = (TextView) view;
        view = finder.findById(source, 2131361895);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131361895' for field 'licenseOttoCopyright' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.licenseOttoCopyright = (TextView) view;
        view = finder.findById(source, 2131361896);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131361896' for field 'licenseOtto' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.licenseOtto = (TextView) view;
        view = finder.findById(source, 2131361891);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131361891' for field 'licenseVpi' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.licenseVpi = (TextView) view;
        view = finder.findById(source, 2131361900);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131361900' for field 'licenseSwitchBackport' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.licenseSwitchBackport = (TextView) view;
        view = finder.findById(source, 2131361901);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131361901' for field 'licenseDashclock' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.licenseDashclock = (TextView) view;
    }

    /**
     * Drops every reference inject stored, so the fragment no longer holds the views. It does not
     * check whether inject ever ran and behaves the same when the fields are already null.
     */
    public static void reset(AppInfoLicensesFragment target) {
        target.licenseAbs = null;
        target.licenseAndroid = null;
        target.licenseButterknife = null;
        target.licenseCrouton = null;
        target.licenseDaggerLic = null;
        target.licenseHoloEverywhere = null;
        target.licenseHttpRequest = null;
        target.licenseNineOld = null;
        target.licenseOttoCopyright = null;
        target.licenseOtto = null;
        target.licenseVpi = null;
        target.licenseSwitchBackport = null;
        target.licenseDashclock = null;
    }
}
