/*
 * Binds the activity_overlay layout: a content linear layout, two font text views, a font button
 * and three image views under a frame layout root. The constructor maps all eight views in one
 * pass, associates this binding with the root and marks it dirty through invalidateAll();
 * executeBindings() only clears the flag. Because no variables or observed fields exist,
 * setVariable() and onFieldChange() reject every call, and bind() creates a binding only for a
 * root with the expected tag.
 */
package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalvidex.R;
import com.zalvidex.view.FontButton;
import com.zalvidex.view.FontTextView;

public class ActivityOverlayBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven ids fill slots 1 to 7 in this order: content, title, description, button, thanks,
     * invite, compose; the constructor reads each field from the matching index.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_overlay_content, 1);
        sViewsWithIds.put(R.id.activity_overlay_title, 2);
        sViewsWithIds.put(R.id.activity_overlay_description, 3);
        sViewsWithIds.put(R.id.activity_overlay_button, 4);
        sViewsWithIds.put(R.id.activity_overlay_thanks, 5);
        sViewsWithIds.put(R.id.activity_overlay_invite, 6);
        sViewsWithIds.put(R.id.activity_overlay_compose, 7);
    }
    // views
    public final FontButton button;
    public final ImageView compose;
    public final LinearLayout content;
    public final FontTextView description;
    public final ImageView invite;
    public final FrameLayout rootLayout;
    public final ImageView thanks;
    public final FontTextView title;

    /**
     * -1 keeps hasPendingBindings() true until executeBindings() clears it.
     */
    private long dirtyFlags = -1;
    public ActivityOverlayBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: 0 for the root plus the seven mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.button = (FontButton) bindings[4];
        this.compose = (ImageView) bindings[7];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.content = (LinearLayout) bindings[1];
        this.description = (FontTextView) bindings[3];
        this.invite = (ImageView) bindings[6];
        this.thanks = (ImageView) bindings[5];
        this.title = (FontTextView) bindings[2];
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
            // Any nonzero value marks pending; executeBindings() sets it back to 0.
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
    public static ActivityOverlayBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must match exactly; a null or other tag throws before construction.
        if (!"layout/activity_overlay_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ActivityOverlayBinding(bindingComponent, view);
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
