/*
 * Binds the activity_new_onboarding layout: two linear layouts and a selector frame layout found
 * under a private frame layout root. The views are mapped once in the constructor, which then
 * associates this binding with the root and sets the dirty flag via invalidateAll();
 * executeBindings() only resets that flag. bind() builds a binding only for a view carrying the
 * expected layout tag.
 */
package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zalvidex.R;
import com.zalvidex.view.SelectorFrameLayout;

public class ActivityNewOnboardingBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The splash id fills slot 1, read into container; the container id fills slot 2, read into
     * continueLayout; the continue id fills slot 3, read into continueButton.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_new_onboarding_splash, 1);
        sViewsWithIds.put(R.id.activity_new_onboarding_container, 2);
        sViewsWithIds.put(R.id.activity_new_onboarding_continue, 3);
    }
    // views
    public final LinearLayout container;
    public final LinearLayout continueLayout;
    private final FrameLayout rootLayout;
    public final SelectorFrameLayout continueButton;

    /**
     * -1 keeps hasPendingBindings() true until the first executeBindings().
     */
    private long dirtyFlags = -1;
    public ActivityNewOnboardingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and the three mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.continueLayout = (LinearLayout) bindings[2];
        this.container = (LinearLayout) bindings[1];
        this.continueButton = (SelectorFrameLayout) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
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
    public static ActivityNewOnboardingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag also fails the check, because equals(null) on the literal is false.
        if (!"layout/activity_new_onboarding_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ActivityNewOnboardingBinding(bindingComponent, view);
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
