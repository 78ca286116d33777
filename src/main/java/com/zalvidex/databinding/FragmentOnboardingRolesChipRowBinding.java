/*
 * Wraps a layout whose only view is its LinearLayout root and exposes that view as one field. With
 * no id table and no includes, mapBindings fills a single slot, and the dirty-flag methods only
 * run the base class's rebind cycle, since nothing is bound.
 */
package com.zalvidex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class FragmentOnboardingRolesChipRowBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;
    public final LinearLayout chipRow;
    private long dirtyFlags = -1L;

    static {
        // No ids are mapped, so the one-slot array holds just the root.
        viewsWithIds = null;
    }

    public FragmentOnboardingRolesChipRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
        this.chipRow = (LinearLayout) bindings[0];
        // Clearing the root's layout tag means a second bind on the same view throws.
        this.chipRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag to 1 and schedules a rebind, which only resets it to 0.
     */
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
     * Any tag but this layout's marker, null included, makes this throw.
     */
    public static FragmentOnboardingRolesChipRowBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_onboarding_roles_chip_row_0".equals(view.getTag())) {
            return new FragmentOnboardingRolesChipRowBinding(bindingComponent, view);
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
