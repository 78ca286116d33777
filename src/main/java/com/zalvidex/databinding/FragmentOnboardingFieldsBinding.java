/*
 * Binds the onboarding fields screen from eleven slots. These hold four tagged frames, three
 * nested bindings (a transparent toolbar, a progress placeholder and an empty placeholder) and
 * id-mapped views for the list and a next button with its icon and title. This binding and its
 * three includes are invalidated, checked and flushed together, with this binding's own flag
 * first. One local field id is declared in the super call, but no variable or field change is ever
 * handled.
 */
package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class FragmentOnboardingFieldsBinding extends android.databinding.ViewDataBinding {
    
    /**
     * Size 11 matches the mapBindings count. The setIncludes calls below can come in any parent
     * order, since each one names its own parent slot.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        new android.databinding.ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds;
    static {
        // contentFrame (slot 1) hosts the toolbar include in slot 4. topFrame (slot 3) hosts the
        // empty placeholder in slot 6, and bottomFrame (slot 2) hosts the progress placeholder in
        // slot 5.
        sIncludes.setIncludes(1, new String[]{"toolbar_transparent"}, new int[]{4}, new int[]{com.zalvidex.R.layout.toolbar_transparent});
        sIncludes.setIncludes(3, new String[]{"placeholder_empty"}, new int[]{6}, new int[]{com.zalvidex.R.layout.placeholder_empty});
        sIncludes.setIncludes(2, new String[]{"placeholder_progress"}, new int[]{5}, new int[]{com.zalvidex.R.layout.placeholder_progress});
        // Id-mapped views take the last slots, 7 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalvidex.R.id.fragment_onboarding_fields_recycler, 7);
        sViewsWithIds.put(com.zalvidex.R.id.fragment_onboarding_fields_next, 8);
        sViewsWithIds.put(com.zalvidex.R.id.fragment_onboarding_fields_next_icon, 9);
        sViewsWithIds.put(com.zalvidex.R.id.fragment_onboarding_fields_next_title, 10);
    }
    // views
    public final android.widget.FrameLayout topFrame;
    public final android.widget.FrameLayout bottomFrame;
    public final com.zalvidex.view.SelectorFrameLayout nextButton;
    public final com.zalvidex.view.TintableImageView nextIcon;
    public final com.zalvidex.view.FontTextView nextTitle;
    public final android.support.v7.widget.RecyclerView fieldsRecycler;
    public final android.widget.FrameLayout contentFrame;
    private final android.widget.FrameLayout rootFrame;
    private final com.zalvidex.databinding.PlaceholderProgressBinding progressPlaceholder;
    private final com.zalvidex.databinding.PlaceholderEmptyBinding emptyPlaceholder;
    public final com.zalvidex.databinding.ToolbarTransparentBinding toolbarTransparent;

    public FragmentOnboardingFieldsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of local field ids, which reserves flag bit 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.topFrame = (android.widget.FrameLayout) bindings[3];
        this.topFrame.setTag(null);
        this.bottomFrame = (android.widget.FrameLayout) bindings[2];
        this.bottomFrame.setTag(null);
        this.nextButton = (com.zalvidex.view.SelectorFrameLayout) bindings[8];
        this.nextIcon = (com.zalvidex.view.TintableImageView) bindings[9];
        this.nextTitle = (com.zalvidex.view.FontTextView) bindings[10];
        this.fieldsRecycler = (android.support.v7.widget.RecyclerView) bindings[7];
        this.contentFrame = (android.widget.FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        // All four tagged slots, 0 to 3, have their tags cleared; includes and id-mapped views are
        // not touched here.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.progressPlaceholder = (com.zalvidex.databinding.PlaceholderProgressBinding) bindings[5];
        this.emptyPlaceholder = (com.zalvidex.databinding.PlaceholderEmptyBinding) bindings[6];
        // All three includes are assigned before invalidateAll(), which calls each of them.
        this.toolbarTransparent = (com.zalvidex.databinding.ToolbarTransparentBinding) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1L;
    /**
     * The includes are invalidated in the same order that hasPendingBindings() checks them and executeBindings() visits them:
     * toolbar, then progress, then empty.
     */
    public void invalidateAll() {
        synchronized(this) {
                // 2 is 1 << 1. Bit 0 stays reserved for the field id declared in the super call.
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
            // This check short-circuits: the includes are asked only when the own flag is zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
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
            // Snapshot and reset share one lock, so an invalidateAll() during the pass survives as
            // a nonzero flag.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        toolbarTransparent.executePendingBindings();
        progressPlaceholder.executePendingBindings();
        emptyPlaceholder.executePendingBindings();
    }
    public static FragmentOnboardingFieldsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag, including a root with a null tag, throws.
        if (!"layout/fragment_onboarding_fields_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOnboardingFieldsBinding(bindingComponent, view);
    }

    /**
     * Returns false for every id; nothing is settable on this binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
