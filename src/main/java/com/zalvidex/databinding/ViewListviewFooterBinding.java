package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * binding for layout/view_listview_footer_0 with no mapped ids and no includes.
 */
public class ViewListviewFooterBinding extends android.a.h  {

    private static final android.a.q sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;

    /**
     * -1 keeps c() true until b() clears it.
     */
    private long dirtyFlags = -1;
    public ViewListviewFooterBinding(android.a.e bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // count 1 because sIncludes and sViewsWithIds are both null, so only slot 0 is filled.
        final Object[] bindings = a(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        markDirty();
    }
    @Override
    public boolean c() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        f();
    }
    @Override
    protected void b() {
        // nothing to bind; only clears the dirty flags
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static ViewListviewFooterBinding bind(View view, android.a.e bindingComponent) {
        // any other tag, null included, throws before the constructor runs.
        if (!"layout/view_listview_footer_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ViewListviewFooterBinding(bindingComponent, view);
    }
}
