/*
 * Binds the comment screen. One mapBindings pass fills 17 slots: three tagged containers, three
 * nested bindings (a progress placeholder, an empty placeholder and a share view) and eleven views
 * found by id. invalidateAll() marks this binding and each nested binding dirty, then schedules a
 * rebind. hasPendingBindings() returns true if its own flag or any nested binding is pending.
 * executeBindings() clears its own flag, then flushes each nested binding in turn. No variables
 * are accepted and no field changes are handled.
 */
package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class FragmentCommentBinding extends android.databinding.ViewDataBinding {
    
    /**
     * Sized 17 to match the slot count given to mapBindings. Each setIncludes call names a parent
     * slot, the include tags inside it, their target slots and their layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        new android.databinding.ViewDataBinding.IncludedLayouts(17);
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the emptyContainer FrameLayout, hosts the progress placeholder in slot 3 and the
        // empty placeholder in slot 4.
        sIncludes.setIncludes(1, new String[]{"placeholder_progress", "placeholder_empty"}, new int[]{3, 4}, new int[]{com.zalvidex.R.layout.placeholder_progress, com.zalvidex.R.layout.placeholder_empty});
        // Slot 2, placeholderContainer, hosts the share view in slot 5.
        sIncludes.setIncludes(2, new String[]{"view_share"}, new int[]{5}, new int[]{com.zalvidex.R.layout.view_share});
        // Views found by id take slots 6 to 16. These come after the three tagged containers (0 to
        // 2) and the three includes (3 to 5).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalvidex.R.id.fragment_comment_appbar, 6);
        sViewsWithIds.put(com.zalvidex.R.id.toolbar, 7);
        sViewsWithIds.put(com.zalvidex.R.id.container_content, 8);
        sViewsWithIds.put(com.zalvidex.R.id.fragment_comment_swipe_refresh, 9);
        sViewsWithIds.put(com.zalvidex.R.id.fragment_comments_recycler, 10);
        sViewsWithIds.put(com.zalvidex.R.id.fragment_comment_container, 11);
        sViewsWithIds.put(com.zalvidex.R.id.fragment_comment_commenter_container, 12);
        sViewsWithIds.put(com.zalvidex.R.id.fragment_comment_commenter_icon, 13);
        sViewsWithIds.put(com.zalvidex.R.id.fragment_comment_commenter_title, 14);
        sViewsWithIds.put(com.zalvidex.R.id.fragment_comment_input, 15);
        sViewsWithIds.put(com.zalvidex.R.id.fragment_comment_send, 16);
    }
    // views
    public final android.widget.LinearLayout containerContent;
    public final com.zalvidex.databinding.PlaceholderEmptyBinding placeholderEmpty;
    public final com.zalvidex.databinding.PlaceholderProgressBinding placeholderProgress;
    public final android.widget.FrameLayout placeholderContainer;
    public final android.support.design.widget.AppBarLayout appBar;
    public final android.widget.LinearLayout commenterContainer;
    public final android.widget.ImageView commenterIcon;
    public final com.zalvidex.view.FontTextView commenterTitle;
    public final android.widget.LinearLayout commentContainer;
    public final com.zalvidex.view.EditTextWithDetection commentInput;
    public final android.widget.ImageView commentSend;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;
    public final android.support.v7.widget.RecyclerView commentsRecycler;
    private final android.widget.LinearLayout progressContainer;
    private final android.widget.FrameLayout emptyContainer;
    public final android.support.v7.widget.Toolbar toolbar;
    public final com.zalvidex.databinding.ViewShareBinding viewShare;

    public FragmentCommentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the count of local field ids, which occupy flag bits 0 to 2.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.containerContent = (android.widget.LinearLayout) bindings[8];
        this.placeholderEmpty = (com.zalvidex.databinding.PlaceholderEmptyBinding) bindings[4];
        this.placeholderProgress = (com.zalvidex.databinding.PlaceholderProgressBinding) bindings[3];
        this.placeholderContainer = (android.widget.FrameLayout) bindings[2];
        this.placeholderContainer.setTag(null);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[6];
        this.commenterContainer = (android.widget.LinearLayout) bindings[12];
        this.commenterIcon = (android.widget.ImageView) bindings[13];
        this.commenterTitle = (com.zalvidex.view.FontTextView) bindings[14];
        this.commentContainer = (android.widget.LinearLayout) bindings[11];
        this.commentInput = (com.zalvidex.view.EditTextWithDetection) bindings[15];
        this.commentSend = (android.widget.ImageView) bindings[16];
        this.swipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[9];
        this.commentsRecycler = (android.support.v7.widget.RecyclerView) bindings[10];
        // Slot 0 is the root view. Only the tagged slots 0 to 2 have their tags cleared; views
        // taken by id are left as they are.
        this.progressContainer = (android.widget.LinearLayout) bindings[0];
        this.progressContainer.setTag(null);
        this.emptyContainer = (android.widget.FrameLayout) bindings[1];
        this.emptyContainer.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[7];
        this.viewShare = (com.zalvidex.databinding.ViewShareBinding) bindings[5];
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1L;
    public void invalidateAll() {
        synchronized(this) {
                // 8 is 1 << 3, the first bit above the three field-id bits, and stands for
                // invalidate-all.
                dirtyFlags = 8;
        }
        // The nested bindings are invalidated before requestRebind(), so a single scheduled pass
        // finds them all dirty.
        placeholderProgress.invalidateAll();
        placeholderEmpty.invalidateAll();
        viewShare.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the own flag is zero. The nested bindings are checked outside the
        // lock, in progress, empty, share order, and the first pending one ends the check.
        if (placeholderProgress.hasPendingBindings()) {
            return true;
        }
        if (placeholderEmpty.hasPendingBindings()) {
            return true;
        }
        if (viewShare.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag is read and zeroed under one lock. An invalidateAll() that races with this
            // pass either lands before the read or leaves a fresh nonzero flag for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Nested bindings are flushed outside the lock, in the same order they were invalidated.
        placeholderProgress.executePendingBindings();
        placeholderEmpty.executePendingBindings();
        viewShare.executePendingBindings();
    }
    public static FragmentCommentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or mismatched tag fails equals() and throws, with the actual tag in the message.
        if (!"layout/fragment_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCommentBinding(bindingComponent, view);
    }

    /**
     * Returns false for every variable id, so callers learn that nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Always false, so no field change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
