/*
 * Wraps a root FrameLayout tagged as the onboarding fields footer, holding it in a private field
 * alongside one dirty flag. Construction maps the single slot, records this binding on the root
 * and schedules a rebind. Later passes only clear the flag, and no variables or field changes are
 * handled.
 */
package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding with one FrameLayout slot and no includes or id-mapped views, so executeBindings() only snapshots and
 * clears the dirty flag.
 */
public class FragmentOnboardingFieldsFooterBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public FragmentOnboardingFieldsFooterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // this.root is the private field declared further down; the bare root passed to setRootTag
        // is the constructor parameter.
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1L;
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 (value 1) serves as the invalidate-all flag, since no local field ids were
                // declared.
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
    private final android.widget.FrameLayout root;
    public static FragmentOnboardingFieldsFooterBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, or no tag, makes equals() fail and throws.
        if (!"layout/fragment_onboarding_fields_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOnboardingFieldsFooterBinding(bindingComponent, view);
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
