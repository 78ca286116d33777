/*
 * Binds the activity_private_conversation_compose layout, a linear layout root whose only mapped
 * child is an included toolbar with its own ToolbarBinding. The root binding keeps the include in
 * step: invalidateAll() invalidates both bindings, hasPendingBindings() checks both, and
 * executeBindings() passes on to the toolbar's executePendingBindings() once its own flag is zero.
 * bind() validates the root tag before building.
 */
package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zalvidex.R;

public class ActivityPrivateConversationComposeBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        // Two slots: the "toolbar" include inside the root at slot 0 has its binding placed in
        // slot 1, inflated from R.layout.toolbar.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        // No id lookups; the toolbar is found only as an include.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout rootLayout;
    public final ToolbarBinding toolbar;

    /**
     * Begins at -1 and is set to 0x2 by the constructor's invalidateAll().
     */
    private long dirtyFlags = -1;
    public ActivityPrivateConversationComposeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (ToolbarBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // the own flag is read under the lock; toolbar.hasPendingBindings() is asked after release.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // pending also while the included toolbar has pending bindings
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public void invalidateAll() {
        synchronized (this) {
            // bit 0x2, not 0x1; any nonzero value makes hasPendingBindings() true.
            dirtyFlags = 0x2L;
        }
        // the toolbar is invalidated as well, so hasPendingBindings() stays true through the toolbar check.
        toolbar.invalidateAll();
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs after the lock is released, so the toolbar executes outside this binding's monitor.
        toolbar.executePendingBindings();
    }
    public static ActivityPrivateConversationComposeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_private_conversation_compose_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ActivityPrivateConversationComposeBinding(bindingComponent, view);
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
