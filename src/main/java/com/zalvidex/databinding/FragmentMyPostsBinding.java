/*
 * Binds the my-posts screen from ten slots. These hold the root CoordinatorLayout, a content frame
 * hosting an included progress placeholder, and id-mapped views including two refresh layouts, the
 * posts list, an empty-state title and a compose button. Its single dirty flag is kept in step
 * with the nested progress binding. invalidateAll(), hasPendingBindings() and executeBindings()
 * each act on the flag first and then on the include. No variables or observed fields are
 * supported.
 */
package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class FragmentMyPostsBinding extends android.databinding.ViewDataBinding {
    
    /**
     * Ten entries, equal to the slot count passed to mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        new android.databinding.ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds;
    static {
        // The placeholder_progress include inside slot 1 (contentFrame) is bound into slot 2.
        sIncludes.setIncludes(1, new String[]{"placeholder_progress"}, new int[]{2}, new int[]{com.zalvidex.R.layout.placeholder_progress});
        // Slots 3 to 9 are filled by id; fragment_my_posts_empty_title sits at 8 and
        // fragment_my_posts_compose at 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalvidex.R.id.fragment_my_posts_appbar, 3);
        sViewsWithIds.put(com.zalvidex.R.id.toolbar, 4);
        sViewsWithIds.put(com.zalvidex.R.id.container_content, 5);
        sViewsWithIds.put(com.zalvidex.R.id.fragment_my_posts_recycler, 6);
        sViewsWithIds.put(com.zalvidex.R.id.container_empty, 7);
        sViewsWithIds.put(com.zalvidex.R.id.fragment_my_posts_empty_title, 8);
        sViewsWithIds.put(com.zalvidex.R.id.fragment_my_posts_compose, 9);
    }
    // views
    public final android.support.v4.widget.SwipeRefreshLayout contentRefresh;
    public final android.support.v4.widget.SwipeRefreshLayout emptyRefresh;
    public final android.widget.FrameLayout contentFrame;
    public final android.support.design.widget.AppBarLayout appBar;
    public final com.zalvidex.view.SelectorTextView composeButton;
    public final com.zalvidex.view.FontTextView emptyTitle;
    public final android.support.v7.widget.RecyclerView postsRecycler;
    private final android.support.design.widget.CoordinatorLayout rootCoordinator;
    private final com.zalvidex.databinding.PlaceholderProgressBinding placeholderProgress;
    public final android.support.v7.widget.Toolbar toolbar;

    public FragmentMyPostsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Reading past index 9 would throw, so adding an id-mapped view means raising this count
        // and the IncludedLayouts size together.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.contentRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[5];
        this.emptyRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[7];
        this.contentFrame = (android.widget.FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[3];
        this.composeButton = (com.zalvidex.view.SelectorTextView) bindings[9];
        this.emptyTitle = (com.zalvidex.view.FontTextView) bindings[8];
        this.postsRecycler = (android.support.v7.widget.RecyclerView) bindings[6];
        this.rootCoordinator = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootCoordinator.setTag(null);
        // Assigned before invalidateAll() in this constructor, because that call dereferences it.
        this.placeholderProgress = (com.zalvidex.databinding.PlaceholderProgressBinding) bindings[2];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1L;
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is free for this flag because the super call declared no local fields.
                dirtyFlags = 1;
        }
        // Marks the include dirty before requestRebind(), so one scheduled pass covers both.
        placeholderProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the own flag is zero; a pending include alone still makes this return
        // true.
        if (placeholderProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset in one locked step, so no concurrent invalidateAll() is lost between
            // them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The include is flushed outside the lock on every pass.
        placeholderProgress.executePendingBindings();
    }
    public static FragmentMyPostsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or foreign tag throws, with the actual tag in the message.
        if (!"layout/fragment_my_posts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyPostsBinding(bindingComponent, view);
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
