/*
 * Shows a short Crouton message over an activity in a fixed background colour, for a duration the
 * caller chooses. The message goes either in the activity's default place or inside a given view,
 * and a tap dismisses it.
 */
package com.ixraro.travelalarm.client.android.ui.utils;

import android.app.Activity;
import android.view.View;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

public class CroutonUtils {

    public static void showCrouton(final Activity activity,final String text,final int duration) {
        // A view id of 0 selects the branch that attaches the Crouton to the activity rather than
        // to a view.
        showCrouton(activity,text,duration,0);
    }

    public static void showCrouton(final Activity activity,final String text,final int duration,int viewId) {
        Style style = new Style.Builder()
                .setBackgroundColorValue(0xff33b5e5)
                .build();

        final Crouton crouton;

        // Any id above zero is looked up in the activity and brought to the front so the message
        // is not drawn behind sibling views; the id must name a view in the current layout.
        if (viewId > 0) {
            View view = activity.findViewById(viewId);
            view.bringToFront();
            crouton = Crouton.makeText(activity, text, style, viewId);
        }
        else {
            crouton = Crouton.makeText(activity, text, style);
        }

        crouton.setConfiguration(new de.keyboardsurfer.android.widget.crouton.Configuration.Builder()
            .setDuration(duration)
            .build()
        );
        // Tapping the message hides it before its duration runs out.
        crouton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if (null != crouton) {
                   Crouton.hide(crouton);
               }
           }
        })
        .show();
    }


}
