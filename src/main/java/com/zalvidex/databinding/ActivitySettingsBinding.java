package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Binds the settings layout: a root LinearLayout and one included toolbar, with no views keyed by
 * id.
 */
public class ActivitySettingsBinding extends android.a.h {

    private static final android.a.q sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    public final ToolbarBinding toolbar;
    private long mDirtyFlags = -1L;

    public ActivitySettingsBinding(android.a.e bindingComponent, View root) {
        // 1 here and 2 slots below. Slot 0 is the LinearLayout and slot 1 the toolbar binding.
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
            // Replaces any set bits with 0x2, then the toolbar is invalidated outside the lock.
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
        // The toolbar is asked only when this layout's own flags are zero, and outside the lock.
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
            // Snapshot and clear happen in one lock, and the toolbar's a() then runs unlocked.
            mDirtyFlags = 0;
        }
        toolbar.a();
    }

    public static ActivitySettingsBinding bind(View view, android.a.e bindingComponent) {
        // A null or any other tag throws with the tag in the message.
        if ("layout/activity_settings_0".equals(view.getTag())) {
            return new ActivitySettingsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = new android.a.q(2);
        sIncludes.a(0,
                new String[]{"toolbar"},
                new int[]{1},
                new int[]{com.zalvidex.R.layout.toolbar});
        // Null because nothing besides slot 0 and the include takes a slot.
        sViewsWithIds = null;
    }
}
