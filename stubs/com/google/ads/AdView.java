/*
 * Stand-in for the AdMob ad view (an ad service that cannot be had here): a plain view that shows no
 * ad.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
