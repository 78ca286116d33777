package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Binds the webview layout: a root LinearLayout and one included toolbar, with no views keyed by
 * id.
 */
public class ActivityWebviewBinding extends android.a.h {

    private static final android.a.q sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    public final ToolbarBinding toolbar;
    private long mDirtyFlags = -1L;

    public ActivityWebviewBinding(android.a.e bindingComponent, View root) {
        // Same slot layout as the settings binding: slot 0 is the LinearLayout and slot 1 the
        // toolbar.
        super(bindingComponent, root, 1);
        final Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (ToolbarBinding) bindings[1];
        a(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 under the lock, then invalidates the toolbar outside it.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        f();
    }

    // Pending while dirty flags are set or the included toolbar is pending.
    @Override
    public boolean c() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this layout's own flags are zero.
        if (toolbar.c()) {
            return true;
        }
        return false;
    }

    // Clears the dirty flags and runs the included toolbar's pending bindings.
    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clears under the lock, then runs the toolbar's a() without holding it.
            mDirtyFlags = 0;
        }
        toolbar.a();
    }

    public static ActivityWebviewBinding bind(View view, android.a.e bindingComponent) {
        // A null or different tag throws with the tag in the message.
        if ("layout/activity_webview_0".equals(view.getTag())) {
            return new ActivityWebviewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = new android.a.q(2);
        // Slot 1 in this row must match the ToolbarBinding cast.
        sIncludes.a(0,
                new String[]{"toolbar"},
                new int[]{1},
                new int[]{com.zalvidex.R.layout.toolbar});
        sViewsWithIds = null;
    }
}
