/*
 * Default colorizer that cycles through its indicator colors by position modulo their count; e.g.
 * position 5 with two colors returns the second.
 */
package com.zalvidex.view;

class SimpleTabColorizer implements IndicatorColorizer {
    private int[] indicatorColors;
    private int[] dividerColors;

    @Override
    public final int getIndicatorColor(int position) {
        return indicatorColors[position % indicatorColors.length];
    }

    void setIndicatorColors(int... colors) {
        indicatorColors = colors;
    }

    void setDividerColors(int... colors) {
        dividerColors = colors;
    }
}
