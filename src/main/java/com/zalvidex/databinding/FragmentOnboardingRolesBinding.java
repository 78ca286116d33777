/*
 * Holds the views of the onboarding roles screen and drives the progress placeholder it includes.
 * The static block records that the frame in slot 1 hosts a placeholder_progress include whose
 * binding goes into slot 2, and maps four view ids to slots 3 to 6. The constructor then lets
 * mapBindings fill a seven-slot array and casts each slot. Every invalidate, pending check and
 * execute pass is passed on to the placeholder binding, since this layout binds nothing of its
 * own.
 */
package com.zalvidex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.zalvidex.R;
import com.zalvidex.view.SelectorLinearLayout;

public class FragmentOnboardingRolesBinding extends ViewDataBinding {
    
    /**
     * Size 7 matches the bindings array that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);

    private static final SparseIntArray viewsWithIds;
    public final FrameLayout frame;
    public final LinearLayout roles;
    public final LinearLayout rolesContainer;
    /**
     * rolesContainer under the name ChipRowPopulateRunnable uses: the column the chip rows go into.
     */
    public final LinearLayout rowContainer;
    public final SelectorLinearLayout next;

    public final ScrollView scrollView;
    private final FrameLayout root;
    private final PlaceholderProgressBinding placeholderBinding;
    private long dirtyFlags = -1L;

    static {
        includes.setIncludes(1, new String[]{"placeholder_progress"},new int[]{2},
                new int[]{R.layout.placeholder_progress});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fragment_onboarding_roles, 3);
        viewsWithIds.put(R.id.fragment_onboarding_roles_scrollview, 4);
        viewsWithIds.put(R.id.fragment_onboarding_roles_container, 5);
        viewsWithIds.put(R.id.fragment_onboarding_roles_next, 6);
    }

    public FragmentOnboardingRolesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.frame = (FrameLayout) bindings[1];
        this.frame.setTag(null);
        this.roles = (LinearLayout) bindings[3];
        this.rolesContainer = (LinearLayout) bindings[5];
        this.rowContainer = (LinearLayout) bindings[5];
        this.next = (SelectorLinearLayout) bindings[6];

        this.scrollView = (ScrollView) bindings[4];
        // Slot 0 is the root; clearing its tag and the frame's removes the markers used to find
        // them, so bind on the same view a second time throws.
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.placeholderBinding = (PlaceholderProgressBinding) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0 and invalidates the placeholder before scheduling, so one pass refreshes both.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.placeholderBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reads its own flag under the lock, then asks the placeholder outside it; if either is
     * pending the result is true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.placeholderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Clears the flags under the lock, then runs the placeholder's pending bindings outside it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        this.placeholderBinding.executePendingBindings();
    }

    public static FragmentOnboardingRolesBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_onboarding_roles_0".equals(view.getTag())) {
            return new FragmentOnboardingRolesBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * No variables exist here, so every id is refused with false.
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
