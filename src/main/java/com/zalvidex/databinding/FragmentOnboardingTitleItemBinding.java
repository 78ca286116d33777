/*
 * Holds the views of one title list item: the SelectorLinearLayout root, kept private, and its
 * title text, exposed to callers. The static table maps the title id to slot 1, and the
 * constructor lets mapBindings fill a two-slot array with the root in slot 0. The dirty-flag
 * methods only run the base class's rebind cycle, since no variable is bound.
 */
package com.zalvidex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalvidex.R;
import com.zalvidex.view.FontTextView;
import com.zalvidex.view.SelectorLinearLayout;

public class FragmentOnboardingTitleItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;
    public final FontTextView title;
    private final SelectorLinearLayout item;
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fragment_onboarding_title_item_title, 1);
    }

    public FragmentOnboardingTitleItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.title = (FontTextView) bindings[1];
        this.item = (SelectorLinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker, so a second bind on this view throws.
        this.item.setTag(null);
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
     * Builds a binding only for a view carrying this layout's tag; any other tag, null included,
     * throws.
     */
    public static FragmentOnboardingTitleItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_onboarding_title_item_0".equals(view.getTag())) {
            return new FragmentOnboardingTitleItemBinding(bindingComponent, view);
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
