/*
 * Binds the share bottom-sheet layout, exposing its LinearLayout root and three id-mapped selector
 * views: a close image and the save and repost rows. There are no includes, variables or bound
 * expressions; the constructor maps four slots and calls invalidateAll, and the pass it schedules
 * only clears the dirty flag.
 */
package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zalvidex.view.SelectorImageView;
import com.zalvidex.view.SelectorLinearLayout;

public class DialogShareBottomBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final SelectorImageView closeButton;
    public final SelectorLinearLayout repostButton;
    public final SelectorLinearLayout saveButton;
    /**
     * The root, found by its binding tag and exposed publicly.
     */
    public final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogShareBottomBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 the root, 1 close, 2 save, 3 repost, matching the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.closeButton = (SelectorImageView) bindings[1];
        // Repost is slot 3 and save slot 2, the reverse of the field order.
        this.repostButton = (SelectorLinearLayout) bindings[3];
        this.saveButton = (SelectorLinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit; nonzero is all hasPendingBindings tests.
            mDirtyFlags = 0x1L;
        }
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
            // Reset inside the lock, so a concurrent invalidateAll either lands before the
            // snapshot or leaves a new pending flag.
            mDirtyFlags = 0;
        }
    }

    public static DialogShareBottomBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of this layout carries the tag; passing a child such as closeButton
        // throws.
        if ("layout/dialog_share_bottom_0".equals(view.getTag())) {
            return new DialogShareBottomBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalvidex.R.id.dialog_share_bottom_close, 1);
        sViewsWithIds.put(com.zalvidex.R.id.dialog_share_bottom_save, 2);
        sViewsWithIds.put(com.zalvidex.R.id.dialog_share_bottom_repost, 3);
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
