/*
 * Animates color changes on a view's background and on the activity's status bar. Each fade builds
 * a ValueAnimator between transparent and the primary color (the dark variant for the status bar),
 * runs it for 350 ms, and a listener class applies each intermediate color. The status bar methods
 * do nothing below API 21, where Window.setStatusBarColor is unavailable. setStatusBarDark and
 * clearStatusBar set the color at once, with no animation.
 */
package com.zalvidex.util;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.zalvidex.R;

public class ColorTransitions {

    public static void fadeBackgroundOut(Context context, View view) {
        ArgbEvaluator colorEvaluator = new ArgbEvaluator();
        // ArgbEvaluator blends each ARGB channel separately, so the background passes through
        // partly transparent primary shades rather than a flat alpha fade.
        ValueAnimator objectAnimator = ValueAnimator.ofObject(colorEvaluator,
                ContextCompat.getColor(context, R.color.global_color_primary),
                ContextCompat.getColor(context, android.R.color.transparent));
        objectAnimator.addUpdateListener(new ViewBackgroundListener(view));
        objectAnimator.setDuration(350L);
        objectAnimator.start();
    }

    /**
     * Runs from transparent to primary, the mirror of fadeBackgroundOut, but interpolates with
     * ReverseArgbEvaluator and uses a separate listener class.
     */
    public static void fadeBackgroundIn(Context context, View view) {
        ReverseArgbEvaluator colorEvaluator = new ReverseArgbEvaluator();
        ValueAnimator objectAnimator = ValueAnimator.ofObject(colorEvaluator,
                ContextCompat.getColor(context, android.R.color.transparent),
                ContextCompat.getColor(context, R.color.global_color_primary));
        objectAnimator.addUpdateListener(new ViewBackgroundFadeListener(view));
        objectAnimator.setDuration(350L);
        objectAnimator.start();
    }

    public static void fadeStatusBarOut(Activity activity) {
        // The guard is needed because setStatusBarColor, which the listener calls on every frame,
        // exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ArgbEvaluator colorEvaluator = new ArgbEvaluator();
            ValueAnimator objectAnimator = ValueAnimator.ofObject(colorEvaluator,
                    ContextCompat.getColor(activity, R.color.global_color_primary_dark),
                    ContextCompat.getColor(activity, android.R.color.transparent));
            objectAnimator.addUpdateListener(new StatusBarColorListener(activity));
            objectAnimator.setDuration(350L);
            objectAnimator.start();
        }
    }

    public static void fadeStatusBarIn(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ReverseArgbEvaluator colorEvaluator = new ReverseArgbEvaluator();
            ValueAnimator objectAnimator = ValueAnimator.ofObject(colorEvaluator,
                    ContextCompat.getColor(activity, android.R.color.transparent),
                    ContextCompat.getColor(activity, R.color.global_color_primary_dark));
            objectAnimator.addUpdateListener(new StatusBarFadeListener(activity));
            objectAnimator.setDuration(350L);
            objectAnimator.start();
        }
    }

    /**
     * Instant, non-animated counterpart of the end state of fadeStatusBarIn.
     */
    public static void setStatusBarDark(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(
                    ContextCompat.getColor(activity, R.color.global_color_primary_dark));
        }
    }

    /**
     * Instant counterpart of the end state of fadeStatusBarOut.
     */
    public static void clearStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(
                    ContextCompat.getColor(activity, android.R.color.transparent));
        }
    }
}
