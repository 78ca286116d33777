/*
 * Holds the views of a title list header: its SelectorLinearLayout root, kept private, and the
 * title text, exposed to callers. The static table maps the title id to slot 1, and the
 * constructor lets mapBindings fill a two-slot array with the root in slot 0. The flag methods
 * only run the base class's rebind cycle, with nothing bound.
 */
package com.zalvidex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalvidex.R;
import com.zalvidex.view.FontTextView;
import com.zalvidex.view.SelectorLinearLayout;

public class FragmentOnboardingTitleHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;
    public final FontTextView title;
    private final SelectorLinearLayout item;
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        // This is the same title id that FragmentOnboardingTitleItemBinding maps, so both layouts
        // reach their text through the same id.
        viewsWithIds.put(R.id.fragment_onboarding_title_item_title, 1);
    }

    public FragmentOnboardingTitleHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.title = (FontTextView) bindings[1];
        this.item = (SelectorLinearLayout) bindings[0];
        // Clears the root's layout marker, so bind on the same view a second time throws.
        this.item.setTag(null);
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
     * Any tag but this layout's marker, null included, makes this throw.
     */
    public static FragmentOnboardingTitleHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_onboarding_title_header_0".equals(view.getTag())) {
            return new FragmentOnboardingTitleHeaderBinding(bindingComponent, view);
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
