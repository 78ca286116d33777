/*
 * Holds the views of the onboarding intro layout, its root container and the greeting text, so
 * callers can reach them directly. The static table maps one view id to slot 1, and the
 * constructor lets mapBindings fill a two-slot array with the root in slot 0. The dirty-flag
 * methods only run the base class's rebind cycle, because no variable is bound.
 */
package com.zalvidex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zalvidex.R;
import com.zalvidex.view.FontTextView;

public class FragmentOnboardingIntroBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;
    public final LinearLayout container;
    public final FontTextView hello;
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fragment_onboarding_intro_hello, 1);
    }

    public FragmentOnboardingIntroBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.container = (LinearLayout) bindings[0];
        // Clears the root's layout tag, so a second bind on this view fails the tag check and
        // throws.
        this.container.setTag(null);
        this.hello = (FontTextView) bindings[1];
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
     * Returns a new binding only when the view carries this layout's tag; a null or any other tag
     * throws RuntimeException with the tag in its text.
     */
    public static FragmentOnboardingIntroBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_onboarding_intro_0".equals(view.getTag())) {
            return new FragmentOnboardingIntroBinding(bindingComponent, view);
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
