/*
 * Binds the activity_confirm_edits layout to typed fields: the root LinearLayout and the two views
 * found by the continue and close ids. bind() checks the root's layout tag. The constructor then
 * fills three slots from the view tree, casts each into its field, and marks the binding dirty
 * with a rebind request. The layout has no variables or observed fields, so the later pass only
 * resets the dirty flag under this object's lock.
 */
package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.zalvidex.R;

public class ActivityConfirmEditsBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final com.zalvidex.view.TintableImageView close;
    public final com.zalvidex.view.SelectorFrameLayout continueButton;
    public final android.widget.LinearLayout root;
    /**
     * The constructor's invalidateAll() replaces the starting -1 with 1; both values are nonzero,
     * so a new binding reports pending work.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Continue goes to slot 1 and close to slot 2; slot 0 is the root, found by its tag rather
        // than by id.
        sViewsWithIds.put(R.id.activity_confirm_edits_continue, 1);
        sViewsWithIds.put(R.id.activity_confirm_edits_close, 2);
    }

    public ActivityConfirmEditsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.close = ((com.zalvidex.view.TintableImageView) bindings[2]);
        this.root = ((android.widget.LinearLayout) bindings[0]);
        // Clears the plain tag that bind() matched, once mapping no longer needs it.
        this.root.setTag(null);
        this.continueButton = ((com.zalvidex.view.SelectorFrameLayout) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings() true until executeBindings() clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Pending while any dirty flag is still set.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Nothing is bound from expressions here; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityConfirmEditsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_confirm_edits_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConfirmEditsBinding(bindingComponent, view);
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
