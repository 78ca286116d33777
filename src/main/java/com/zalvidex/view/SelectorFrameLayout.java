/*
 * Paints a selector drawable, resolved from the android listSelector attribute, over a FrameLayout
 * and its children, and keeps it matching the view's state. The constructor reads the drawable
 * once. draw, drawableStateChanged, drawableHotspotChanged and jumpDrawablesToCurrentState each
 * forward to it. When no selector resolves, the view draws as a plain FrameLayout.
 */
package com.zalvidex.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SelectorFrameLayout extends FrameLayout {

    private static final int[] LIST_SELECTOR_ATTRS = { android.R.attr.listSelector };

    private final Drawable selectorDrawable;


    public SelectorFrameLayout(Context context) {
        this(context, null);
    }


    public SelectorFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public SelectorFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Default style and resource are both 0, so the value comes from the XML attributes or
        // else from the theme; defStyle is not used here.
        TypedArray ta = context.obtainStyledAttributes(attrs, LIST_SELECTOR_ATTRS, 0, 0);
        selectorDrawable = ta.getDrawable(0);
        ta.recycle();
        if (selectorDrawable != null) {
            // Makes draw run even when the layout has no background. The callback routes the
            // drawable's invalidations to this view.
            setWillNotDraw(false);
            selectorDrawable.setCallback(this);
        }
    }


    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (selectorDrawable != null)
            selectorDrawable.jumpToCurrentState();
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void drawableHotspotChanged(float x, float y) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.drawableHotspotChanged(x, y);
            if (selectorDrawable != null) {
                selectorDrawable.setHotspot(x, y);
            }
        }
    }


    @Override
    public void draw(Canvas canvas) {
        // super draws the children first, so the selector lands on top; its bounds follow the
        // current size on each pass.
        super.draw(canvas);
        if (selectorDrawable != null) {
            selectorDrawable.setBounds(0, 0, getWidth(), getHeight());
            selectorDrawable.draw(canvas);
        }
    }


    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (selectorDrawable != null && selectorDrawable.isStateful()) {
            selectorDrawable.setState(getDrawableState());
        }
    }


    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == selectorDrawable || super.verifyDrawable(who);
    }
}
