/*
 * Supplies one fragment per MainTab value to a pager, in the order of MainTab.values(). getItem
 * builds new fragments for the FEED and HISTORY tabs, and page titles come from each tab.
 * detachPages finds the fragments the pager has already added by their tags and detaches them, so
 * it depends on the tag form built by makeSwitcherTag.
 */
package com.zalvidex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.zalvidex.base.DeferredFragment;
import com.zalvidex.fragment.ConversationHistoryFragment;
import com.zalvidex.fragment.MessagesFeedFragment;
import com.zalvidex.action.MainTab;
import com.zalvidex.util.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConversationPagerAdapter extends FragmentPagerAdapter {

    private static final String TAG = ConversationPagerAdapter.class.getSimpleName();

    private List<MainTab> pages = new ArrayList<>(Arrays.asList(MainTab.values()));

    /**
     * Builds the tag that FragmentPagerAdapter gives a fragment it adds. The tag is made from the
     * container id and the item id, and the item id equals the position by default.
     */
    public static String makeSwitcherTag(int viewId, int index) {
        return "android:switcher:" + viewId + ":" + index;
    }


    public ConversationPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int i) {
        Logger.logWarning(TAG, "getItem i: " + i);

        MainTab page = pages.get(i);
        // A tab other than FEED or HISTORY leaves this null, and null is returned.
        DeferredFragment fragment = null;

        switch (page) {
            case FEED:
                fragment = MessagesFeedFragment.newInstance();
                break;
            case HISTORY:
                fragment = ConversationHistoryFragment.newInstance();
                break;
        }

        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return pages.get(position).getTitle();
    }


    public void detachPages(FragmentManager fragmentManager, int containerId) {
        // Each fragment found is detached in its own committed transaction; a page with no
        // fragment under its tag is skipped.
        for (int i = 0; i < pages.size(); i++) {
            String name = makeSwitcherTag(containerId, i);
            Fragment fragment = fragmentManager.findFragmentByTag(name);
            if (fragment != null) {
                fragmentManager
                        .beginTransaction()
                        .detach(fragment)
                        .commit();
            }

        }
    }

    public int indexOfPage(MainTab mainTab) {
        return pages.indexOf(mainTab);
    }


}
