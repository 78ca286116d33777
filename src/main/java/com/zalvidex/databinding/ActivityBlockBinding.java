/*
 * Wraps a root LinearLayout that must carry the activity_block layout tag, and keeps one dirty
 * flag. The constructor maps the view tree and then calls invalidateAll(), so a rebind is
 * scheduled right away. This binding accepts no variables and reacts to no field changes.
 */
package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding with one LinearLayout slot and no includes or id-mapped views, so executeBindings() only snapshots and
 * clears the dirty flag.
 */
public class ActivityBlockBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public ActivityBlockBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks mapBindings for a one-slot array. With null include and id tables, slot 0 holds the
        // tagged root view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag(root) then records this binding on the
        // same view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1L;
    public void invalidateAll() {
        synchronized(this) {
                // 1 is bit 0. That bit is free because the super call declared zero local field
                // ids.
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // localize variables for thread safety
                long dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
        }
    }
    private final LinearLayout root;
    public static ActivityBlockBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or any other tag fails equals() and throws, so only a root inflated from this
        // layout can be bound.
        if (!"layout/activity_block_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBlockBinding(bindingComponent, view);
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
