/*
 * Binds the my-comments screen from nine slots. These hold the root CoordinatorLayout, a content
 * frame hosting an included progress placeholder, and views found by id such as two refresh
 * layouts, the list and a lets-go button. The binding keeps one flag bit of its own and forwards
 * invalidation, pending checks and execution to the nested progress binding, so the two act as one
 * unit. It accepts no variables and handles no field changes.
 */
package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class FragmentMyCommentsBinding extends android.databinding.ViewDataBinding {
    
    /**
     * Sized 9 to match the mapBindings call. Slot 1 (contentFrame) hosts the placeholder_progress
     * include, which is placed in slot 2.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        new android.databinding.ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(1, new String[]{"placeholder_progress"}, new int[]{2}, new int[]{com.zalvidex.R.layout.placeholder_progress});
        // Id-mapped views take slots 3 to 8. The container_content and container_empty ids land in
        // the two SwipeRefreshLayout fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalvidex.R.id.fragment_my_comments_appbar, 3);
        sViewsWithIds.put(com.zalvidex.R.id.toolbar, 4);
        sViewsWithIds.put(com.zalvidex.R.id.container_content, 5);
        sViewsWithIds.put(com.zalvidex.R.id.fragment_my_comments_recycler, 6);
        sViewsWithIds.put(com.zalvidex.R.id.container_empty, 7);
        sViewsWithIds.put(com.zalvidex.R.id.fragment_my_comments_lets_go, 8);
    }
    // views
    public final android.support.v4.widget.SwipeRefreshLayout contentRefresh;
    public final android.support.v4.widget.SwipeRefreshLayout emptyRefresh;
    public final android.widget.FrameLayout contentFrame;
    public final android.support.design.widget.AppBarLayout appBar;
    public final com.zalvidex.view.SelectorTextView letsGoButton;
    public final android.support.v7.widget.RecyclerView commentsRecycler;
    private final android.support.design.widget.CoordinatorLayout rootCoordinator;
    private final com.zalvidex.databinding.PlaceholderProgressBinding placeholderProgress;
    public final android.support.v7.widget.Toolbar toolbar;

    public FragmentMyCommentsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero local field ids, so the invalidate-all flag is bit 0 (value 1).
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.contentRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[5];
        this.emptyRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[7];
        this.contentFrame = (android.widget.FrameLayout) bindings[1];
        // Only the two tagged slots, 1 and 0, have their tags cleared; id-mapped views are left as
        // they are.
        this.contentFrame.setTag(null);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[3];
        this.letsGoButton = (com.zalvidex.view.SelectorTextView) bindings[8];
        this.commentsRecycler = (android.support.v7.widget.RecyclerView) bindings[6];
        this.rootCoordinator = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootCoordinator.setTag(null);
        // The nested binding must be assigned before invalidateAll() below, which calls into it.
        // Keep this assignment ahead of that call.
        this.placeholderProgress = (com.zalvidex.databinding.PlaceholderProgressBinding) bindings[2];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1L;
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        // Both hasPendingBindings() and executeBindings() also consult placeholderProgress, so pending work in the include alone
        // is enough for hasPendingBindings() to return true.
        placeholderProgress.invalidateAll();
        // Called last, so the scheduled pass sees both this flag and the nested binding's
        // invalidation.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (placeholderProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock. An invalidateAll() arriving
            // mid-pass therefore leaves a nonzero flag for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs on every pass, whatever the snapshot held, outside the lock.
        placeholderProgress.executePendingBindings();
    }
    public static FragmentMyCommentsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or mismatched tag throws before any slot is cast.
        if (!"layout/fragment_my_comments_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyCommentsBinding(bindingComponent, view);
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
