/*
 * Binds the share layout, where a FrameLayout root contains the contentFrame FrameLayout that
 * hosts an included view_share binding. Construction maps three slots and calls invalidateAll,
 * which marks this binding and the share binding dirty and then schedules a rebind;
 * executeBindings clears the flags and runs the share binding's pending work. hasPendingBindings
 * stays true while either binding has unflushed changes, and no variables or observable fields
 * exist.
 */
package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class ActivityShareBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout contentFrame;
    public final ViewShareBinding share;
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityShareBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three slots: 0 the root, 1 contentFrame, 2 the share binding, all found by tags or the
        // include table since sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.contentFrame = (FrameLayout) bindings[1];
        // contentFrame is public, yet its tag is cleared like the private root's because both were
        // found by binding tags.
        this.contentFrame.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.share = (ViewShareBinding) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Marks the included binding dirty first, so the pass scheduled next has work for it.
        share.invalidateAll();
        requestRebind();
    }

    // Pending while dirty flags are set or the included share view is pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only after this binding's own flags are zero.
        if (share.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Clears the dirty flags and runs the included share view's pending bindings.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock before share.executePendingBindings() runs, so a concurrent invalidateAll is not
            // overwritten.
            mDirtyFlags = 0;
        }
        share.executePendingBindings();
    }

    public static ActivityShareBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/activity_share_0".equals(view.getTag())) {
            return new ActivityShareBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        // Slot 1 (contentFrame) hosts the include, whose binding lands in slot 2.
        sIncludes.setIncludes(1,
                new String[]{"view_share"},
                new int[]{2},
                new int[]{com.zalvidex.R.layout.view_share});
        sViewsWithIds = null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
