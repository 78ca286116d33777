/*
 * Binds the toolbar layout, whose root is itself the support Toolbar and the only view referenced.
 * The constructor fills one slot, clears the toolbar's plain tag, attaches the binding and marks
 * it dirty. executeBindings() then resets the flag, and the layout has no variables or observed
 * fields to handle.
 */
package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class ToolbarBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final android.support.v7.widget.Toolbar toolbar;
    /**
     * -1 has every bit set, so hasPendingBindings() stays true until executeBindings() first runs.
     */
    private long mDirtyFlags = -1;

    static {
        // No id table or includes: the single slot is the root, found by tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.toolbar = ((android.support.v7.widget.Toolbar) bindings[0]);
        // The plain tag held "layout/toolbar_0", which bind() matched; it is null from here on.
        this.toolbar.setTag(null);
        setRootTag(root);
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

    public static ToolbarBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A tag of "layout/toolbar_transparent_0" fails here; that is the tag
        // ToolbarTransparentBinding.bind() accepts.
        if (!"layout/toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToolbarBinding(bindingComponent, view);
    }

    /**
     * Every variable id is refused, as the layout declares none.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
