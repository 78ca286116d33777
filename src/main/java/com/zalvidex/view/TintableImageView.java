/*
 * Image view tinted through a PorterDuff SRC_IN color filter, which keeps the image's alpha and
 * replaces its color. Views built from XML read the tint from the TintableView styleable, while
 * the context-only constructor applies no tint.
 */
package com.zalvidex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zalvidex.R;

public class TintableImageView extends ImageView {
    public TintableImageView(Context context) {
        super(context);
    }

    public TintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTintAttributes(context, attrs, 0);
    }

    public TintableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTintAttributes(context, attrs, defStyleAttr);
    }

    public void setTint(int colorId) {
        super.setColorFilter(colorId, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Resolves a color resource id first, whereas setTint takes the color value itself.
     */
    public void setTintResource(int colorId) {
        super.setColorFilter(this.getContext().getResources().getColor(colorId), PorterDuff.Mode.SRC_IN);
    }

    private void applyTintAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TintableView, defStyle, 0);
        // Without the attribute the default is opaque white, so an XML view with no tint set still
        // draws white.
        int tintColor = a.getColor(0, 0xFFFFFFFF);
        a.recycle();

        setTint(tintColor);
    }
}
