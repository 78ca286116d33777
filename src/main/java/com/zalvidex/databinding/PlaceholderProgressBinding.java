/*
 * Wraps the placeholder_progress layout so its ProgressBar is reachable as a typed public field.
 * Construction maps the slots, clears the root's plain tag, attaches the binding to the root and
 * marks it dirty. executeBindings() only resets that mark under the lock. When used as an include,
 * a parent binding drives its invalidateAll(), hasPendingBindings() and pending-binding flush, in
 * addition to its own rebind request.
 */
package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.zalvidex.R;

/**
 * Two slots: 0 is the LinearLayout root and 1 is the ProgressBar found by
 * placeholder_progress_progress. FragmentProfileBinding builds one of these as its include and
 * calls hasPendingBindings() on it.
 */
public class PlaceholderProgressBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final android.widget.ProgressBar progress;
    private final android.widget.LinearLayout root;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the progress bar needs an id; the root is found by tag.
        sViewsWithIds.put(R.id.placeholder_progress_progress, 1);
    }

    public PlaceholderProgressBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = ((android.widget.LinearLayout) bindings[0]);
        this.root.setTag(null);
        // Fails with a ClassCastException if the layout puts this id on a view that is not a
        // ProgressBar.
        this.progress = ((android.widget.ProgressBar) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Stays nonzero until the next executeBindings(), so a parent checking
            // hasPendingBindings() sees this include as pending.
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

    public static PlaceholderProgressBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag throws as well, since equals(null) is false.
        if (!"layout/placeholder_progress_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlaceholderProgressBinding(bindingComponent, view);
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
