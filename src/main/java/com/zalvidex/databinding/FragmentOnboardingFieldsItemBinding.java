/*
 * Holds direct references to the three views of one onboarding field row (the container, its icon
 * and its title) so callers can use them without looking them up. The static table tells
 * mapBindings which view ids go to which array slots, and the constructor casts each slot into a
 * field. The flag methods keep the base class's rebind cycle running, though no variable or
 * expression is bound.
 */
package com.zalvidex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.zalvidex.R;
import com.zalvidex.view.FontTextView;
import com.zalvidex.view.SelectorLinearLayout;

public class FragmentOnboardingFieldsItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * View id to slot: the icon goes to 1 and the title to 2; slot 0 is taken by the root, which
     * is found by its layout tag.
     */
    private static final SparseIntArray viewsWithIds;
    public final SelectorLinearLayout container;
    public final ImageView icon;
    public final FontTextView title;
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fragment_onboarding_field_item_icon, 1);
        viewsWithIds.put(R.id.fragment_onboarding_field_item_title, 2);
    }

    public FragmentOnboardingFieldsItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.container = (SelectorLinearLayout) bindings[0];
        // Slot 0 is the root, so clearing its tag removes the marker that bind checks; calling
        // bind again on the same view then throws.
        this.container.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.title = (FontTextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the binding dirty and schedules a rebind; with nothing bound, the rebind only resets
     * the flag to 0.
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

    public static FragmentOnboardingFieldsItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_onboarding_fields_item_0".equals(view.getTag())) {
            return new FragmentOnboardingFieldsItemBinding(bindingComponent, view);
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
