/*
 * Finds the clicked view's index among the strip's tabs and moves the pager there. Clicks are
 * ignored while the layout is disabled or when the view is not a strip child.
 */
package com.zalvidex.view;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final SlidingTabLayout tabLayout;
    TabClickListener(SlidingTabLayout tabLayout) {
        this.tabLayout=tabLayout;
    }

    @Override
    public void onClick(View v) {
        if (tabLayout.isEnabled()) {
            for (int i = 0; i < tabLayout.tabStrip.getChildCount(); i++) {
                if (v == tabLayout.tabStrip.getChildAt(i)) {
                    tabLayout.viewPager.setCurrentItem(i);
                    return;
                }
            }
        }
    }

}
