package com.zalvidex.util;

import android.animation.ArgbEvaluator;
import android.animation.TypeEvaluator;

/**
 * Colour evaluator for the fade-in animations: gives the colour at fraction between start and end,
 * counted back from the end colour.
 */
public class ReverseArgbEvaluator implements TypeEvaluator<Object> {

    private final ArgbEvaluator evaluator = new ArgbEvaluator();

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        return evaluator.evaluate(1f - fraction, endValue, startValue);
    }
}
