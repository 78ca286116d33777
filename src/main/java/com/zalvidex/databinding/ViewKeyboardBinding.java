/*
 * Binds the view_keyboard layout: ten font text views, one per digit, under a private linear
 * layout root. The constructor finds all eleven views in one mapBindings pass, assigns the key
 * fields from their slots, associates this binding with the root and marks it dirty;
 * executeBindings() only resets the flag. bind() builds a binding only for a view whose tag is the
 * layout string, and setVariable() and onFieldChange() reject every call.
 */
package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zalvidex.R;
import com.zalvidex.view.FontTextView;

public class ViewKeyboardBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Digit ids 1 to 9 take slots 1 to 9, and the 0 id takes slot 10, because slot 0 belongs to
     * the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_keyboard_1, 1);
        sViewsWithIds.put(R.id.view_keyboard_2, 2);
        sViewsWithIds.put(R.id.view_keyboard_3, 3);
        sViewsWithIds.put(R.id.view_keyboard_4, 4);
        sViewsWithIds.put(R.id.view_keyboard_5, 5);
        sViewsWithIds.put(R.id.view_keyboard_6, 6);
        sViewsWithIds.put(R.id.view_keyboard_7, 7);
        sViewsWithIds.put(R.id.view_keyboard_8, 8);
        sViewsWithIds.put(R.id.view_keyboard_9, 9);
        sViewsWithIds.put(R.id.view_keyboard_0, 10);
    }
    // views
    public final FontTextView key0;
    public final FontTextView key1;
    public final FontTextView key2;
    public final FontTextView key3;
    public final FontTextView key4;
    public final FontTextView key5;
    public final FontTextView key6;
    public final FontTextView key7;
    public final FontTextView key8;
    public final FontTextView key9;
    private final LinearLayout rootLayout;

    /**
     * -1 sets every bit, so hasPendingBindings() is true from construction until executeBindings() zeroes it.
     */
    private long dirtyFlags = -1;
    public ViewKeyboardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: the root plus ten keys.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // key0 is read from slot 10, not 0; bindings[0] is the root layout read above.
        this.key0 = (FontTextView) bindings[10];
        this.key1 = (FontTextView) bindings[1];
        this.key2 = (FontTextView) bindings[2];
        this.key3 = (FontTextView) bindings[3];
        this.key4 = (FontTextView) bindings[4];
        this.key5 = (FontTextView) bindings[5];
        this.key6 = (FontTextView) bindings[6];
        this.key7 = (FontTextView) bindings[7];
        this.key8 = (FontTextView) bindings[8];
        this.key9 = (FontTextView) bindings[9];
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
    public static ViewKeyboardBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing tag throws as well, because equals(null) on the literal returns false.
        if (!"layout/view_keyboard_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ViewKeyboardBinding(bindingComponent, view);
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
