/*
 * Binds the bottom-sheet dialog layout, exposing its LinearLayout root and five id-mapped views (a
 * title, two containers, a text view and a tintable icon) as public fields. No includes, variables
 * or bound expressions exist, so the pass started by invalidateAll in the constructor only clears
 * the dirty flag. bind accepts only the root view inflated from this layout.
 */
package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zalvidex.view.FontTextView;
import com.zalvidex.view.TintableImageView;

public class DialogBottomSheetBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout copyContainer;
    public final LinearLayout rootLayout;
    public final LinearLayout secondContainer;
    public final FontTextView secondCopy;
    public final TintableImageView secondCopyIcon;
    public final FontTextView title;
    private long mDirtyFlags = -1L;

    public DialogBottomSheetBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 the root by its binding tag, 1 to 5 from sViewsWithIds in the order set in
        // the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; views found by id are left alone.
        this.rootLayout.setTag(null);
        this.copyContainer = (LinearLayout) bindings[2];
        this.secondContainer = (LinearLayout) bindings[3];
        // Slot 5 is the text and slot 4 the icon, so field order differs from slot order.
        this.secondCopy = (FontTextView) bindings[5];
        this.secondCopyIcon = (TintableImageView) bindings[4];
        this.title = (FontTextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit; nonzero is all hasPendingBindings needs.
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
            mDirtyFlags = 0;
        }
    }

    public static DialogBottomSheetBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Compared against the root's tag, so passing a child such as the title view throws.
        if ("layout/dialog_bottom_sheet_0".equals(view.getTag())) {
            return new DialogBottomSheetBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalvidex.R.id.dialog_bottom_sheet_title, 1);
        sViewsWithIds.put(com.zalvidex.R.id.dialog_bottom_sheet_copy_container, 2);
        sViewsWithIds.put(com.zalvidex.R.id.dialog_bottom_sheet_second_container, 3);
        // Registered before second_copy, which gives the icon slot 4 and the text slot 5.
        sViewsWithIds.put(com.zalvidex.R.id.dialog_bottom_sheet_second_copy_ic, 4);
        sViewsWithIds.put(com.zalvidex.R.id.dialog_bottom_sheet_second_copy, 5);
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
