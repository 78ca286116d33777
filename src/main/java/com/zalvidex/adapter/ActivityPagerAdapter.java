/*
 * Supplies one notification fragment per activity tab to a view pager, with the pages built from
 * every ActivityTab value in declaration order. getItem creates a fragment for a tab on demand,
 * getPageTitle reads the tab's title, and getPageIndex maps a tab back to its page.
 * detachFragments walks the same page indices and looks each fragment up by the tag from
 * makeFragmentTag, so it finds only fragments stored under that tag for the given view id.
 */
package com.zalvidex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.zalvidex.action.ActivityTab;
import com.zalvidex.fragment.NotificationFragment;
import com.zalvidex.util.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActivityPagerAdapter extends FragmentPagerAdapter {

    private static final String TAG = ActivityPagerAdapter.class.getSimpleName();

    /**
     * Copied into a mutable list so that get and indexOf share one ordering, in which a page index
     * equals the enum ordinal.
     */
    private List<ActivityTab> pages = new ArrayList<>(Arrays.asList(ActivityTab.values()));

    // Tag under which the pager adapter stores its fragments
    public static String makeFragmentTag(int viewId, int index) {
        // For example, view id 5 and index 2 give "android:switcher:5:2".
        return "android:switcher:" + viewId + ":" + index;
    }

    public ActivityPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int i) {
        // Logged at warning level each time the pager asks for a new fragment.
        Logger.logWarning(TAG, "getItem i: " + i);
        return NotificationFragment.newInstance(pages.get(i));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getTitle();
    }

    public void detachFragments(FragmentManager fm, int viewId) {
        for (int i = 0; i < pages.size(); i++) {
            Fragment fragment = fm.findFragmentByTag(makeFragmentTag(viewId, i));
            if (fragment != null) {
                // Each fragment is detached in its own transaction, and commit() throws if called
                // after the activity has saved its state.
                fm.beginTransaction().detach(fragment).commit();
            }
        }
    }

    public int getPageIndex(final ActivityTab tab) {
        // Returns -1 for a tab that is not in the list, including null.
        return pages.indexOf(tab);
    }
}
