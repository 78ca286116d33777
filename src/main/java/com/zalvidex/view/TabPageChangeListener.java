/*
 * Keeps the tab strip and the tab row's scroll in step with the ViewPager, and forwards each
 * callback to the layout's pageChangeListener when one is set. Scroll progress moves the underline
 * and scrolls the row by a fraction of the current tab's width. Selection snaps them only when the
 * pager is idle and always hides that page's dot.
 */
package com.zalvidex.view;

import android.support.v4.view.ViewPager;
import android.view.View;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final SlidingTabLayout tabLayout;
    private int scrollState;

    TabPageChangeListener(SlidingTabLayout tabLayout) {
        this.tabLayout=tabLayout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int tabCount = tabLayout.tabStrip.getChildCount();
        // Out-of-range positions return before any update, so forwarding to pageChangeListener is
        // skipped as well.
        if (tabCount == 0 || position < 0 || position >= tabCount) {
            // If we have no tabs, or we're not within the bounds of the tabs, return early
            return;
        }

        tabLayout.tabStrip.setScrollPosition(position, positionOffset);

        View selectedTitle = tabLayout.tabStrip.getChildAt(position);
        // e.g. offset 0.4 on a 250 px tab adds 100 px.
        int extraOffset = (selectedTitle != null)
                ? (int) (positionOffset * selectedTitle.getWidth())
                : 0;
        tabLayout.selectTab(position, extraOffset);

        if (tabLayout.pageChangeListener != null) {
            tabLayout.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;

        if (tabLayout.pageChangeListener != null) {
            tabLayout.pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // While a drag or settle is underway, onPageScrolled already positions the strip; only an
        // idle-state selection snaps it here.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            tabLayout.tabStrip.setScrollPosition(position, 0f);
            tabLayout.selectTab(position, 0);
        }
        if (tabLayout.pageChangeListener != null) {
            tabLayout.pageChangeListener.onPageSelected(position);
        }
        tabLayout.setDotVisible(position, false);
    }
}
