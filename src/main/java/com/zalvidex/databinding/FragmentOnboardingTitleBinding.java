/*
 * Holds the views of the onboarding title screen: a heading and description, a text input with a
 * clear icon, a suggested card with a list, and a done button, along with two included bindings.
 * The static block records that the overlay in slot 1 hosts a toolbar_transparent include bound
 * into slot 3, and that the frame in slot 2 hosts a placeholder_progress include bound into slot
 * 4. It also maps thirteen view ids to slots 5 to 17, and the constructor lets mapBindings fill an
 * eighteen-slot array and casts each slot. Invalidate, pending checks and execute passes are
 * passed on to both included bindings, since this layout binds nothing itself.
 */
package com.zalvidex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zalvidex.R;
import com.zalvidex.view.FontEditText;
import com.zalvidex.view.FontTextView;
import com.zalvidex.view.SelectorFrameLayout;
import com.zalvidex.view.TintableImageView;

public class FragmentOnboardingTitleBinding extends ViewDataBinding {

    /**
     * Size 18 matches the bindings array; slots 0 to 2 are the root, the overlay and the frame,
     * found by their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(18);

    private static final SparseIntArray viewsWithIds;
    public final SelectorFrameLayout done;
    public final TintableImageView doneIcon;
    public final FontTextView doneTitle;
    public final LinearLayout contentContainer;
    public final FrameLayout frame;
    public final LinearLayout content;
    public final FontTextView description;
    public final FontEditText input;
    public final TintableImageView inputClear;
    public final CardView inputContainer;
    public final LinearLayout moveContainer;
    public final RecyclerView recycler;
    public final CardView suggested;
    public final FontTextView title;
    private long dirtyFlags = -1L;
    private final FrameLayout rootFrame;
    private final PlaceholderProgressBinding placeholder;
    /**
     * Public so callers can reach the toolbar's own views; this binding still drives its
     * invalidate and execute passes.
     */
    public final ToolbarTransparentBinding toolbar;
    public final FrameLayout overlay;

    static {
        includes.setIncludes(1, new String[]{"toolbar_transparent"},new int[]{3},
                new int[]{R.layout.toolbar_transparent});
        includes.setIncludes(2, new String[]{"placeholder_progress"},new int[]{4},
                new int[]{R.layout.placeholder_progress});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.container_content, 5);
        viewsWithIds.put(R.id.fragment_onboarding_title_content, 6);
        viewsWithIds.put(R.id.fragment_onboarding_title_title, 7);
        viewsWithIds.put(R.id.fragment_onboarding_title_description, 8);
        viewsWithIds.put(R.id.fragment_onboarding_title_move_container, 9);
        viewsWithIds.put(R.id.fragment_onboarding_title_input_container, 10);
        viewsWithIds.put(R.id.fragment_onboarding_title_input, 11);
        viewsWithIds.put(R.id.fragment_onboarding_title_input_clear, 12);
        viewsWithIds.put(R.id.fragment_onboarding_title_suggested, 13);
        viewsWithIds.put(R.id.fragment_onboarding_title_recycler, 14);
        viewsWithIds.put(R.id.activity_onboarding_title_done, 15);
        viewsWithIds.put(R.id.activity_onboarding_title_done_title, 16);
        viewsWithIds.put(R.id.activity_onboarding_title_done_icon, 17);
    }

    public FragmentOnboardingTitleBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument, 1, is the local field count given to the base class; onFieldChange
        // still returns false for every change.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 18, includes, viewsWithIds);
        this.done = (SelectorFrameLayout) bindings[15];
        this.doneIcon = (TintableImageView) bindings[17];
        this.doneTitle = (FontTextView) bindings[16];
        this.contentContainer = (LinearLayout) bindings[5];
        this.frame = (FrameLayout) bindings[2];
        this.frame.setTag(null);
        this.content = (LinearLayout) bindings[6];
        this.description = (FontTextView) bindings[8];
        this.input = (FontEditText) bindings[11];
        this.inputClear = (TintableImageView) bindings[12];
        this.inputContainer = (CardView) bindings[10];
        this.moveContainer = (LinearLayout) bindings[9];
        this.recycler = (RecyclerView) bindings[14];
        this.suggested = (CardView) bindings[13];
        this.title = (FontTextView) bindings[7];
        this.rootFrame = (FrameLayout) bindings[0];
        // Slot 0 is the root; clearing its tag, and those of the overlay and frame, drops the
        // markers used to find them, so a second bind on this view throws.
        this.rootFrame.setTag(null);
        this.placeholder = (PlaceholderProgressBinding) bindings[4];
        this.toolbar = (ToolbarTransparentBinding) bindings[3];
        this.overlay = (FrameLayout) bindings[1];
        this.overlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag value 2, then invalidates the toolbar and the placeholder before scheduling,
     * so one pass refreshes all three.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.toolbar.invalidateAll();
        this.placeholder.invalidateAll();
        requestRebind();
    }

    /**
     * Reads its own flag under the lock, then asks the toolbar and then the placeholder outside
     * it; the first one found pending makes the answer true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.placeholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock, then runs the toolbar's and then the
     * placeholder's pending bindings outside it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        this.toolbar.executePendingBindings();
        this.placeholder.executePendingBindings();
    }

    /**
     * Returns a binding only for a view tagged with this layout's marker; any other tag, null
     * included, throws RuntimeException.
     */
    public static FragmentOnboardingTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_onboarding_title_0".equals(view.getTag())) {
            return new FragmentOnboardingTitleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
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
