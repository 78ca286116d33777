/*
 * Binds the full-screen forced-upgrade layout: a FrameLayout root, a FrameLayout at slot 1 hosting
 * two placeholder includes, and id-mapped views for the content container, description, item
 * container and upgrade button. The constructor maps eight slots, then invalidateAll marks this
 * binding and both placeholders dirty and schedules a rebind. executeBindings resets the flags and
 * flushes each placeholder, so hasPendingBindings turns false only once all three are clean. No
 * variables or observed fields exist.
 */
package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zalvidex.view.FontButton;
import com.zalvidex.view.FontTextView;

public class DialogForcedUpgradeFullBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout content;
    // Named as the dialog's show methods use them: placeholderEmpty (the spinner) shows while
    // loading, placeholderProgress (the empty text) after an error.
    public final PlaceholderEmptyBinding placeholderProgress;
    public final PlaceholderProgressBinding placeholderEmpty;
    public final FontButton upgradeButton;
    public final FontTextView fullDescription;
    public final LinearLayout fullItems;
    private final FrameLayout mboundView0;
    private final FrameLayout mboundView1;
    private long mDirtyFlags = -1L;

    public DialogForcedUpgradeFullBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 matches the two placeholder includes.
        super(bindingComponent, root, 2);
        // Eight slots: 0 the root, 1 the host frame, 2 and 3 the placeholders, 4 to 7 the views
        // registered in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.content = (LinearLayout) bindings[4];
        // Cast to PlaceholderEmptyBinding because slot 3 receives the placeholder_empty include.
        this.placeholderProgress = (PlaceholderEmptyBinding) bindings[3];
        // Slot 2 receives placeholder_progress, hence PlaceholderProgressBinding.
        this.placeholderEmpty = (PlaceholderProgressBinding) bindings[2];
        // Slot 7, the last id registered in the static block.
        this.upgradeButton = (FontButton) bindings[7];
        this.fullDescription = (FontTextView) bindings[5];
        // Only the container is bound; views added to it later are not part of this binding.
        this.fullItems = (LinearLayout) bindings[6];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 (value 4) is set; a nonzero value is what hasPendingBindings tests.
            mDirtyFlags = 0x4L;
        }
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
        // Stops at the first placeholder that still has work.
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
        // Slot 2 is flushed before slot 3, the order the includes are listed.
        placeholderEmpty.executePendingBindings();
        placeholderProgress.executePendingBindings();
    }

    public static DialogForcedUpgradeFullBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The full layout and the non-full dialog layout use different tags, so their roots are
        // not interchangeable between the two binding classes.
        if ("layout/dialog_forced_upgrade_full_0".equals(view.getTag())) {
            return new DialogForcedUpgradeFullBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        // Host slot 1 for both includes; the arrays pair by position, so placeholder_empty goes to
        // slot 3.
        sIncludes.setIncludes(1,
                new String[]{"placeholder_progress", "placeholder_empty"}, new int[]{2, 3}, new int[]{com.zalvidex.R.layout.placeholder_progress, com.zalvidex.R.layout.placeholder_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalvidex.R.id.container_content, 4);
        sViewsWithIds.put(com.zalvidex.R.id.dialog_forced_upgrade_full_description, 5);
        sViewsWithIds.put(com.zalvidex.R.id.dialog_forced_upgrade_full_items, 6);
        // The button's id maps to slot 7, the last of the eight.
        sViewsWithIds.put(com.zalvidex.R.id.dialog_forced_update_update, 7);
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
