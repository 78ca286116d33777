/*
 * Binds the fragment_profile layout to typed fields for its header, post and comment tabs,
 * achievement counts, four highly thanked progress sections, empty state and tooltip, plus an
 * included placeholder_progress layout. bind() checks the root's layout tag. The constructor walks
 * the view tree into 58 slots, casts each into its field and then invalidates. The include's
 * binding is private and chained in: invalidateAll() dirties it, hasPendingBindings() asks it, and
 * executeBindings() runs its pending work, so both refresh in one pass. No variables or observed
 * fields exist, so the refresh only resets dirty flags.
 */
package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.zalvidex.R;
import com.zalvidex.view.FontTextView;

public class FragmentProfileBinding extends android.databinding.ViewDataBinding {

    /**
     * Filled in the static block with the one include, so mapBindings() returns that layout as a
     * ready binding rather than a bare View.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each public view field is cast from the slot the id map gives it; background is slot 13 and
     * content slot 14, for example.
     */
    public final android.widget.FrameLayout background;
    public final com.zalvidex.view.SelectorLinearLayout comments;
    public final com.zalvidex.view.FontTextView commentsBadge;
    public final com.zalvidex.view.FontTextView commentsCount;
    public final android.support.v4.widget.NestedScrollView content;
    public final android.widget.LinearLayout empty;
    public final android.widget.LinearLayout headers;
    public final android.widget.LinearLayout highlyThanked;
    /**
     * The four section titles sit at the first slot of each seven-slot block: posts 28, total 35,
     * comments 42 and super thank 49.
     */
    public final FontTextView highlyThankedCommentsTitle;
    public final com.zalvidex.view.FontTextView title;
    /**
     * Slot 3; role, roleEdit and headers follow in slots 4, 5 and 6.
     */
    public final android.widget.LinearLayout top;
    /**
     * Slot 7, with its count and badge texts in 8 and 9; the comments tab mirrors this in 10, 11
     * and 12.
     */
    public final com.zalvidex.view.SelectorLinearLayout posts;
    public final com.zalvidex.view.FontTextView postsBadge;
    public final com.zalvidex.view.FontTextView postsCount;
    /**
     * Slot 57; the tooltipOverlay field below is slot 56, and these are the last two ids in the
     * map.
     */
    public final android.widget.FrameLayout tooltip;
    public final android.widget.FrameLayout tooltipOverlay;
    /**
     * Slot 0, the root view; profileFrame in slot 1 is the parent slot of the include.
     */
    public final android.widget.FrameLayout root;
    public final android.widget.FrameLayout profileFrame;
    /**
     * The include's binding from slot 2; it is private and used by the forwarding in
     * invalidateAll(), hasPendingBindings() and executeBindings().
     */
    private final com.zalvidex.databinding.PlaceholderProgressBinding placeholderProgress;
    public final com.zalvidex.view.FontTextView role;
    public final com.zalvidex.view.FontButton roleEdit;
    public final com.zalvidex.view.FontTextView award;
    public final com.zalvidex.view.FontTextView thanksCount;
    public final com.zalvidex.view.FontTextView helpful;
    public final com.zalvidex.view.FontTextView inspiring;
    public final com.zalvidex.view.FontTextView insightful;
    public final com.zalvidex.view.FontTextView highlyThankedPostsTitle;
    public final com.zalvidex.view.FontTextView highlyThankedTotalTitle;
    public final com.zalvidex.view.FontTextView highlyThankedSuperThankTitle;
    /**
     * Starts at -1, which has all 64 bits set, so hasPendingBindings() reports pending from the start.
     * invalidateAll() then narrows it to 0x1, which is still nonzero. The field is read and
     * written only while holding this object's lock.
     */
    private long mDirtyFlags = -1;

