/*
 * Binds the activity_onboarding layout: a background image, a scalable video view and a content
 * frame layout under a frame layout root. The constructor maps the views once, clears the root's
 * tag, associates the binding with the root and marks it dirty; executeBindings() later only
 * zeroes dirtyFlags. bind() is the checked factory, and because the layout declares no variables,
 * setVariable() and onFieldChange() return false.
 */
package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalvidex.R;
import com.zalvidex.view.ScalableVideoView;

public class ActivityOnboardingBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot order is background 1, video 2, content 3; the constructor reads the fields from these
     * same indices.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_onboarding_background, 1);
        sViewsWithIds.put(R.id.activity_onboarding_video, 2);
        sViewsWithIds.put(R.id.activity_onboarding_content, 3);
    }
    // views
    public final ImageView background;
    public final FrameLayout content;
    public final FrameLayout rootLayout;
    public final ScalableVideoView video;

    /**
     * every bit set, so hasPendingBindings() is true until executeBindings() zeroes it.
     */
    private long dirtyFlags = -1;
    public ActivityOnboardingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 4 covers slot 0 for the root plus the three mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.background = (ImageView) bindings[1];
        this.content = (FrameLayout) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.video = (ScalableVideoView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void invalidateAll() {
        synchronized (this) {
            // only bit 0x1 is used; hasPendingBindings() tests for any nonzero value.
            dirtyFlags = 0x1L;
        }
        // Called after the lock is released, once the flag is already set.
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
    public static ActivityOnboardingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The check runs before construction, so a wrong or missing tag throws and no binding is
        // created.
        if (!"layout/activity_onboarding_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ActivityOnboardingBinding(bindingComponent, view);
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
