/*
 * Binds the activity_private_conversation layout: a frame layout root with a background image and
 * a linear content layout that includes a transparent toolbar with its own binding.
 * invalidateAll() invalidates that toolbar too, hasPendingBindings() is true while either binding
 * is dirty, and executeBindings() clears its own flag and then runs the toolbar's pending
 * bindings. bind() builds a binding only when the root carries the expected layout tag.
 */
package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalvidex.R;

public class ActivityPrivateConversationBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the include is declared inside slot 1, the content layout; its binding goes
        // in slot 2 from R.layout.toolbar_transparent, and the background id takes slot 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[] {"toolbar_transparent"}, new int[] {2}, new int[] {R.layout.toolbar_transparent});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_private_conversation_background, 3);
    }
    // views
    public final ImageView background;
    private final LinearLayout contentLayout;
    private final FrameLayout rootLayout;
    public final ToolbarTransparentBinding toolbar;

    /**
     * Set to -1 here, then replaced by 0x2 when the constructor calls invalidateAll().
     */
    private long dirtyFlags = -1;
    public ActivityPrivateConversationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.background = (ImageView) bindings[3];
        this.contentLayout = (LinearLayout) bindings[1];
        // Tags on both mapped layouts are cleared; setRootTag(root) below then attaches this
        // binding to the root.
        this.contentLayout.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (ToolbarTransparentBinding) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // only the own flag is read under the lock; toolbar.hasPendingBindings() runs after release.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // pending also while the included toolbar has pending bindings
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public void invalidateAll() {
        synchronized (this) {
            // bit 0x2, not 0x1; hasPendingBindings() only tests for nonzero.
            dirtyFlags = 0x2L;
        }
        // the include is invalidated too, so the toolbar check in hasPendingBindings() also reports pending.
        toolbar.invalidateAll();
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Called outside the lock, after this binding's flag is already zero.
        toolbar.executePendingBindings();
    }
    public static ActivityPrivateConversationBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_private_conversation_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ActivityPrivateConversationBinding(bindingComponent, view);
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
