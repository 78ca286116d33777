/*
 * Binds the onboarding fields header from seven slots: a root LinearLayout, three tagged frames,
 * and three nested bindings for a transparent toolbar, a progress placeholder and an empty
 * placeholder. No view is looked up by id. This binding's flag and the three includes are
 * invalidated, checked and flushed together, toolbar first. One local field id is declared in the
 * super call, but no variable or field change is ever handled.
 */
package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class FragmentOnboardingFieldsHeaderBinding extends android.databinding.ViewDataBinding {
    
    /**
     * Size 7 matches the mapBindings count passed in the constructor.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        new android.databinding.ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 3 (contentFrame) hosts the empty placeholder at 6, slot 2 (progressFrame) the
        // progress placeholder at 5, and slot 1 (emptyFrame) the toolbar at 4.
        sIncludes.setIncludes(3, new String[]{"placeholder_empty"}, new int[]{6}, new int[]{com.zalvidex.R.layout.placeholder_empty});
        sIncludes.setIncludes(2, new String[]{"placeholder_progress"}, new int[]{5}, new int[]{com.zalvidex.R.layout.placeholder_progress});
        sIncludes.setIncludes(1, new String[]{"toolbar_transparent"}, new int[]{4}, new int[]{com.zalvidex.R.layout.toolbar_transparent});
        // Null because every slot is reached by tag or include, and none by id.
        sViewsWithIds = null;
    }

    // views
    public final android.widget.FrameLayout contentFrame;
    public final android.widget.FrameLayout progressFrame;
    public final android.widget.LinearLayout root;
    private final android.widget.FrameLayout emptyFrame;
    private final com.zalvidex.databinding.PlaceholderProgressBinding progressPlaceholder;
    private final com.zalvidex.databinding.PlaceholderEmptyBinding emptyPlaceholder;
    public final com.zalvidex.databinding.ToolbarTransparentBinding toolbarTransparent;

    public FragmentOnboardingFieldsHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Declares one local field id, which reserves flag bit 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.contentFrame = (android.widget.FrameLayout) bindings[3];
        this.contentFrame.setTag(null);
        this.progressFrame = (android.widget.FrameLayout) bindings[2];
        this.progressFrame.setTag(null);
        // This assigns the field; the setRootTag(root) call below passes the constructor parameter, which
        // shadows the field.
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.emptyFrame = (android.widget.FrameLayout) bindings[1];
        // All four tagged slots, 0 to 3, have their tags cleared.
        this.emptyFrame.setTag(null);
        this.progressPlaceholder = (com.zalvidex.databinding.PlaceholderProgressBinding) bindings[5];
        this.emptyPlaceholder = (com.zalvidex.databinding.PlaceholderEmptyBinding) bindings[6];
        // The includes are assigned before invalidateAll() below, which calls each one.
        this.toolbarTransparent = (com.zalvidex.databinding.ToolbarTransparentBinding) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1L;
    public void invalidateAll() {
        synchronized(this) {
                // 2 is 1 << 1, the first bit above the single field-id bit.
                dirtyFlags = 2;
        }
        toolbarTransparent.invalidateAll();
        progressPlaceholder.invalidateAll();
        emptyPlaceholder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Includes are consulted only after the own flag reads zero, and in the order they were
        // invalidated.
        if (toolbarTransparent.hasPendingBindings()) {
            return true;
        }
        if (progressPlaceholder.hasPendingBindings()) {
            return true;
        }
        if (emptyPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset are one locked step, so a concurrent invalidateAll() is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        toolbarTransparent.executePendingBindings();
        progressPlaceholder.executePendingBindings();
        emptyPlaceholder.executePendingBindings();
    }
    public static FragmentOnboardingFieldsHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or other tag throws, with the actual tag in the message.
        if (!"layout/fragment_onboarding_fields_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOnboardingFieldsHeaderBinding(bindingComponent, view);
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