    static {
        // 58 is the slot count: 0 the root, 1 profileFrame, 2 the include, and 3 through 57 for
        // the 55 ids below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(
                58);
        // Index 1 names the parent slot; the arrays pair the include's layout name with target
        // slot 2 and its layout resource, in matching positions.
        sIncludes.setIncludes(1, new String[]{"placeholder_progress"},
                new int[]{2}, new int[]{com.zalvidex.R.layout.placeholder_progress});
        // Each id maps to one slot; slots must stay distinct and below 58, and a new id needs both
        // an entry here and an assignment in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_profile_top, 3);
        sViewsWithIds.put(R.id.fragment_profile_role, 4);
        sViewsWithIds.put(R.id.fragment_profile_role_edit, 5);
        sViewsWithIds.put(R.id.fragment_profile_headers, 6);
        sViewsWithIds.put(R.id.fragment_profile_posts, 7);
        sViewsWithIds.put(R.id.fragment_profile_posts_count, 8);
        sViewsWithIds.put(R.id.fragment_profile_posts_badge, 9);
        sViewsWithIds.put(R.id.fragment_profile_comments, 10);
        sViewsWithIds.put(R.id.fragment_profile_comments_count, 11);
        sViewsWithIds.put(R.id.fragment_profile_comments_badge, 12);
        sViewsWithIds.put(R.id.fragment_profile_background, 13);
        sViewsWithIds.put(R.id.fragment_profile_content, 14);
        sViewsWithIds.put(R.id.fragment_profile_title, 15);
        sViewsWithIds.put(R.id.fragment_profile_empty, 16);
        sViewsWithIds.put(R.id.fragment_profile_empty_go, 17);
        sViewsWithIds.put(R.id.fragment_profile_achievements, 18);
        sViewsWithIds.put(R.id.fragment_profile_thanks_count, 19);
        sViewsWithIds.put(R.id.fragment_profile_helpful, 20);
        sViewsWithIds.put(R.id.fragment_profile_insightful, 21);
        sViewsWithIds.put(R.id.fragment_profile_inspiring, 22);
        sViewsWithIds.put(R.id.fragment_profile_award, 23);
        sViewsWithIds.put(R.id.fragment_profile_highly_thanked, 24);
        sViewsWithIds.put(R.id.fragment_profile_highly_thanked_container, 25);
        sViewsWithIds.put(R.id.fragment_profile_highly_thanked_icon, 26);
        sViewsWithIds.put(R.id.fragment_profile_highly_thanked_title, 27);
        sViewsWithIds.put(R.id.fragment_profile_highly_thanked_posts_title, 28);
        sViewsWithIds.put(R.id.fragment_profile_highly_thanked_posts, 29);
        sViewsWithIds.put(R.id.fragment_profile_highly_thanked_posts_all_done, 30);
        sViewsWithIds.put(R.id.fragment_profile_highly_thanked_posts_not_done, 31);
        sViewsWithIds.put(R.id.fragment_profile_highly_thanked_posts_done, 32);
        sViewsWithIds.put(R.id.fragment_profile_highly_thanked_posts_from, 33);
        sViewsWithIds.put(R.id.fragment_profile_highly_thanked_posts_progress, 34);
        sViewsWithIds.put(R.id.fragment_profile_highly_thanked_total_title, 35);
        sViewsWithIds.put(R.id.fragment_profile_highly_thanked_total, 36);
        sViewsWithIds.put(R.id.fragment_profile_highly_thanked_total_all_done, 37);
        sViewsWithIds.put(R.id.fragment_profile_highly_thanked_total_not_done, 38);
        sViewsWithIds.put(R.id.fragment_profile_highly_thanked_total_done, 39);
        sViewsWithIds.put(R.id.fragment_profile_highly_thanked_total_from, 40);
        sViewsWithIds.put(R.id.fragment_profile_highly_thanked_total_progress, 41);
        sViewsWithIds.put(R.id.fragment_profile_highly_thanked_comments_title, 42);
        sViewsWithIds.put(R.id.fragment_profile_highly_thanked_comments, 43);
        sViewsWithIds.put(R.id.fragment_profile_highly_thanked_comments_all_done, 44);
        sViewsWithIds.put(R.id.fragment_profile_highly_thanked_comments_not_done, 45);
        sViewsWithIds.put(R.id.fragment_profile_highly_thanked_comments_done, 46);
        sViewsWithIds.put(R.id.fragment_profile_highly_thanked_comments_from, 47);
        sViewsWithIds.put(R.id.fragment_profile_highly_thanked_comments_progress, 48);
        sViewsWithIds.put(R.id.fragment_profile_highly_thanked_super_thank_title, 49);
        sViewsWithIds.put(R.id.fragment_profile_highly_thanked_super_thank, 50);
        sViewsWithIds.put(R.id.fragment_profile_highly_thanked_super_thank_all_done, 51);
        sViewsWithIds.put(R.id.fragment_profile_highly_thanked_super_thank_not_done, 52);
        sViewsWithIds.put(R.id.fragment_profile_highly_thanked_super_thank_done, 53);
        sViewsWithIds.put(R.id.fragment_profile_highly_thanked_super_thank_from, 54);
        sViewsWithIds.put(R.id.fragment_profile_highly_thanked_super_thank_progress, 55);
        sViewsWithIds.put(R.id.fragment_profile_tooltip_overlay, 56);
        sViewsWithIds.put(R.id.fragment_profile_tooltip, 57);
    }

    public FragmentProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means no observed fields are tracked, which is why onFieldChange() can return
        // false.
        super(bindingComponent, root, 0);
        // One walk of the tree fills all 58 slots from tags, the include table and the id map;
        // slot 2 comes back as a PlaceholderProgressBinding, which the cast further down relies
        // on.
        final Object[] bindings = mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds);
        // Each cast must match the view class the layout has under that id, or construction fails
        // with a ClassCastException.
        this.achievements = ((android.widget.LinearLayout) bindings[18]);
        this.award = ((com.zalvidex.view.FontTextView) bindings[23]);
        this.background = ((android.widget.FrameLayout) bindings[13]);
        this.comments = ((com.zalvidex.view.SelectorLinearLayout) bindings[10]);
        this.commentsBadge = ((com.zalvidex.view.FontTextView) bindings[12]);
        this.commentsCount = ((com.zalvidex.view.FontTextView) bindings[11]);
        this.content = ((android.support.v4.widget.NestedScrollView) bindings[14]);
        this.empty = ((android.widget.LinearLayout) bindings[16]);
        this.emptyGo = ((com.zalvidex.view.SelectorTextView) bindings[17]);
        this.headers = ((android.widget.LinearLayout) bindings[6]);
        this.helpful = ((com.zalvidex.view.FontTextView) bindings[20]);
        this.highlyThanked = ((android.widget.LinearLayout) bindings[24]);
        this.highlyThankedComments = ((android.widget.LinearLayout) bindings[43]);
        this.highlyThankedCommentsAllDone = ((android.widget.ImageView) bindings[44]);
        this.highlyThankedCommentsDone = ((com.zalvidex.view.FontTextView) bindings[46]);
        this.highlyThankedCommentsFrom = ((com.zalvidex.view.FontTextView) bindings[47]);
        this.highlyThankedCommentsNotDone = ((android.widget.FrameLayout) bindings[45]);
        this.highlyThankedCommentsProgress = ((android.widget.ProgressBar) bindings[48]);
        this.highlyThankedCommentsTitle = ((FontTextView) bindings[42]);
        this.highlyThankedContainer = ((com.zalvidex.view.SelectorLinearLayout) bindings[25]);
        this.highlyThankedIcon = ((android.widget.ImageView) bindings[26]);
        this.highlyThankedPosts = ((android.widget.LinearLayout) bindings[29]);
        this.highlyThankedPostsAllDone = ((android.widget.ImageView) bindings[30]);
        this.highlyThankedPostsDone = ((com.zalvidex.view.FontTextView) bindings[32]);
        this.highlyThankedPostsFrom = ((com.zalvidex.view.FontTextView) bindings[33]);
        this.highlyThankedPostsNotDone = ((android.widget.FrameLayout) bindings[31]);
        this.highlyThankedPostsProgress = ((android.widget.ProgressBar) bindings[34]);
        this.highlyThankedPostsTitle = ((com.zalvidex.view.FontTextView) bindings[28]);
        this.highlyThankedSuperThank = ((android.widget.LinearLayout) bindings[50]);
        this.highlyThankedSuperThankAllDone = ((android.widget.ImageView) bindings[51]);
        this.highlyThankedSuperThankDone = ((com.zalvidex.view.FontTextView) bindings[53]);
        this.highlyThankedSuperThankFrom = ((com.zalvidex.view.FontTextView) bindings[54]);
        this.highlyThankedSuperThankNotDone = ((android.widget.FrameLayout) bindings[52]);
        this.highlyThankedSuperThankProgress = ((android.widget.ProgressBar) bindings[55]);
        this.highlyThankedSuperThankTitle = ((com.zalvidex.view.FontTextView) bindings[49]);
        this.highlyThankedTitle = ((com.zalvidex.view.FontTextView) bindings[27]);
        this.highlyThankedTotal = ((android.widget.LinearLayout) bindings[36]);
        this.highlyThankedTotalAllDone = ((android.widget.ImageView) bindings[37]);
        this.highlyThankedTotalDone = ((com.zalvidex.view.FontTextView) bindings[39]);
        this.highlyThankedTotalFrom = ((com.zalvidex.view.FontTextView) bindings[40]);
        this.highlyThankedTotalNotDone = ((android.widget.FrameLayout) bindings[38]);
        this.highlyThankedTotalProgress = ((android.widget.ProgressBar) bindings[41]);
        this.highlyThankedTotalTitle = ((FontTextView) bindings[35]);
        this.insightful = ((com.zalvidex.view.FontTextView) bindings[21]);
        this.inspiring = ((com.zalvidex.view.FontTextView) bindings[22]);
        this.posts = ((com.zalvidex.view.SelectorLinearLayout) bindings[7]);
        this.postsBadge = ((com.zalvidex.view.FontTextView) bindings[9]);
        this.postsCount = ((com.zalvidex.view.FontTextView) bindings[8]);
        this.role = ((com.zalvidex.view.FontTextView) bindings[4]);
        this.roleEdit = ((com.zalvidex.view.FontButton) bindings[5]);
        this.thanksCount = ((com.zalvidex.view.FontTextView) bindings[19]);
        this.title = ((com.zalvidex.view.FontTextView) bindings[15]);
        this.tooltip = ((android.widget.FrameLayout) bindings[57]);
        this.tooltipOverlay = ((android.widget.FrameLayout) bindings[56]);
        this.top = ((android.widget.LinearLayout) bindings[3]);
        // Slots 0 and 1 are found by tag rather than id, so their plain tags are cleared once
        // mapping is done.
        this.root = ((android.widget.FrameLayout) bindings[0]);
        this.root.setTag(null);
        this.profileFrame = ((android.widget.FrameLayout) bindings[1]);
        this.profileFrame.setTag(null);
        this.placeholderProgress = ((com.zalvidex.databinding.PlaceholderProgressBinding) bindings[2]);
        // The parameter root shadows the field here; this attaches the binding to the view given
        // to the constructor.
        setRootTag(root);
        // Must stay last: invalidateAll() calls placeholderProgress.invalidateAll(), and that
        // field is null until slot 2 has been assigned above.
        invalidateAll();
    }

    /**
     * Sets this layout's flag and also invalidates the include, so hasPendingBindings() stays true until both have
     * been cleared.
     */
    public void invalidateAll() {
        // The lock is released before the include is touched, so this binding never holds it while
        // calling into the include.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The include is dirtied before this binding schedules its rebind; when that rebind runs,
        // executeBindings() forwards to the include.
        placeholderProgress.invalidateAll();
        requestRebind();
    }

    // Pending while this layout or the included progress placeholder still has changes.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Asked outside this binding's lock; pending work in the include alone is enough to report
        // true, even when this binding's flag is 0.
        if (placeholderProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Clears the dirty flags and lets the included progress placeholder run its pending work.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing happen in one locked step, so an invalidateAll() after this point
        // leaves a fresh nonzero flag instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending work immediately in this pass instead of leaving it to the
        // include's own scheduled rebind.
        placeholderProgress.executePendingBindings();
    }

    /**
     * Each highly thanked section uses seven consecutive slots: title, row, all-done icon,
     * not-done frame, done text, from text and progress bar. The comments section, for example,
     * runs from 42 to 48, with done at 46 and progress at 48.
     */
    public final com.zalvidex.view.FontTextView highlyThankedCommentsDone;

    public final android.widget.ProgressBar highlyThankedCommentsProgress;

    /**
     * Slot 25, inside the highly thanked block at 24; the icon and title declared below take slots
     * 26 and 27.
     */
    public final com.zalvidex.view.SelectorLinearLayout highlyThankedContainer;

    public final android.widget.ImageView highlyThankedIcon;

    public final com.zalvidex.view.FontTextView highlyThankedPostsDone;

    public final android.widget.ProgressBar highlyThankedPostsProgress;

    public final com.zalvidex.view.FontTextView highlyThankedSuperThankDone;

    public final android.widget.ProgressBar highlyThankedSuperThankProgress;

    public final com.zalvidex.view.FontTextView highlyThankedTitle;

    /**
     * Total section: done is 39 and progress 41, within its block of 35 to 41.
     */
    public final com.zalvidex.view.FontTextView highlyThankedTotalDone;

    public final android.widget.ProgressBar highlyThankedTotalProgress;

    /**
     * Slot 17, a selector text view in the empty layout at slot 16.
     */
    public final com.zalvidex.view.SelectorTextView emptyGo;

    public final android.widget.LinearLayout highlyThankedComments;

    public final android.widget.ImageView highlyThankedCommentsAllDone;

    public final com.zalvidex.view.FontTextView highlyThankedCommentsFrom;

    public final android.widget.FrameLayout highlyThankedCommentsNotDone;

    /**
     * Posts block: row 29, then all-done icon 30, not-done frame 31 and from text 33 below; done
     * 32 and progress 34 are declared above.
     */
    public final android.widget.LinearLayout highlyThankedPosts;

    public final android.widget.ImageView highlyThankedPostsAllDone;

    public final com.zalvidex.view.FontTextView highlyThankedPostsFrom;

    public final android.widget.FrameLayout highlyThankedPostsNotDone;

    /**
     * Super thank block: row 50, all-done icon 51, not-done frame 52 and from text 54; its title
     * is 49.
     */
    public final android.widget.LinearLayout highlyThankedSuperThank;

    public final android.widget.ImageView highlyThankedSuperThankAllDone;

    public final com.zalvidex.view.FontTextView highlyThankedSuperThankFrom;

    public final android.widget.FrameLayout highlyThankedSuperThankNotDone;

    public final android.widget.LinearLayout highlyThankedTotal;

    public final android.widget.ImageView highlyThankedTotalAllDone;

    public final com.zalvidex.view.FontTextView highlyThankedTotalFrom;

    public final android.widget.FrameLayout highlyThankedTotalNotDone;

    /**
     * Slot 18; thanks count, helpful, insightful, inspiring and award follow in 19 to 23.
     */
    public final android.widget.LinearLayout achievements;

    public static FragmentProfileBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing tag fails as well: equals(null) is false, so the message ends in "null".
        if (!"layout/fragment_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProfileBinding(bindingComponent, view);
    }

    /**
     * No layout variables, so every variable id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observed fields were registered, so no change is ever handled here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
