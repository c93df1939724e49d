/*
 * Binds the delay picker layout's views to DelayPickerDialogActivity fields. inject looks up each
 * id through the Finder in source, and reset clears the fields again. All five views are required:
 * the first missing id throws IllegalStateException, and any field bound before it stays set.
 */
package com.ixraro.travelalarm.client.android.ui.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.ixraro.travelalarm.client.android.R;

import org.holoeverywhere.widget.NumberPicker;

public class DelayPickerDialogActivity$$ViewInjector {

    public static void inject(Finder finder, final DelayPickerDialogActivity target, Object source) {
        View view;
        view = finder.findById(source, R.id.number_picker_holo);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.number_picker_holo + "' for field 'mNumberPickerHolo' was not found. If this view is optional add '@Optional' annotation.");
        }
        // Each cast assumes the layout's widget type, and a widget of another type throws
        // ClassCastException here.
        target.numberPicker = (NumberPicker) view;
        view = finder.findById(source, R.id.title);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.title + "' for field 'mTitle' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.title = (TextView) view;
        view = finder.findById(source, R.id.radio_group);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.radio_group + "' for field 'mRadioGroup' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.radioGroup = (RadioGroup) view;
        // The two radio buttons' ids are later compared with the group's checked id to tell which
        // delay mode is chosen.
        view = finder.findById(source, R.id.radio_button_always);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.radio_button_always + "' for field 'mButtonAlways' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.buttonAlways = (RadioButton) view;
        view = finder.findById(source, R.id.radio_button_delay);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.radio_button_delay + "' for field 'mButtonDelay' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.buttonDelay = (RadioButton) view;
    }

    /**
     * Nulls every bound field, so the activity keeps no view references; the views must be
     * injected again before any use.
     */
    public static void reset(DelayPickerDialogActivity target) {

        target.numberPicker = null;
        target.title = null;
        target.radioGroup = null;
        target.buttonAlways = null;
        target.buttonDelay = null;
    }
}
