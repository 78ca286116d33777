/*
 * Configures an activity window's shared-element transitions. On enter, the view morphs from a
 * half-height pill into a shape with the given corner radius; on return, it morphs back into a
 * pill. Both transitions share one arc path and one interpolator, and both use the primary color
 * as the empty background.
 */
package com.zalvidex.transitions;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.transition.ArcMotion;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.zalvidex.R;

public class TransitionHelper {


    public static void applySharedElementTransition(Activity activity, View sharedView, int sharedViewCornerRadius) {

        ArcMotion pathMotion = new ArcMotion();
        // Minimum angles of 50 degrees keep the shared view moving along a visible arc instead of
        // a straight line.
        pathMotion.setMinimumHorizontalAngle(50);
        pathMotion.setMinimumVerticalAngle(50);

        int emptyBackgroundColor = ContextCompat.getColor(activity, R.color.global_color_primary);
        Interpolator interpolator = AnimationUtils.loadInterpolator(activity, android.R.interpolator.fast_out_slow_in);

        CircleMorphTransition enterCircleTransition = new CircleMorphTransition(emptyBackgroundColor, sharedViewCornerRadius, -1);
        enterCircleTransition.setPathMotion(pathMotion);
        enterCircleTransition.setInterpolator(interpolator);


        RectMorphTransition enterRectTransition = new RectMorphTransition(emptyBackgroundColor, -1);
        enterRectTransition.setPathMotion(pathMotion);
        enterRectTransition.setInterpolator(interpolator);

        // When no target is added, each transition applies to every shared element in the window.
        if (sharedView != null) {
            enterCircleTransition.addTarget(sharedView);
            enterRectTransition.addTarget(sharedView);
        }
        activity.getWindow().setSharedElementEnterTransition(enterCircleTransition);
        activity.getWindow().setSharedElementReturnTransition(enterRectTransition);
    }


}
