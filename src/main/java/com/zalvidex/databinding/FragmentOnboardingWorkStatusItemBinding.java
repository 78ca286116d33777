/*
 * Holds the views of one work status list item: a card with an icon, a title and an indicator
 * image inside a FrameLayout root. The static table maps four view ids to slots 1 to 4, and the
 * constructor lets mapBindings fill a five-slot array with the root in slot 0. The dirty-flag
 * methods only run the base class's rebind cycle, since nothing is bound.
 */
package com.zalvidex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalvidex.R;
import com.zalvidex.view.FontTextView;

public class FragmentOnboardingWorkStatusItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;
    public final CardView item;
    public final ImageView icon;
    public final ImageView indicator;
    public final FontTextView title;
    private long dirtyFlags = -1L;
    /**
     * Slot 0, the root; inside the constructor the bare name root means the View parameter, which
     * is the same view.
     */
    private final FrameLayout root;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fragment_onboarding_work_status_item, 1);
        viewsWithIds.put(R.id.fragment_onboarding_work_status_item_icon, 2);
        viewsWithIds.put(R.id.fragment_onboarding_work_status_item_title, 3);
        viewsWithIds.put(R.id.fragment_onboarding_work_status_item_indicator, 4);
    }

    public FragmentOnboardingWorkStatusItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.item = (CardView) bindings[1];
        this.icon = (ImageView) bindings[2];
        this.indicator = (ImageView) bindings[4];
        this.title = (FontTextView) bindings[3];
        this.root = (FrameLayout) bindings[0];
        // Clearing the root's layout marker means bind on this view a second time throws.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Resets the flag to 0 under the lock; there is nothing else to apply.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            return;
        }
    }

    /**
     * Any tag other than this layout's marker, null included, makes this throw RuntimeException.
     */
    public static FragmentOnboardingWorkStatusItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_onboarding_work_status_item_0".equals(view.getTag())) {
            return new FragmentOnboardingWorkStatusItemBinding(bindingComponent, view);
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
