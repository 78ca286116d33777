package com.zalvidex.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.zalvidex.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * To be used with ViewPager to provide a tab indicator component.
 * <p/>
 * To use the component, simply add it to your view hierarchy. Then in your
 * {@link android.app.Activity} or {@link android.support.v4.app.Fragment} call
 * {@link #setViewPager(ViewPager)} providing it the ViewPager this layout is being used for.
 *
 */
public class SlidingTabLayout extends HorizontalScrollView {
    final SlidingTabStrip tabStrip;
    ViewPager viewPager;
    ViewPager.OnPageChangeListener pageChangeListener;
    private View selectedTab = null;
    /**
     * One entry per tab, either View.VISIBLE or View.GONE, kept parallel to dotViews. It is the
     * part saved and restored with the instance state.
     */
    private List<Integer> dotVisibility = new ArrayList<Integer>();
    /**
     * Null until setViewPager is given a non-null pager. setDotVisible needs that to have
     * happened.
     */
    private List<View> dotViews;
    private int tabLayoutRes;
    /**
     * Margin in pixels left before a tab when the strip scrolls to it, so the tab is not flush
     * with the left edge.
     */
    private int tabOffset;
    private int tabTitleId;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Disable the Scroll Bar
        setHorizontalScrollBarEnabled(false);
        // Make sure that the Tab Strips fills this View
        setFillViewport(true);

        // getDimension returns float pixels; the cast drops the fraction.
        tabOffset = (int) getResources().getDimension(R.dimen.tab_offset);

        tabStrip = new SlidingTabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Set the custom {@link IndicatorColorizer} to be used.
     * <p/>
     * If you only require simple custmisation then you can use
     * {@link #setSelectedIndicatorColors(int...)} and {@link #setDividerColors(int...)} to achieve
     * similar effects.
     */
    public void setCustomTabColorizer(IndicatorColorizer tabColorizer) {
        tabStrip.setCustomTabColorizer(tabColorizer);
    }

    /**
     * Sets the colors to be used for indicating the selected tab.
     *
     * @param colors Array of colors to be used for the indicators
     */
    public void setSelectedIndicatorColors(int... colors) {
        tabStrip.setSelectedIndicatorColors(colors);
    }

    /**
     * Sets the colors to be used for tab dividers.
     *
     * @param colors Array of colors to be used for the dividers
     */
    public void setDividerColors(int... colors) {
        tabStrip.setDividerColors(colors);
    }

    /**
     * Set the {@link android.support.v4.view.ViewPager.OnPageChangeListener}. When using {@link
     * SlidingTabLayout} you are required to set any {@link android.support.v4.view.ViewPager
     * .OnPageChangeListener} through this method, since the layout installs its own listener on the
     * ViewPager.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /**
     * Set the {@link ViewPager} for the tabs and build one tab per page.
     *
     * @param viewPager viewPager that will be used.
     */
    public void setViewPager(ViewPager viewPager) {
        // Old tabs are always removed. With a null pager the strip stays empty.
        tabStrip.removeAllViews();

        this.viewPager = viewPager;
        if (viewPager != null) {
            // New lists drop the dots of the previous pager, so indexes match the new tabs.
            dotVisibility = new ArrayList<Integer>();
            dotViews = new ArrayList<View>();
            viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
            populateTabs();
        }
    }

    public void setDotVisible(int position, boolean isVisible) {
        // Position must not be negative. Calls past the last tab, or made while the two lists
        // differ in size, are ignored.
        if (dotViews.size() == dotVisibility.size() && position < dotViews.size()) {
            if (isVisible) {
                dotViews.get(position).setVisibility(View.VISIBLE);
                dotVisibility.set(position, View.VISIBLE);
            } else {
                dotViews.get(position).setVisibility(View.GONE);
                dotVisibility.set(position, View.GONE);
            }
        }
    }

    public void hideAllDots() {
        // Indexes dotViews by dotVisibility's size, which relies on populateTabs growing both
        // lists together.
        for (int i = 0; i < dotVisibility.size(); i++) {
            dotViews.get(i).setVisibility(View.GONE);
            dotVisibility.set(i, View.GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewPager != null) {
            // Scrolls to and selects the pager's current page with no offset when attached.
            selectTab(viewPager.getCurrentItem(), 0);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        // Saved as an Object[] of Integer; the restore code casts each element back.
        bundle.putSerializable("dotVisibility", dotVisibility.toArray());
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            final Bundle bundle = (Bundle) state;
            List<Integer> intList = new ArrayList<Integer>();
            List<Object> tempList = Arrays.asList((Object[]) bundle.getSerializable("dotVisibility"));
            for (int i = 0; i < tempList.size(); i++) {
                intList.add((Integer) tempList.get(i));
            }

            // Saved dots are applied only while the tab count still matches. Otherwise the current
            // dots are kept.
            if (dotViews != null && intList.size() == dotViews.size()) {
                dotVisibility = intList;
                for (int i = 0; i < dotVisibility.size(); i++) {
                    setDotVisible(i, dotVisibility.get(i) == View.VISIBLE);
                }
            }

            // Unwraps the superclass state that was nested under "instanceState" before passing it
            // on.
            state = bundle.getParcelable("instanceState");
        }
        super.onRestoreInstanceState(state);
    }

    /**
     * Builds one tab per adapter page, each with its page title and a hidden dot. The pager must
     * already have an adapter.
     */
    private void populateTabs() {
        final PagerAdapter adapter = viewPager.getAdapter();

        TabClickListener tabClickListener = new TabClickListener(this);
        tabLayoutRes = R.layout.view_tab;
        tabTitleId = R.id.view_tab_text;

        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView = null;
            TextView title = null;
            if (tabLayoutRes != 0) {
                tabView = LayoutInflater.from(getContext()).inflate(tabLayoutRes, tabStrip, false);
                title = (TextView) tabView.findViewById(tabTitleId);
                View dotView = tabView.findViewById(R.id.view_tab_dot);
                this.dotViews.add(dotView);
                this.dotVisibility.add(View.GONE);
                // Gives each dot a distinct id from its position, e.g. the tab at index 3 gets
                // 10003.
                this.dotViews.get(i).setId(10000 + i);
                this.dotViews.get(i).setVisibility(View.GONE);
            }

            // Fallback for a tab layout that has no title child but is itself a TextView.
            if (title == null && TextView.class.isInstance(tabView)) {
                title = (TextView) tabView;
            }

            // The tab layout must provide view_tab_text or be a TextView, or this throws.
            title.setText(adapter.getPageTitle(i));

            // One listener instance is shared by every tab.
            tabView.setOnClickListener(tabClickListener);

            tabStrip.addView(tabView);
        }

    }

    /**
     * Scrolls the strip so the tab at position, moved by positionOffset pixels, sits tabOffset
     * from the left edge. Positions outside the tabs are ignored.
     */
    void selectTab(final int position, int positionOffset) {
        final int tabStripChildCount = tabStrip.getChildCount();
        if (tabStripChildCount == 0 || position < 0 || position >= tabStripChildCount) {
            return;
        }

        View selectedChild = tabStrip.getChildAt(position);
        if (selectedChild != null) {
            // Mark the tab as selected once the page has settled on it
            if (positionOffset == 0 && selectedChild != selectedTab) {
                selectedChild.setSelected(true);
                // selectedTab still points at the previous tab here, so it has to be replaced only
                // after it is cleared.
                clearSelectedTab();
                selectedTab = selectedChild;
            }

            int newPosition = selectedChild.getLeft() + positionOffset;
            // The first tab at rest gets no margin. Example: a tab with left 300, offset 0 and
            // tabOffset 48 scrolls to 252, and the first tab scrolls to 0.
            if (position > 0 || positionOffset > 0) {
                newPosition -= tabOffset;
            }

            scrollTo(newPosition, 0);
        }
    }

    private void clearSelectedTab() {
        if (selectedTab != null) {
            selectedTab.setSelected(false);
        }
    }

}
