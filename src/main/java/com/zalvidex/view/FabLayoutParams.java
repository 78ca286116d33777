/*
 * Layout params for a FloatingActionsMenu child that also carry the child's expand and collapse
 * animators. The constructor copies the source params and takes its interpolators from the menu.
 * It makes alpha fade from 0 to 1 on expand and from 1 to 0 on collapse, and picks the translation
 * axis from expandDirection. setTarget points all four animators at the child and, on its first
 * call, adds them to the menu's collapse and expand AnimatorSets.
 */
package com.zalvidex.view;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

class FabLayoutParams extends ViewGroup.LayoutParams {
    final FloatingActionsMenu menu;
    ObjectAnimator expandTranslation = new ObjectAnimator();
    private ObjectAnimator expandAlpha = new ObjectAnimator();
    ObjectAnimator collapseTranslation = new ObjectAnimator();
    private ObjectAnimator collapseAlpha = new ObjectAnimator();
    private boolean attached;
    public FabLayoutParams(final FloatingActionsMenu menu, ViewGroup.LayoutParams source) {
        super(source);
        this.menu = menu;

        expandTranslation.setInterpolator(menu.overshootInterpolator);
        expandAlpha.setInterpolator(menu.decelerateInterpolator);
        collapseTranslation.setInterpolator(menu.decelerateInterpolator3);
        collapseAlpha.setInterpolator(menu.decelerateInterpolator3);

        collapseAlpha.setProperty(View.ALPHA);
        collapseAlpha.setFloatValues(1f, 0f);

        expandAlpha.setProperty(View.ALPHA);
        expandAlpha.setFloatValues(0f, 1f);

        // Directions 0 and 1 move along Y, 2 and 3 along X; any other value leaves both
        // translation animators without a property.
        switch (menu.expandDirection) {
            case 0:
            case 1:
                collapseTranslation.setProperty(View.TRANSLATION_Y);
                expandTranslation.setProperty(View.TRANSLATION_Y);
                break;
            case 2:
            case 3:
                collapseTranslation.setProperty(View.TRANSLATION_X);
                expandTranslation.setProperty(View.TRANSLATION_X);
                break;
        }
    }
    public void setTarget(View target) {
        collapseAlpha.setTarget(target);
        collapseTranslation.setTarget(target);
        expandAlpha.setTarget(target);
        expandTranslation.setTarget(target);
        // Now that the target is set, add the animators to the menu's AnimatorSets
        if (!attached) {
            menu.collapseAnimatorSet.play(collapseAlpha);
            menu.collapseAnimatorSet.play(collapseTranslation);
            menu.expandAnimatorSet.play(expandAlpha);
            menu.expandAnimatorSet.play(expandTranslation);
            attached = true;
        }
    }
}
