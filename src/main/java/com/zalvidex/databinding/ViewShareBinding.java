/*
 * Binds the view_share layout: an author text view and an auto-sizing message text view under a
 * linear layout root. The constructor maps the three views, clears the root's tag, associates the
 * binding with the root and marks it dirty; executeBindings() later only resets dirtyFlags. bind()
 * creates a binding only for a view whose tag is the layout string, and no variables are accepted.
 */
package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zalvidex.R;
import com.zalvidex.view.FontAutoSizeTextView;
import com.zalvidex.view.FontTextView;

public class ViewShareBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The message id fills slot 1 and the author id slot 2; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_share_message, 1);
        sViewsWithIds.put(R.id.view_share_author, 2);
    }
    // views
    public final FontTextView author;
    public final FontAutoSizeTextView message;
    public final LinearLayout rootLayout;

    /**
     * -1 means pending from construction until the first executeBindings().
     */
    private long dirtyFlags = -1;
    public ViewShareBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: root, message, author.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.author = (FontTextView) bindings[2];
        this.message = (FontAutoSizeTextView) bindings[1];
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
            // Any nonzero flag marks pending; executeBindings() resets it to 0.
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
    public static ViewShareBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag also throws, and the message then ends with "null".
        if (!"layout/view_share_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ViewShareBinding(bindingComponent, view);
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
