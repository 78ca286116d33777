/*
 * Row of tab views that paints a colored underline under the selected tab and slides it toward the
 * next tab as the pager scrolls. setScrollPosition stores the page and fraction and invalidates.
 * onDraw then interpolates the underline's edges and blends the colors of the two tabs. Colors
 * come from the custom IndicatorColorizer when one is set, else from the default
 * SimpleTabColorizer. Setting default colors removes the custom colorizer.
 */
package com.zalvidex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zalvidex.R;

public class SlidingTabStrip extends LinearLayout {
    private final Paint indicatorPaint;
    private final SimpleTabColorizer defaultColorizer;
    private IndicatorColorizer customColorizer;
    private final int indicatorHeight;

    private int selectedPosition;
    private float selectionOffset;

    /**
     * Weighted mix per channel: ratio 1 gives color1, ratio 0 gives color2; e.g. red 255 and 0 at
     * ratio 0.25 give 63 after truncation. Alpha is dropped and the result is opaque.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }

    SlidingTabStrip(Context context) {
        this(context, null);
    }

    SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A LinearLayout skips onDraw by default; this turns drawing on so the underline is
        // painted.
        setWillNotDraw(false);


        defaultColorizer = new SimpleTabColorizer();
        defaultColorizer.setIndicatorColors(context.getResources().getColor(R.color.tab_selected_strip));
        defaultColorizer.setDividerColors(context.getResources().getColor(R.color.tab_background));

        // Underline thickness in pixels, measured up from the strip's bottom edge.
        indicatorHeight = (int) getResources().getDimension(R.dimen.tab_strip);

        indicatorPaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int childCount = getChildCount();
        final IndicatorColorizer localColorizer = customColorizer != null ? customColorizer : defaultColorizer;


        // Thick colored underline below the current selection
        if (childCount > 0) {

            // selectedPosition must be a valid child index, since getChildAt returns null
            // otherwise.
            View selectedTitle = getChildAt(selectedPosition);
            // The underline is inset by tab_padding_horizontal on both sides of the tab.
            int rectLeft = selectedTitle.getLeft() + (int) getResources().getDimension(R.dimen.tab_padding_horizontal);
            int rectRight = selectedTitle.getRight() - (int) getResources().getDimension(R.dimen.tab_padding_horizontal);
            int color = localColorizer.getIndicatorColor(selectedPosition);

            // Interpolation happens only while partway to a following tab; on the last tab the
            // offset is ignored.
            if (selectionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
                int nextColor = localColorizer.getIndicatorColor(selectedPosition + 1);
                if (color != nextColor) {
                    // The next tab's color gets weight selectionOffset, so the color shifts toward
                    // it as it scrolls in.
                    color = blendColors(nextColor, color, selectionOffset);
                }

                // Draw the selection partway between the tabs
                View nextTitle = getChildAt(selectedPosition + 1);
                int nextRectLeft = nextTitle.getLeft() + (int) getResources().getDimension(R.dimen.tab_padding_horizontal);
                int nextRectRight = nextTitle.getRight() - (int) getResources().getDimension(R.dimen.tab_padding_horizontal);
                // Linear interpolation of each edge; e.g. offset 0.5, left 40 and next left 200
                // give 120.
                rectLeft = (int) (selectionOffset * nextRectLeft + (1.0f - selectionOffset) * rectLeft);
                rectRight = (int) (selectionOffset * nextRectRight + (1.0f - selectionOffset) * rectRight);

            }

            indicatorPaint.setColor(color);

            canvas.drawRect(rectLeft, height - indicatorHeight, rectRight,
                    height, indicatorPaint);
        }
    }

    /**
     * Set the custom {@link IndicatorColorizer} to be used.
     */
    void setCustomTabColorizer(IndicatorColorizer customTabColorizer) {
        customColorizer = customTabColorizer;
        invalidate();
    }

    /**
     * Sets the colors to be used for indicating the selected tab. These colors are treated as a
     * circular array. Providing one color will mean that all tabs are indicated with the same color.
     */
    void setSelectedIndicatorColors(int... colors) {
        // Make sure that the custom colorizer is removed
        customColorizer = null;
        defaultColorizer.setIndicatorColors(colors);
        invalidate();
    }

    /**
     * Sets the colors for tab dividers on the default colorizer.
     */
    void setDividerColors(int... colors) {
        // Make sure that the custom colorizer is removed
        customColorizer = null;
        defaultColorizer.setDividerColors(colors);
        invalidate();
    }

    void setScrollPosition(int position, float offset) {
        selectedPosition = position;
        selectionOffset = offset;
        invalidate();
    }
}
