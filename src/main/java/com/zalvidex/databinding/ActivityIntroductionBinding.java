/*
 * Binds the activity_introduction layout: it caches a background image, a get-started button and a
 * terms text view found under a frame layout root, whose own reference stays private. Construction
 * maps the views once, associates this binding with the root and sets a pending flag through
 * invalidateAll(); executeBindings() later just clears that flag. bind() checks the root's tag
 * before building, and because there are no variables, setVariable() rejects every id.
 */
package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalvidex.R;
import com.zalvidex.view.FontButton;
import com.zalvidex.view.FontTextView;

public class ActivityIntroductionBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings: the background lands in slot 1, the button in 2 and the
     * terms text in 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_introduction_background, 1);
        sViewsWithIds.put(R.id.activity_introduction_get_started, 2);
        sViewsWithIds.put(R.id.activity_introduction_terms, 3);
    }
    // views
    public final ImageView background;
    private final FrameLayout rootLayout;
    public final FontButton getStartedButton;
    public final FontTextView terms;

    /**
     * -1 keeps hasPendingBindings() true until executeBindings() zeroes it.
     */
    private long dirtyFlags = -1;
    public ActivityIntroductionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root in 0 plus the three ids listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.background = (ImageView) bindings[1];
        this.getStartedButton = (FontButton) bindings[2];
        this.terms = (FontTextView) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's tag is cleared once mapping is done; setRootTag(root) below then associates
        // this binding with the root.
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
        // sets the flag under the lock, then calls requestRebind() after releasing it.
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
    public static ActivityIntroductionBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the exact string matches; a null or different tag throws before any view is looked
        // up.
        if (!"layout/activity_introduction_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ActivityIntroductionBinding(bindingComponent, view);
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
