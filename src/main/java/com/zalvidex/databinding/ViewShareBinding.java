package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zalvidex.R;
import com.zalvidex.view.FontAutoSizeTextView;
import com.zalvidex.view.FontTextView;

/**
 * binding for layout/view_share_0: the root in slot 0, message in slot 1, author in slot 2.
 */
public class ViewShareBinding extends android.a.h  {

    private static final android.a.q sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // message takes slot 1 and author slot 2; the casts below read the same indices, so a swap
        // here puts a view under the wrong cast.
        sViewsWithIds.put(R.id.view_share_message, 1);
        sViewsWithIds.put(R.id.view_share_author, 2);
    }
    // views
    public final FontTextView author;
    public final FontAutoSizeTextView message;
    public final LinearLayout rootLayout;

    /**
     * -1 means pending from construction until the first b().
     */
    private long dirtyFlags = -1;
    public ViewShareBinding(android.a.e bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: slot 0 plus the two ids above.
        final Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.author = (FontTextView) bindings[2];
        this.message = (FontAutoSizeTextView) bindings[1];
        a(root);
        markDirty();
    }
    @Override
    public boolean c() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        f();
    }
    @Override
    protected void b() {
        // nothing to bind; only clears the dirty flags
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static ViewShareBinding bind(View view, android.a.e bindingComponent) {
        // null or another layout's tag throws; no binding is built.
        if (!"layout/view_share_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ViewShareBinding(bindingComponent, view);
    }
}
