/*
 * Wraps a layout whose only view, a styled text chip, is the root, and exposes that view as one
 * field. With no id table and no includes, mapBindings fills a single slot, and the flag methods
 * only cycle the base class's rebind with nothing bound.
 */
package com.zalvidex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalvidex.view.FontTextView;

public class FragmentOnboardingRolesChipBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;
    public final FontTextView chip;
    private long dirtyFlags = -1L;

    static {
        // No ids are mapped; the chip is found in slot 0 as the root.
        viewsWithIds = null;
    }

    public FragmentOnboardingRolesChipBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
        this.chip = (FontTextView) bindings[0];
        // Clearing the root's tag removes the layout marker, so bind on the same view a second
        // time throws.
        this.chip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            return;
        }
    }

    /**
     * Builds a binding only for a view tagged with this layout's marker; any other tag, null
     * included, throws RuntimeException.
     */
    public static FragmentOnboardingRolesChipBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_onboarding_roles_chip_0".equals(view.getTag())) {
            return new FragmentOnboardingRolesChipBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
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
