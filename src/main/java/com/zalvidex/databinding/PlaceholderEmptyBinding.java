/*
 * Binds the placeholder_empty layout, whose one referenced view is the root ScrollView. The
 * constructor maps a single slot, clears the root's plain tag, attaches the binding and marks it
 * dirty. The refresh pass only resets that mark, since there are no variables, observed fields or
 * includes.
 */
package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class PlaceholderEmptyBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final android.widget.ScrollView scrollView;
    /**
     * -1 has every bit set, so the binding reads as pending until executeBindings() first clears it.
     */
    private long mDirtyFlags = -1;

    static {
        // Both null because the lone slot is the root, found by its tag, so there is no id table
        // or include to consult.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PlaceholderEmptyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, 0, which is the ScrollView root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.scrollView = ((android.widget.ScrollView) bindings[0]);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Runs after the field is set; it marks the binding dirty and asks for a rebind, and the
        // next executeBindings() drops the flag to 0.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Pending while any dirty flag is still set.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Nothing is bound from expressions here; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static PlaceholderEmptyBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag throws too, with the message "view tag isn't correct on view:null".
        if (!"layout/placeholder_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlaceholderEmptyBinding(bindingComponent, view);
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
