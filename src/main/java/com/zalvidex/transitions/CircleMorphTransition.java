/*
 * A shared-element transition that moves and resizes a view while morphing its background from one
 * color and corner radius to another. The capture methods record a color and a radius for each
 * view alongside the ChangeBounds values. createAnimator then installs a RoundedRectDrawable on
 * the end view and plays the bounds, radius and color animations together. Start values come from
 * the constructor, and the end color comes from the global_bg_back resource.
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
public class CircleMorphTransition extends ChangeBounds {
    private static final String PROP_COLOR = "circleMorph:color";
    private static final String PROP_RADIUS = "circleMorph:cornerRadius";

    private static final String[] PROPERTIES = {
            PROP_COLOR,
            PROP_RADIUS
    };
    private int startColor = Color.TRANSPARENT;
    private int endCornerRadius;

    /**
     * A negative value means half of the view's height at start capture.
     */
    private int startCornerRadius;

    public CircleMorphTransition(int startColor, int endCornerRadius, int startCornerRadius) {
        setStartColor(startColor);
        setEndCornerRadius(endCornerRadius);
        setStartCornerRadius(startCornerRadius);
    }

    public void setStartColor(@ColorInt int startColor) {
        this.startColor = startColor;
    }

    public void setEndCornerRadius(int endCornerRadius) {
        this.endCornerRadius = endCornerRadius;
    }

    public void setStartCornerRadius(int startCornerRadius) {
        this.startCornerRadius = startCornerRadius;
    }

    @Override
    public String[] getTransitionProperties() {
        return PROPERTIES;
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        super.captureStartValues(transitionValues);
        View view = transitionValues.view;
        // Views that are not yet laid out get no color or radius, which later makes createAnimator
        // return null for them.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        transitionValues.values.put(PROP_COLOR, startColor);
        // For example, a 96 px tall view with startCornerRadius -1 starts at radius 48, giving a
        // full pill or circle shape.
        transitionValues.values.put(PROP_RADIUS, startCornerRadius >= 0 ? startCornerRadius : view.getHeight() / 2);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        super.captureEndValues(transitionValues);
        View view = transitionValues.view;
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }

        transitionValues.values.put(PROP_COLOR, ContextCompat.getColor(view.getContext(), R.color.global_bg_back));
        // The end radius is used as given; the half-height rule applies only to the start.
        transitionValues.values.put(PROP_RADIUS, endCornerRadius);
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues,
                                   TransitionValues endValues) {
        Animator changeBounds = super.createAnimator(sceneRoot, startValues, endValues);

        // Null means this view gets no animation; this also covers the case where super produced
        // no animator.
        if ((startValues == null || endValues == null || changeBounds == null)) {

            return null;
        }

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


        // The drawable replaces the end view's background and stays there after the transition.
        // The two ObjectAnimators drive its color and corner-radius properties toward the captured
        // end values.
        RoundedRectDrawable background = new RoundedRectDrawable(colorFrom, radiusFrom);
        endValues.view.setBackground(background);

        ObjectAnimator bgColor = ObjectAnimator.ofArgb(background, RoundedRectDrawable.colorProperty, colorTo);
        ObjectAnimator changeRadius = ObjectAnimator.ofFloat(background, RoundedRectDrawable.cornerRadiusProperty, radiusTo);

        if (endValues.view instanceof ViewGroup) {
            ViewGroup viewGroupFrom = (ViewGroup) endValues.view;

            // The content starts invisible and fades back in over 1 ms with the fast-out-slow-in
            // curve.
            viewGroupFrom.setAlpha(0.f);
            viewGroupFrom.animate()
                    .alpha(1.f).setDuration(1).setInterpolator(AnimationUtils.loadInterpolator(viewGroupFrom.getContext(), android.R.interpolator.fast_out_slow_in));
        }


        AnimatorSet transitionSet = new AnimatorSet();
        transitionSet.playTogether(changeBounds, changeRadius, bgColor);

        // AnimatorSet applies this 500 ms duration and this interpolator to all three children,
        // overriding their own settings.
        transitionSet.setDuration(500);
        transitionSet.setInterpolator(AnimationUtils.loadInterpolator(sceneRoot.getContext(), android.R.interpolator.fast_out_slow_in));

        return transitionSet;

    }
}
