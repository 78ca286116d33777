/*
 * Binds the comment header layout: a root FrameLayout in slot 0 and a title text view found by id
 * in slot 1. It has no includes, variables or observed fields. Its dirty flag only records that a
 * full invalidate is pending, until executeBindings() clears it.
 */
package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class FragmentCommentHeaderBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the title is looked up by id. The root gets slot 0 from mapBindings, which makes
        // two slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalvidex.R.id.fragment_comment_header_title, 1);
    }
    // views
    public final com.zalvidex.view.FontTextView headerTitle;
    private final android.widget.FrameLayout headerContainer;

    public FragmentCommentHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.headerTitle = (com.zalvidex.view.FontTextView) bindings[1];
        this.headerContainer = (android.widget.FrameLayout) bindings[0];
        // Clears the tag on the tagged root; the id-mapped title is not touched.
        this.headerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1L;
    public void invalidateAll() {
        synchronized(this) {
                // With zero local field ids, the invalidate-all flag is bit 0, value 1.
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
    public static FragmentCommentHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout is accepted; a null tag or any other tag throws.
        if (!"layout/fragment_comment_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCommentHeaderBinding(bindingComponent, view);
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
