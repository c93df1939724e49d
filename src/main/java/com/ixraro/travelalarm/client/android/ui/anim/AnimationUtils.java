/*
 * Provides two visual effects: a background colour flash on a view, and a spinning refresh icon
 * placed in a menu item's action view. The flash chains two colour animators in an AnimatorSet and
 * marks the view as holding transient state while it runs. It also relays every animator event to
 * an optional caller listener. showLoadingIndicator and hideLoadingIndicator work as a pair on the
 * same menu item.
 */
package com.ixraro.travelalarm.client.android.ui.anim;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.actionbarsherlock.view.MenuItem;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.ixraro.travelalarm.client.android.R;

public class AnimationUtils {

    @SuppressLint("NewApi")
    public static void startBackgroundAnimation(final View view,
            final AnimatorListener listener) {
        int fromColor = view.getResources().getColor(R.color.infobox_blue_dark);
        int toColor = view.getResources().getColor(R.color.infobox_blue_bright);

        // The first animator goes from the bright to the dark colour in 500 ms, and the second
        // goes back from dark to bright in 1000 ms, so the flash lasts 1500 ms and ends on the
        // bright colour.
        ValueAnimator colorAnim = createColorAnimator(view, toColor, fromColor,
                500);
        ValueAnimator colorAnim2 = createColorAnimator(view, fromColor,
                toColor, 1000);

        AnimatorSet set = new AnimatorSet();
        set.playSequentially(colorAnim, colorAnim2);

        // From Jelly Bean on, transient state stops an adapter view from reusing this view while
        // its background animates. The wrapper listener clears the flag on both end and cancel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setHasTransientState(true);
        }
        set.addListener(new AnimatorListener() {

            @Override
            public void onAnimationEnd(Animator animation) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.setHasTransientState(false);
                }
                // The caller's listener may be null; each callback forwards only when it is set.
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.setHasTransientState(false);
                }
                if (listener != null) {
                    listener.onAnimationCancel(animation);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (listener != null) {
                    listener.onAnimationRepeat(animation);
                }

            }

        });
        set.start();
    }

    private static ValueAnimator createColorAnimator(View view, int fromColor,
            int toColor, int animationTime) {
        // ObjectAnimator drives the "backgroundColor" property by name, calling setBackgroundColor
        // on the view each frame. The custom evaluator blends the two colours channel by channel.
        ValueAnimator colorAnim = ObjectAnimator.ofInt(view,
                "backgroundColor", fromColor, toColor);
        colorAnim.setDuration(animationTime);
        colorAnim.setEvaluator(new CorrectedArgbEvaluator());
        return colorAnim;
    }

    public static void showLoadingIndicator(Context context, ImageView imageView, MenuItem refreshMenuItem) {
        Animation animation = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.rotate_indefinitely);
        // The repeat count is set to INFINITE, so the icon keeps spinning until
        // hideLoadingIndicator clears the animation.
        animation.setRepeatCount(Animation.INFINITE);
        refreshMenuItem.setActionView(imageView);
        imageView.setImageResource(R.drawable.ic_refresh_dark);
        imageView.startAnimation(animation);
    }

    public static void hideLoadingIndicator(ImageView imageView, MenuItem refreshMenuItem) {
        // A null menu item is ignored. Otherwise the animation is cleared from whatever action
        // view is set, and then the action view is removed.
        if (refreshMenuItem != null) {
            View actionView = refreshMenuItem.getActionView();
            if (actionView != null) {
                actionView.clearAnimation();
            }
            refreshMenuItem.setActionView(null);
        }
    }

}
