/*
 * Holds direct references to every view of one comment row. A single mapBindings pass fills them,
 * and they are exposed as fields so the author, reply, message and thanks views need no further
 * lookup. The binding takes no variables and reacts to no field changes. Its dirty flag only
 * tracks whether the invalidate set in the constructor has been consumed by executeBindings().
 */
package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding for one comment row with no included bindings. Thirteen id-mapped views sit in slots 1
 * to 13, and the FrameLayout sits in slot 0, the only slot not listed in sViewsWithIds. executeBindings()
 * therefore only clears the flag.
 */
public class FragmentCommentItemBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry pairs a layout id with a slot index. The slot numbers here, not the order of
        // the field declarations, decide which array element each field reads.
        sViewsWithIds.put(com.zalvidex.R.id.fragment_comment_item_author_container, 1);
        sViewsWithIds.put(com.zalvidex.R.id.fragment_comment_item_author_title, 2);
        sViewsWithIds.put(com.zalvidex.R.id.fragment_comment_item_reply_container, 3);
        sViewsWithIds.put(com.zalvidex.R.id.fragment_comment_item_reply_title, 4);
        sViewsWithIds.put(com.zalvidex.R.id.fragment_comment_item_author_avatar, 5);
        sViewsWithIds.put(com.zalvidex.R.id.fragment_comment_item_reply_avatar, 6);
        sViewsWithIds.put(com.zalvidex.R.id.fragment_comment_item_highly_thanked, 7);
        sViewsWithIds.put(com.zalvidex.R.id.fragment_comment_item_message, 8);
        sViewsWithIds.put(com.zalvidex.R.id.fragment_comment_item_thanks, 9);
        sViewsWithIds.put(com.zalvidex.R.id.fragment_comment_item_thanks_icon, 10);
        sViewsWithIds.put(com.zalvidex.R.id.fragment_comment_item_thanks_count, 11);
        sViewsWithIds.put(com.zalvidex.R.id.fragment_comment_item_reply, 12);
        sViewsWithIds.put(com.zalvidex.R.id.fragment_comment_item_last, 13);
    }
    // views
    public final com.zalvidex.view.FloatingActionButton authorAvatar;
    public final android.widget.LinearLayout authorContainer;
    public final com.zalvidex.view.FontTextView authorTitle;
    public final android.widget.ImageView highlyThankedBadge;
    public final android.view.View lastDivider;
    public final com.zalvidex.view.FontTextView message;
    public final com.zalvidex.view.FontTextView replyText;
    public final android.widget.ImageView replyAvatar;
    public final android.widget.LinearLayout replyContainer;
    public final com.zalvidex.view.FontTextView replyTitle;
    public final com.zalvidex.view.SelectorLinearLayout thanksButton;
    public final com.zalvidex.view.FontTextView thanksCount;
    public final android.widget.ImageView thanksIcon;
    private final android.widget.FrameLayout rootFrame;

    public FragmentCommentItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 14 slots: the root at 0 plus the thirteen id entries. With a smaller count, reading
        // bindings[13] below would throw ArrayIndexOutOfBoundsException.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // These casts are not checked at compile time. If the view at an id changes type in the
        // layout, construction fails with ClassCastException.
        this.authorAvatar = (com.zalvidex.view.FloatingActionButton) bindings[5];
        this.authorContainer = (android.widget.LinearLayout) bindings[1];
        this.authorTitle = (com.zalvidex.view.FontTextView) bindings[2];
        this.highlyThankedBadge = (android.widget.ImageView) bindings[7];
        this.lastDivider = (android.view.View) bindings[13];
        this.message = (com.zalvidex.view.FontTextView) bindings[8];
        // replyText reads slot 12, the reply id, while replyTitle reads slot 4, the reply_title
        // id.
        this.replyText = (com.zalvidex.view.FontTextView) bindings[12];
        this.replyAvatar = (android.widget.ImageView) bindings[6];
        this.replyContainer = (android.widget.LinearLayout) bindings[3];
        this.replyTitle = (com.zalvidex.view.FontTextView) bindings[4];
        this.thanksButton = (com.zalvidex.view.SelectorLinearLayout) bindings[9];
        this.thanksCount = (com.zalvidex.view.FontTextView) bindings[11];
        this.thanksIcon = (android.widget.ImageView) bindings[10];
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Slot 0 is the only slot whose tag is cleared. setRootTag(root) then records this binding
        // on the root.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1, which is nonzero, so hasPendingBindings() already reports pending work before the constructor's
     * invalidateAll replaces it with 1.
     */
    private long dirtyFlags = -1L;
    public void invalidateAll() {
        synchronized(this) {
                // 1 is bit 0, which is free because the super call declared zero local field ids.
                dirtyFlags = 1;
        }
        // Schedules the pass that ends in executeBindings() and zeroes the flag. Until that pass
        // runs, hasPendingBindings() returns true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // localize variables for thread safety
                long dirtyFlags = this.dirtyFlags;
                // After this, hasPendingBindings() returns false until invalidateAll() runs again,
                // because onFieldChange never reports a change.
                this.dirtyFlags = 0;
        }
    }
    public static FragmentCommentItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or foreign tag is refused here, before any slot is cast.
        if (!"layout/fragment_comment_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCommentItemBinding(bindingComponent, view);
    }

    /**
     * Returns false for any id; this row has no variables to set.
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
