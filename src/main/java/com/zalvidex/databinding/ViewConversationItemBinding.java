/*
 * Binds one conversation item layout to typed fields: a root FrameLayout and a card with the
 * author, share and more controls. It also binds the message, a nested repost card, an action
 * button with comment and thanks icons, a read label and a comment view. bind() checks the tag
 * first, then the constructor fills 17 slots from the tree, casts each into its field and marks
 * the binding dirty. No variables or observed fields exist, so the refresh only resets the dirty
 * flag under this object's lock.
 */
package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.zalvidex.R;

public class ViewConversationItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 2; the highly thanked icon and the author title follow in 3 and 4.
     */
    public final com.zalvidex.view.FloatingActionButton author;
    public final com.zalvidex.view.FontTextView authorTitle;
    /**
     * Slot 11; the comments icon, thanks icon and button title take 12, 13 and 14.
     */
    public final android.widget.FrameLayout button;
    public final com.zalvidex.view.FontTextView buttonTitle;
    /**
     * Slot 16, typed as a plain View, so only View methods are available without a cast.
     */
    public final android.view.View comment;
    public final android.widget.ImageView commentsIcon;
    public final android.support.v7.widget.CardView container;
    public final android.widget.ImageView highlyThanked;
    public final com.zalvidex.view.FontTextView message;
    /**
     * Slot 6; share, below, is slot 5.
     */
    public final android.widget.ImageButton more;
    public final com.zalvidex.view.FontTextView read;
    public final com.zalvidex.view.FontTextView repostAuthor;
    /**
     * Slot 8; the repost author and message take 9 and 10.
     */
    public final android.support.v7.widget.CardView repostContainer;
    public final com.zalvidex.view.FontTextView repostMessage;
    /**
     * Slot 0, the root, found by tag rather than id.
     */
    public final android.widget.FrameLayout root;
    public final android.widget.ImageButton share;
    public final android.widget.ImageView thanksIcon;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Sixteen ids fill slots 1 to 16; with slot 0 for the root, that gives the 17 passed to
        // mapBindings().
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_conversation_item_container, 1);
        sViewsWithIds.put(R.id.view_conversation_item_author, 2);
        sViewsWithIds.put(R.id.view_conversation_item_highly_thanked, 3);
        sViewsWithIds.put(R.id.view_conversation_item_author_title, 4);
        sViewsWithIds.put(R.id.view_conversation_item_share, 5);
        sViewsWithIds.put(R.id.view_conversation_item_more, 6);
        sViewsWithIds.put(R.id.view_conversation_item_message, 7);
        sViewsWithIds.put(R.id.view_conversation_item_repost_container, 8);
        sViewsWithIds.put(R.id.view_conversation_item_repost_author, 9);
        sViewsWithIds.put(R.id.view_conversation_item_repost_message, 10);
        sViewsWithIds.put(R.id.view_conversation_item_button, 11);
        sViewsWithIds.put(R.id.view_conversation_item_comments_icon, 12);
        sViewsWithIds.put(R.id.view_conversation_item_thanks_icon, 13);
        sViewsWithIds.put(R.id.view_conversation_item_button_title, 14);
        sViewsWithIds.put(R.id.view_conversation_item_read, 15);
        sViewsWithIds.put(R.id.view_conversation_item_comment, 16);
    }

    public ViewConversationItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Any slot number added to the map must stay below 17 unless this count grows with it.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        // Each cast must match the view class under that id in the layout, or construction throws
        // a ClassCastException.
        this.author = ((com.zalvidex.view.FloatingActionButton) bindings[2]);
        this.authorTitle = ((com.zalvidex.view.FontTextView) bindings[4]);
        this.button = ((android.widget.FrameLayout) bindings[11]);
        this.buttonTitle = ((com.zalvidex.view.FontTextView) bindings[14]);
        this.comment = ((android.view.View) bindings[16]);
        this.commentsIcon = ((android.widget.ImageView) bindings[12]);
        this.container = ((android.support.v7.widget.CardView) bindings[1]);
        this.highlyThanked = ((android.widget.ImageView) bindings[3]);
        this.message = ((com.zalvidex.view.FontTextView) bindings[7]);
        this.more = ((android.widget.ImageButton) bindings[6]);
        this.read = ((com.zalvidex.view.FontTextView) bindings[15]);
        this.repostAuthor = ((com.zalvidex.view.FontTextView) bindings[9]);
        this.repostContainer = ((android.support.v7.widget.CardView) bindings[8]);
        this.repostMessage = ((com.zalvidex.view.FontTextView) bindings[10]);
        this.root = ((android.widget.FrameLayout) bindings[0]);
        // Cleared after mapping; this is the tag bind() compared against
        // "layout/view_conversation_item_0".
        this.root.setTag(null);
        this.share = ((android.widget.ImageButton) bindings[5]);
        this.thanksIcon = ((android.widget.ImageView) bindings[13]);
        setRootTag(root);
        // Last, so every field is set before the binding is marked dirty and a rebind is
        // requested.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings() true until executeBindings() clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Pending while any dirty flag is still set.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Nothing is bound from expressions here; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Read and zeroed in one locked step, so an invalidateAll() after the swap leaves a
            // fresh flag.
            mDirtyFlags = 0;
        }
    }

    public static ViewConversationItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag throws too, giving "view tag isn't correct on view:null".
        if (!"layout/view_conversation_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewConversationItemBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Always false: the super call registered no observed fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
