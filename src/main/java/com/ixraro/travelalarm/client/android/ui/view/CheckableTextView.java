/*
 * TextView that implements Checkable by swapping its background. While checked it shows the
 * checked-background drawable; while unchecked it shows the theme's selectableItemBackground, read
 * once at construction. The flag starts false and only setChecked changes it, so the view keeps
 * the background its layout gives it until the first call.
 */
package com.ixraro.travelalarm.client.android.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.TextView;

import com.ixraro.travelalarm.client.android.R;

public class CheckableTextView extends TextView implements Checkable {

    private boolean checked;

    /**
     * Held so that unchecking restores the same drawable instance each time instead of re-reading
     * the theme.
     */
    private Drawable defaultBackground;

    public CheckableTextView(final Context context,final AttributeSet attrs) {
        super(context, attrs);
        readBackgroundFromStyle(context);
    }

    private void readBackgroundFromStyle(Context context) {
            TypedArray array=context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackground});
            this.defaultBackground = array.getDrawable(0);
            array.recycle();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void setChecked(boolean checked) {
        this.checked = checked;
        if (checked) {
            setBackgroundResource(R.drawable.checked_background);
        } else {
            // setBackground exists only from API 16 onward, so older devices take the
            // setBackgroundDrawable path.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                setBackground(defaultBackground);
            } else {
                setBackgroundDrawable(defaultBackground);
            }
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
