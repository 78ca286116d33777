/*
 * Binds the web-view layout, a LinearLayout root with one included toolbar and no id-mapped views
 * or variables. The constructor maps two slots and invalidates; invalidateAll marks this binding
 * and the toolbar dirty, then schedules a rebind, and executeBindings clears this binding's flags
 * and forwards to the toolbar. hasPendingBindings is true while either still has pending work.
 */
package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ActivityWebviewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    public final ToolbarBinding toolbar;
    private long mDirtyFlags = -1L;

    public ActivityWebviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One reserved local field, matching the one include.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The cast relies on the include table placing the toolbar binding at slot 1.
        this.toolbar = (ToolbarBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidated after this binding's flag is set and before the rebind is requested, so one
        // pass refreshes both.
        toolbar.invalidateAll();
        requestRebind();
    }

    // Pending while dirty flags are set or the included toolbar is pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Clears the dirty flags and runs the included toolbar's pending bindings.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar's bindings run synchronously within this pass.
        toolbar.executePendingBindings();
    }

    public static ActivityWebviewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/activity_webview_0".equals(view.getTag())) {
            return new ActivityWebviewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        // Host slot 0 is the root LinearLayout; the toolbar binding goes to slot 1.
        sIncludes.setIncludes(0,
                new String[]{"toolbar"},
                new int[]{1},
                new int[]{com.zalvidex.R.layout.toolbar});
        sViewsWithIds = null;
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
