/*
 * Binds the secret-code layout, a FrameLayout root with one id-mapped background ImageView, and
 * has no includes or variables. The constructor maps two slots, stores the background, and calls
 * invalidateAll, which sets the dirty flag and schedules a rebind; executeBindings then only
 * clears the flag.
 */
package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ActivitySecretCodeBinding extends android.databinding.ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings is given null for includes.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView background;
    private final FrameLayout mboundView0;
    /**
     * All bits stay set until the constructor's invalidateAll assigns 0x1, so hasPendingBindings() is true from the
     * start.
     */
    private long mDirtyFlags = -1L;

    public ActivitySecretCodeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 the root FrameLayout found by its binding tag, 1 the background found
        // through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.background = (ImageView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Besides the -1 start value, only invalidateAll sets the flags here, so one bit is
            // enough.
            mDirtyFlags = 0x1L;
        }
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

    public static ActivitySecretCodeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the layout's own root carries this tag; any other view, including one with a null
        // tag, throws below.
        if ("layout/activity_secret_code_0".equals(view.getTag())) {
            return new ActivitySecretCodeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalvidex.R.id.activity_secret_code_background, 1);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
