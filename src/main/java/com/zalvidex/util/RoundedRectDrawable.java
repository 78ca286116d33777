/*
 * Draws a rounded rectangle over its whole bounds in the paint's colour. Each setter stores the
 * new value and calls invalidateSelf so the next draw uses it, and draw rebuilds the rectangle
 * from the current bounds every time.
 */
package com.zalvidex.util;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Background filled with one colour and rounded corners. The morph transitions animate its
 * colour and corner radius through the two property names.
 */
public class RoundedRectDrawable extends Drawable {

    /**
     * Each name matches a get/set pair below ("color" to getColor and setColor), so renaming a
     * method without its string breaks the lookup by name.
     */
    public static final String colorProperty = "color";
    public static final String cornerRadiusProperty = "cornerRadius";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float cornerRadius;

    public RoundedRectDrawable(int color, int cornerRadius) {
        paint.setColor(color);
        this.cornerRadius = cornerRadius;
    }

    public int getColor() {
        return paint.getColor();
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        rect.set(getBounds());
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Paint.setAlpha rewrites the alpha byte of the paint colour, so getColor then returns the
        // new alpha, and a later setColor replaces it.
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
