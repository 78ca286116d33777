/*
 * Holds the frames of a work status header layout and drives the three bindings it includes: a
 * toolbar, a progress placeholder and an empty placeholder. No view ids are mapped, so mapBindings
 * fills all seven slots from binding tags and includes. The root goes in slot 0, three frames in
 * slots 1 to 3, and the included bindings in slots 4 to 6. Invalidate, pending checks and execute
 * passes are passed on to all three included bindings, since this layout binds nothing itself.
 */
package com.zalvidex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zalvidex.R;

public class FragmentOnboardingWorkStatusHeaderBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);

    private static final SparseIntArray viewsWithIds;
    /**
     * Slot 3, the frame that hosts placeholder_empty.
     */
    public final FrameLayout contentFrame;
    /**
     * Slot 2, the frame that hosts placeholder_progress.
     */
    public final FrameLayout emptyFrame;
    public final LinearLayout headerContainer;
    /**
     * Slot 1, the frame that hosts toolbar_transparent; it is private, so callers reach the
     * toolbar only through its binding.
     */
    private final FrameLayout progressFrame;
    private final PlaceholderProgressBinding placeholderProgress;
    private final PlaceholderEmptyBinding placeholderEmpty;
    public final ToolbarTransparentBinding toolbar;
    private long dirtyFlags = -1L;

    static {
        includes.setIncludes(3, new String[]{"placeholder_empty"},new int[]{6},
                new int[]{R.layout.placeholder_empty});
        includes.setIncludes(1, new String[]{"toolbar_transparent"},new int[]{4},
                new int[]{R.layout.toolbar_transparent});
        includes.setIncludes(2, new String[]{"placeholder_progress"},new int[]{5},
                new int[]{R.layout.placeholder_progress});
        viewsWithIds = null;
    }

    public FragmentOnboardingWorkStatusHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.contentFrame = (FrameLayout) bindings[3];
        this.contentFrame.setTag(null);
        this.emptyFrame = (FrameLayout) bindings[2];
        this.emptyFrame.setTag(null);
        this.headerContainer = (LinearLayout) bindings[0];
        // Clearing the root's tag, along with the three frames', removes the markers used to find
        // them, so a second bind on this view throws.
        this.headerContainer.setTag(null);
        this.progressFrame = (FrameLayout) bindings[1];
        this.progressFrame.setTag(null);
        this.placeholderProgress = (PlaceholderProgressBinding) bindings[5];
        this.placeholderEmpty = (PlaceholderEmptyBinding) bindings[6];
        this.toolbar = (ToolbarTransparentBinding) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets flag value 2, then invalidates the toolbar, progress and empty bindings before
     * scheduling one rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.toolbar.invalidateAll();
        this.placeholderProgress.invalidateAll();
        this.placeholderEmpty.invalidateAll();
        requestRebind();
    }

    /**
     * Reads its own flag under the lock and the three children outside it, in toolbar, progress,
     * empty order; any one pending makes the result true.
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
        if (this.placeholderProgress.hasPendingBindings()) {
            return true;
        }
        if (this.placeholderEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Clears the flags under the lock, then executes the three children's pending bindings outside
     * it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        this.toolbar.executePendingBindings();
        this.placeholderProgress.executePendingBindings();
        this.placeholderEmpty.executePendingBindings();
    }

    public static FragmentOnboardingWorkStatusHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_onboarding_work_status_header_0".equals(view.getTag())) {
            return new FragmentOnboardingWorkStatusHeaderBinding(bindingComponent, view);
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
