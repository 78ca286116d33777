/*
 * Holds typed references to the views of the activity_highly_thanked layout: a background image, a
 * scalable video view and a return button under a frame layout root. The constructor looks the
 * views up once with mapBindings, then marks the binding dirty through invalidateAll(). bind() is
 * the checked entry point and refuses a view whose tag is not the expected layout string. No
 * variables or observable fields exist, so setVariable() and onFieldChange() always return false,
 * and executeBindings() only resets dirtyFlags.
 */
package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalvidex.R;
import com.zalvidex.view.FontButton;
import com.zalvidex.view.ScalableVideoView;

public class ActivityHighlyThankedBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is left for the
     * root, so the ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_highly_thanked_background, 1);
        sViewsWithIds.put(R.id.activity_highly_thanked_video, 2);
        sViewsWithIds.put(R.id.activity_highly_thanked_return, 3);
    }
    // views
    public final ImageView background;
    public final FrameLayout rootLayout;
    public final FontButton returnButton;
    public final ScalableVideoView video;

    /**
     * all bits set, so hasPendingBindings() is true from construction until executeBindings() clears it.
     */
    private long dirtyFlags = -1;
    public ActivityHighlyThankedBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 4 is one root slot plus the three ids in sViewsWithIds, and 3 is the highest
        // index read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.background = (ImageView) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.returnButton = (FontButton) bindings[3];
        this.video = (ScalableVideoView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // the flag read uses the same lock as markDirty and executeBindings().
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        // nothing to bind; only clears the dirty flags
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static ActivityHighlyThankedBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with no tag fails too: equals(null) on the literal is false, so the exception
        // reads "view tag isn't correct on view:null".
        if (!"layout/activity_highly_thanked_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ActivityHighlyThankedBinding(bindingComponent, view);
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
