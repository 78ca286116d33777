/*
 * Binds the forced-upgrade dialog layout: a LinearLayout root, a FrameLayout at slot 1 that hosts
 * two included placeholder bindings, and three id-mapped views (intro image, content container,
 * description). invalidateAll marks this binding and both placeholders dirty, then schedules one
 * rebind; executeBindings clears this binding's flags and runs each placeholder's pending bindings
 * in turn. hasPendingBindings is true while this binding or either placeholder has work. No
 * variables are declared, so setVariable rejects every id.
 */
package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalvidex.view.FontTextView;

public class DialogForcedUpgradeBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout content;
    // Named as the dialog's show methods use them: placeholderEmpty (the spinner) shows while
    // loading, placeholderProgress (the empty text) after an error.
    public final PlaceholderEmptyBinding placeholderProgress;
    public final PlaceholderProgressBinding placeholderEmpty;
    public final FontTextView description;
    public final ImageView introImage;
    private final LinearLayout mboundView0;
    private final FrameLayout mboundView1;
    private long mDirtyFlags = -1L;

    public DialogForcedUpgradeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two reserved local fields, one per include.
        super(bindingComponent, root, 2);
        // Seven slots: 0 the root, 1 the host FrameLayout, 2 and 3 the included bindings, 4 to 6
        // the id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.content = (LinearLayout) bindings[5];
        // Slot 3 is the placeholder_empty include, which is why the cast is to
        // PlaceholderEmptyBinding.
        this.placeholderProgress = (PlaceholderEmptyBinding) bindings[3];
        // Slot 2 is the placeholder_progress include, cast to PlaceholderProgressBinding.
        this.placeholderEmpty = (PlaceholderProgressBinding) bindings[2];
        this.description = (FontTextView) bindings[6];
        this.introImage = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2, value 4; any nonzero value counts as pending.
            mDirtyFlags = 0x4L;
        }
        // Both includes are invalidated before requestRebind, so the single scheduled pass flushes
        // all three bindings.
        placeholderEmpty.invalidateAll();
        placeholderProgress.invalidateAll();
        requestRebind();
    }

    // Pending while dirty flags are set or either included placeholder is pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Placeholders are checked in the same order executeBindings flushes them; the first
        // pending one ends the check.
        if (placeholderEmpty.hasPendingBindings()) {
            return true;
        }
        if (placeholderProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Clears the dirty flags and runs the included placeholders' pending bindings.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Run in sequence after the lock is released, slot 2 before slot 3.
        placeholderEmpty.executePendingBindings();
        placeholderProgress.executePendingBindings();
    }

    public static DialogForcedUpgradeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/dialog_forced_upgrade_0".equals(view.getTag())) {
            return new DialogForcedUpgradeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        // Both includes share host slot 1; names, target slots and layouts pair up by array
        // position, so placeholder_progress goes to slot 2 and placeholder_empty to slot 3.
        sIncludes.setIncludes(1,
                new String[]{"placeholder_progress", "placeholder_empty"}, new int[]{2, 3}, new int[]{com.zalvidex.R.layout.placeholder_progress, com.zalvidex.R.layout.placeholder_empty});
        sViewsWithIds = new SparseIntArray();
        // Slot 4, the intro image.
        sViewsWithIds.put(com.zalvidex.R.id.dialog_pm_intro_img, 4);
        sViewsWithIds.put(com.zalvidex.R.id.container_content, 5);
        sViewsWithIds.put(com.zalvidex.R.id.dialog_forced_upgrade_description, 6);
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
