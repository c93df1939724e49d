/*
 * ImageButton that implements Checkable by adding android's state_checked to its drawable state,
 * so state-list images can change when checked. setChecked stores the flag and calls
 * refreshDrawableState. The framework then rebuilds the state through onCreateDrawableState, which
 * merges state_checked in, and calls drawableStateChanged, which copies that state onto the image
 * drawable. At trace level each click first logs the image drawable's current states.
 */
package com.ixraro.travelalarm.client.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageButton;

import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.travelalarm.client.android.R;

/**
 * An extension of ImageButton that supports the 'checked' state.
 */
public class CheckedImageButton extends ImageButton implements Checkable {

    static final AndroidLogger LOG = AndroidLoggerFactory.getLogger(CheckedImageButton.class);

    /**
     * A single-entry array in the form mergeDrawableStates expects.
     */
    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    private boolean checked;

    public CheckedImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this constructor reads the CheckedImageButton styleable attributes. Index 1 is an
     * optional image, and index 0 is the initial checked flag, which defaults to false.
     */
    public CheckedImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.CheckedImageButton, defStyle, 0);

        // When the attribute is absent, the image ImageButton already set is kept.
        Drawable drawable = array.getDrawable(1);
        if (drawable != null) {
            setImageDrawable(drawable);
        }

        boolean checked = array.getBoolean(0, false);
        setChecked(checked);

        array.recycle();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /**
     * Logs the current states of the drawable before handling the click.
     */
    @Override
    public boolean performClick() {
        // Walks the image drawable's current state ids and logs the four it knows, ignoring any
        // others. This path assumes an image drawable is set.
        if (LOG.isTraceEnabled()) {
            int[] s = getDrawable().getState();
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
    public int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so mergeDrawableStates has room to append state_checked. If the
        // base states fill n slots, the array has room for n + 1 plus the caller's extra space.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Skipped when no image is set. Otherwise the image gets the button's full state,
        // including state_checked, and invalidate redraws it with that state.
        if (getDrawable() != null) {
            int[] myDrawableState = getDrawableState();

            // Set the state of the Drawable
            getDrawable().setState(myDrawableState);

            invalidate();
        }
    }


    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Rebuilds the drawable state right away so the new flag reaches onCreateDrawableState and
        // the image.
        refreshDrawableState();

    }
}
