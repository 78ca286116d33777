/*
 * Binds one onboarding card: a root frame, a title found by id, and a container holding three
 * included copies of the same item layout, each with its own nested binding. invalidateAll(),
 * hasPendingBindings() and executeBindings() handle this binding's flag first. They then handle
 * the three items in order: first, second, third. No variables or field changes are handled here.
 */
package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class FragmentOnboardingFieldsCardBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        new android.databinding.ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;
    static {
        // All three include tags sit in slot 1 (cardContainer) and go to slots 2, 3 and 4 in
        // layout order. Each reuses the same item layout but gets a separate binding.
        sIncludes.setIncludes(1, new String[]{"fragment_onboarding_fields_item", "fragment_onboarding_fields_item", "fragment_onboarding_fields_item"}, new int[]{2, 3, 4}, new int[]{com.zalvidex.R.layout.fragment_onboarding_fields_item, com.zalvidex.R.layout.fragment_onboarding_fields_item, com.zalvidex.R.layout.fragment_onboarding_fields_item});
        sViewsWithIds = new SparseIntArray();
        // The title is the only id-mapped view and takes the last slot, 5.
        sViewsWithIds.put(com.zalvidex.R.id.fragment_onboarding_field_card_title, 5);
    }
    // views
    public final android.widget.LinearLayout cardContainer;
    public final com.zalvidex.view.FontTextView cardTitle;
    private final android.widget.FrameLayout rootFrame;
    private final com.zalvidex.databinding.FragmentOnboardingFieldsItemBinding firstItem;
    private final com.zalvidex.databinding.FragmentOnboardingFieldsItemBinding secondItem;
    private final com.zalvidex.databinding.FragmentOnboardingFieldsItemBinding thirdItem;

    public FragmentOnboardingFieldsCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 slots: root at 0, container at 1, three items at 2 to 4, title at 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cardContainer = (android.widget.LinearLayout) bindings[1];
        this.cardContainer.setTag(null);
        this.cardTitle = (com.zalvidex.view.FontTextView) bindings[5];
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // Slot 2 is the first include tag in the container, 3 the second and 4 the third. Swapping
        // these indexes would swap which item each field controls.
        this.firstItem = (com.zalvidex.databinding.FragmentOnboardingFieldsItemBinding) bindings[2];
        this.secondItem = (com.zalvidex.databinding.FragmentOnboardingFieldsItemBinding) bindings[3];
        this.thirdItem = (com.zalvidex.databinding.FragmentOnboardingFieldsItemBinding) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1L;
    public void invalidateAll() {
        synchronized(this) {
                // No local field ids, so the invalidate-all flag is bit 0.
                dirtyFlags = 1;
        }
        // Items are invalidated in slot order before requestRebind(), so one pass flushes all
        // three.
        firstItem.invalidateAll();
        secondItem.invalidateAll();
        thirdItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Returns at the first pending item; later items are not consulted.
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (thirdItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The locked snapshot and reset keep an invalidateAll() during the pass from being
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        firstItem.executePendingBindings();
        secondItem.executePendingBindings();
        thirdItem.executePendingBindings();
    }
    public static FragmentOnboardingFieldsCardBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or foreign tag throws before any slot is cast.
        if (!"layout/fragment_onboarding_fields_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOnboardingFieldsCardBinding(bindingComponent, view);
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
