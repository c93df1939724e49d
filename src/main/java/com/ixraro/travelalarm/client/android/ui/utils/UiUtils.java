/*
 * Helpers that read theme attributes and inflate the action-view image layout. That layout serves
 * both as the refresh icon and as a clickable image placed at the right of the action bar. Each
 * TypedArray is recycled as soon as its one value has been read.
 */
package com.ixraro.travelalarm.client.android.ui.utils;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.actionbarsherlock.app.ActionBar;
import com.ixraro.travelalarm.client.android.R;

public class UiUtils {

    /**
     * Returns the colour the current theme gives the attribute, or -1 when the array holds no
     * value for it.
     */
    public static int getThemeColor(final Context context, int attributeBackground) {
        TypedValue typedValue = new TypedValue();
        int[] attribute = new int [] {attributeBackground};
        TypedArray array = context.obtainStyledAttributes(typedValue.data, attribute);
        int resColor = array.getColor(0, -1);
        array.recycle();
        return resColor;
    }

    public static ImageView inflateImageView(final Context context)
    {
        LayoutInflater inflate = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the view has no layout params until a caller sets them,
        // as addActionBarImageView does.
        ImageView iv = (ImageView)inflate.inflate(R.layout.action_view, null);
        return iv;
    }

    /**
     * The image view the refresh menu item spins while a connection loads.
     */
    public static ImageView createRefreshIcon(final FragmentActivity activity)
    {
        return inflateImageView(activity);
    }

    /**
     * Replaces the action bar's custom view with the image, right-aligned and vertically centred.
     * It returns the image so the caller can set it up further.
     */
    public static ImageView addActionBarImageView(final Context context,final ActionBar actionBar) {
        final ImageView iv = inflateImageView(context);

        iv.setClickable(true);

        ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER_VERTICAL | Gravity.RIGHT
        );

        // The theme's selectableItemBackground gives the image the theme's pressed and focused
        // feedback.
        TypedArray array=context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackground});
        Drawable background = array.getDrawable(0);
        array.recycle();

        iv.setBackgroundDrawable(background);
        actionBar.setCustomView(iv,params);

        return iv;
    }

}
