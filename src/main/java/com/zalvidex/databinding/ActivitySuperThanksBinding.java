/*
 * Binds the super-thanks layout: the FrameLayout root is exposed as rootFrame and one background
 * ImageView is found by id. The constructor maps two slots and calls invalidateAll; the resulting
 * pass only clears the dirty flag, since the layout has no includes, variables or expressions.
 */
package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ActivitySuperThanksBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView background;
    /**
     * The root view at slot 0, exposed publicly.
     */
    public final FrameLayout rootFrame;
    private long mDirtyFlags = -1L;

    public ActivitySuperThanksBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root via its binding tag; slot 1 is the background via sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootFrame = (FrameLayout) bindings[0];
        // Only the tag-found root is cleared; the id-mapped background is not touched.
        this.rootFrame.setTag(null);
        this.background = (ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x1 over the -1 start value. hasPendingBindings() stays true until executeBindings() clears it.
            mDirtyFlags = 0x1L;
        }
        // Deferred; executePendingBindings applies it at once instead.
        requestRebind();
    }

    // Pending while dirty flags are set.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Clears the dirty flags; this layout binds no expressions.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivitySuperThanksBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view other than this layout's root, or one with a null tag, is rejected with a
        // RuntimeException.
        if ("layout/activity_super_thanks_0".equals(view.getTag())) {
            return new ActivitySuperThanksBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the background's id at slot 1, matching the cast in the constructor.
        sViewsWithIds.put(com.zalvidex.R.id.activity_super_thanks_background, 1);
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
