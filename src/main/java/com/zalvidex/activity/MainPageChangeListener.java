/*
 * Relays the main pager's page selections to MainActivity as a zero-based index; the
 * scroll-progress and scroll-state callbacks are left empty.
 */
package com.zalvidex.activity;

import android.support.v4.view.ViewPager;

/**
 * Tells the main screen which tab of its pager came up.
 */
class MainPageChangeListener implements ViewPager.OnPageChangeListener {

    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // ViewPager calls this once a new page is selected, which can be before the scroll
        // settles.
        activity.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
