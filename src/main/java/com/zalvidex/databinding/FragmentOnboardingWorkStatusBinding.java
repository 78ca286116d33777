/*
 * Holds the views of the onboarding work status screen, a list with a save button, and drives
 * three included bindings: a toolbar, a progress placeholder and an empty placeholder. The static
 * block records which frame hosts each include and maps two view ids to slots 7 and 8. The
 * constructor lets mapBindings fill a nine-slot array and casts each slot, several of them into
 * two fields under different names. Invalidate, pending checks and execute passes are passed on to
 * all three included bindings, since this layout binds nothing of its own.
 */
package com.zalvidex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.zalvidex.R;
import com.zalvidex.view.SelectorFrameLayout;

public class FragmentOnboardingWorkStatusBinding extends ViewDataBinding {
    
    /**
     * Frame slot 3 hosts placeholder_empty (binding in slot 6), slot 1 hosts toolbar_transparent
     * (slot 4), and slot 2 hosts placeholder_progress (slot 5).
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);

    private static final SparseIntArray viewsWithIds;
    /**
     * Slot 3, the frame that hosts placeholder_empty.
     */
    public final FrameLayout contentFrame;
    /**
     * Slot 2, the frame that hosts placeholder_progress.
     */
    public final FrameLayout emptyFrame;
    public final RecyclerView recycler;
    public final SelectorFrameLayout save;
    /**
     * Slot 1, the frame that hosts toolbar_transparent.
     */
    public final FrameLayout progressFrame;
    private final FrameLayout rootFrame;
    private final PlaceholderProgressBinding placeholderProgress;
    private final PlaceholderEmptyBinding placeholderEmpty;
    public final ToolbarTransparentBinding toolbar;
    /**
     * The names WorkStatusFragment uses for the same views: the list, the frames that hold the
     * progress and empty placeholders, the toolbar, the frame that holds the toolbar, and the save
     * button.
     */
    public final RecyclerView workStatusList;
    /**
     * Same view as emptyFrame, slot 2.
     */
    public final FrameLayout progressView;
    /**
     * Same view as contentFrame, slot 3.
     */
    public final FrameLayout emptyView;
    /**
     * Same binding as toolbar, slot 4.
     */
    public final ToolbarTransparentBinding toolbarLayout;
    /**
     * Same view as progressFrame, slot 1.
     */
    public final FrameLayout buttonBar;
    /**
     * Same view as save, slot 8.
     */
    public final SelectorFrameLayout continueButton;
    private long dirtyFlags = -1L;

    static {
        includes.setIncludes(3, new String[]{"placeholder_empty"},new int[]{6},
                new int[]{R.layout.placeholder_empty});
        includes.setIncludes(1, new String[]{"toolbar_transparent"},new int[]{4},
                new int[]{R.layout.toolbar_transparent});
        includes.setIncludes(2, new String[]{"placeholder_progress"},new int[]{5},
                new int[]{R.layout.placeholder_progress});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fragment_onboarding_work_status_recycler, 7);
        viewsWithIds.put(R.id.fragment_onboarding_work_status_save, 8);
    }

    public FragmentOnboardingWorkStatusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.contentFrame = (FrameLayout) bindings[3];
        this.contentFrame.setTag(null);
        this.emptyFrame = (FrameLayout) bindings[2];
        this.emptyFrame.setTag(null);
        this.recycler = (RecyclerView) bindings[7];
        this.save = (SelectorFrameLayout) bindings[8];
        this.progressFrame = (FrameLayout) bindings[1];
        this.progressFrame.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        // Slot 0 is the root; clearing its tag and the three frames' tags drops the markers used
        // to find them, so a second bind on this view throws.
        this.rootFrame.setTag(null);
        this.placeholderProgress = (PlaceholderProgressBinding) bindings[5];
        this.placeholderEmpty = (PlaceholderEmptyBinding) bindings[6];
        this.toolbar = (ToolbarTransparentBinding) bindings[4];
        this.workStatusList = (RecyclerView) bindings[7];
        this.progressView = (FrameLayout) bindings[2];
        this.emptyView = (FrameLayout) bindings[3];
        this.toolbarLayout = (ToolbarTransparentBinding) bindings[4];
        this.buttonBar = (FrameLayout) bindings[1];
        this.continueButton = (SelectorFrameLayout) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag value 2; the three includes are invalidated before the rebind is
            // scheduled, so one pass covers all of them.
            this.dirtyFlags = 2L;
        }
        this.toolbar.invalidateAll();
        this.placeholderProgress.invalidateAll();
        this.placeholderEmpty.invalidateAll();
        requestRebind();
    }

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
     * Clears the flags under the lock, then runs the toolbar, progress and empty pending bindings,
     * in that order, outside it.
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

    /**
     * Any tag but this layout's marker, null included, makes this throw RuntimeException.
     */
    public static FragmentOnboardingWorkStatusBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_onboarding_work_status_0".equals(view.getTag())) {
            return new FragmentOnboardingWorkStatusBinding(bindingComponent, view);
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
