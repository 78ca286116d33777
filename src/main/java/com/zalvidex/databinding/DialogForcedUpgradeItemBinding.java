/*
 * Binds a layout with a LinearLayout root and a single id-mapped FontTextView exposed as
 * itemTitle, with no includes or variables. invalidateAll sets the flag and schedules a rebind;
 * executeBindings only clears it. Its structure matches the full item binding, but bind requires
 * this layout's own root tag.
 */
package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zalvidex.view.FontTextView;

public class DialogForcedUpgradeItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final FontTextView itemTitle;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogForcedUpgradeItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots; other ids in the tree are ignored since only the title is registered.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.itemTitle = (FontTextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit; nonzero keeps hasPendingBindings true until the pass runs.
            mDirtyFlags = 0x1L;
        }
        // Deferred; executePendingBindings applies it at once instead.
        requestRebind();
    }

    // Pending while dirty flags are set.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Clears the dirty flags; this layout binds no expressions.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DialogForcedUpgradeItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/dialog_forced_upgrade_item_0".equals(view.getTag())) {
            return new DialogForcedUpgradeItemBinding(bindingComponent, view);
        }
        // A view with a null or different tag ends here.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalvidex.R.id.dialog_forced_upgrade_item_title, 1);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
