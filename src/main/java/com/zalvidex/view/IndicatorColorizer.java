package com.zalvidex.view;

/**
 * Supplies the indicator color for each tab. Set with
 * {@link SlidingTabStrip#setCustomTabColorizer(IndicatorColorizer)}.
 */
public interface IndicatorColorizer {

    /**
     * @return return the color of the indicator used when {@code position} is selected.
     */
    int getIndicatorColor(int position);

}
