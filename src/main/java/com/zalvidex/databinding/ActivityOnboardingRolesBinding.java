/*
 * Binds the activity_onboarding_roles layout, which has no id-mapped views or includes, so its
 * only reference is the linear layout root. The constructor maps that one view, clears its tag,
 * associates the binding with it and sets the dirty flag; executeBindings() just resets the flag.
 * bind() refuses a view whose tag is not the layout string.
 */
package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ActivityOnboardingRolesBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both tables are null, so mapBindings has nothing to match by id or include and finds only
     * the root.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout rootLayout;

    /**
     * -1 means pending until executeBindings() runs.
     */
    private long dirtyFlags = -1;
    public ActivityOnboardingRolesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, holding the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        // nothing to bind; only clears the dirty flags
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static ActivityOnboardingRolesBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag also throws, with "null" at the end of the message.
        if (!"layout/activity_onboarding_roles_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ActivityOnboardingRolesBinding(bindingComponent, view);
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
