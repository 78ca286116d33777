/*
 * The reverse of the circle morph: a ChangeBounds that animates a view from a rounded rectangle in
 * the global_bg_back color to a configurable color and radius, while fading out the view's
 * children. The capture methods store a color and a radius for each view. createAnimator swaps in
 * a RoundedRectDrawable background and runs the bounds, color and radius animators together for
 * 500 ms.
 */
package com.zalvidex.transitions;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.transition.ChangeBounds;
import android.transition.TransitionValues;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.zalvidex.R;
import com.zalvidex.util.RoundedRectDrawable;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class RectMorphTransition extends ChangeBounds {
    private static final String PROP_COLOR = "rectMorph:color";
    private static final String PROP_RADIUS = "rectMorph:cornerRadius";

    private static final String[] PROPERTIES = {
            PROP_COLOR,
            PROP_RADIUS
    };
    private int endColor = Color.TRANSPARENT;
    /**
     * A negative value means half of the view's height at end capture.
     */
    private int endCornerRadius = -1;


    public RectMorphTransition(int endColor, int endCornerRadius) {
        setEndColor(endColor);
        setEndCornerRadius(endCornerRadius);
    }

    public void setEndColor(@ColorInt int endColor) {
        this.endColor = endColor;
    }

    public void setEndCornerRadius(int endCornerRadius) {
        this.endCornerRadius = endCornerRadius;
    }

    @Override
    public String[] getTransitionProperties() {
        return PROPERTIES;
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        super.captureStartValues(transitionValues);
        View view = transitionValues.view;
        // Zero-size views are left without a color or radius, so createAnimator returns null for
        // them.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        transitionValues.values.put(PROP_COLOR, ContextCompat.getColor(view.getContext(), R.color.global_bg_back));
        // The start radius is fixed by the global_spacing_6 dimension, converted to whole pixels.
        transitionValues.values.put(PROP_RADIUS, view.getResources().getDimensionPixelSize(R.dimen.global_spacing_6));
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        super.captureEndValues(transitionValues);
        View view = transitionValues.view;
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        transitionValues.values.put(PROP_COLOR, endColor);
        // For example, a 120 px tall view with endCornerRadius -1 ends at radius 60, giving a pill
        // or circle.
        transitionValues.values.put(PROP_RADIUS, endCornerRadius >= 0 ? endCornerRadius : view.getHeight() / 2);
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues,
                                   TransitionValues endValues) {
        Animator changeBounds = super.createAnimator(sceneRoot, startValues, endValues);

        // No animator is created when either side is missing or when super built none.
        if ((startValues == null || endValues == null || changeBounds == null)) {

            return null;
        }

        // The values are cast to Integer because the capture methods stored them as boxed ints.
        Integer colorFrom = (Integer) startValues.values.get(PROP_COLOR);
        Integer radiusFrom = (Integer) startValues.values.get(PROP_RADIUS);


        Integer colorTo = (Integer) endValues.values.get(PROP_COLOR);
        Integer radiusTo = (Integer) endValues.values.get(PROP_RADIUS);

        if (colorFrom == null
                || radiusFrom == null
                || colorTo == null
                || radiusTo == null) {
            return null;
        }


        // The new drawable becomes the end view's background for good. bgColor and changeRadius
        // animate its color and corner-radius properties toward the captured end values.
        RoundedRectDrawable background = new RoundedRectDrawable(colorFrom, radiusFrom);
        endValues.view.setBackground(background);

        ObjectAnimator bgColor = ObjectAnimator.ofArgb(background, RoundedRectDrawable.colorProperty, colorTo);
        ObjectAnimator changeRadius = ObjectAnimator.ofFloat(background, RoundedRectDrawable.cornerRadiusProperty, radiusTo);

        if (endValues.view instanceof ViewGroup) {
            ViewGroup viewGroupFrom = (ViewGroup) endValues.view;

            // Each child fades out and drops by a third of its height within 50 ms; for example, a
            // 90 px child drops 30 px. These animations run on their own, outside the returned
            // set.
            for (int i = 0; i < viewGroupFrom.getChildCount(); i++) {
                View childAt = viewGroupFrom.getChildAt(i);



                childAt.animate()
                        .alpha(0.f)
                        .translationY(childAt.getHeight() / 3)
                        .setStartDelay(0)
                        .setDuration(50)
                        .setInterpolator(AnimationUtils.loadInterpolator(viewGroupFrom.getContext(), android.R.interpolator.fast_out_linear_in))
                        .start();
            }
        }


        AnimatorSet transitionSet = new AnimatorSet();
        transitionSet.playTogether(changeBounds, changeRadius, bgColor);

        // The set-level duration and interpolator apply to all three child animators.
        transitionSet.setDuration(500);
        transitionSet.setInterpolator(AnimationUtils.loadInterpolator(sceneRoot.getContext(), android.R.interpolator.fast_out_slow_in));

        return transitionSet;

    }
}
