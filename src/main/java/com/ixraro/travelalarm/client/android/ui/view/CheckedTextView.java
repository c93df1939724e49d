/*
 * TextView that implements Checkable by adding state_checked to its drawable state, so a
 * state-list background or text colour can react to checking. setChecked stores the flag and
 * refreshes the drawable state, which makes onCreateDrawableState merge state_checked in.
 * performClick logs the background's current states at trace level before normal click handling.
 */
package com.ixraro.travelalarm.client.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.TextView;

import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;

public class CheckedTextView extends TextView implements Checkable {

    static final AndroidLogger LOG = AndroidLoggerFactory.getLogger(CheckedTextView.class);

    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    private boolean checked;

    public CheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean performClick() {
        if (LOG.isTraceEnabled()) {
            // Reads the background drawable's states, so a background must be set whenever trace
            // is on. State ids other than the four listed are ignored.
            int[] s = getBackground().getState();
            for (int i = 0; i < s.length; i++) {
                switch (s[i]) {
                    case android.R.attr.state_focused:
                        LOG.trace("state_focused");
                        break;
                    case android.R.attr.state_enabled:
                        LOG.trace("state_enabled");
                        break;
                    case android.R.attr.state_checked:
                        LOG.trace("state_checked");
                        break;
                    case android.R.attr.state_pressed:
                        LOG.trace("state_pressed");
                        break;
                }
            }
        }
        return super.performClick();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Reserves one slot beyond the caller's extra space for state_checked, which
        // mergeDrawableStates writes into the first free slot.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Without this refresh the checked state would not show until some other state change.
        refreshDrawableState();
    }
}
