/*
 * Binds the fragment_secret_code layout: a root FrameLayout, a RelativeLayout that holds an
 * included view_keyboard layout, and six views found by id for the title, code, delete, back,
 * resend and submit controls. bind() checks the root's layout tag, and the constructor fills nine
 * slots before invalidating. This binding's dirty flag and the keyboard's are tied together.
 * invalidateAll() sets both, hasPendingBindings() reports either, and executeBindings() clears
 * this one and then flushes the keyboard.
 */
package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.zalvidex.R;

public class FragmentSecretCodeBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final android.widget.LinearLayout back;
    public final com.zalvidex.view.FontTextView code;
    public final android.widget.ImageButton delete;
    public final com.zalvidex.databinding.ViewKeyboardBinding viewKeyboard;
    public final android.widget.LinearLayout resend;
    public final com.zalvidex.view.SelectorFrameLayout submit;
    public final com.zalvidex.view.FontTextView title;
    private long mDirtyFlags = -1;

    static {
        // Nine slots: 0 the root, 1 the RelativeLayout holding the include, 2 the keyboard's
        // binding, and 3 to 8 for the six ids below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(
                9);
        // The view_keyboard include under slot 1 comes back from mapBindings() as its own binding
        // in slot 2.
        sIncludes.setIncludes(1, new String[]{"view_keyboard"},
                new int[]{2}, new int[]{R.layout.view_keyboard});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_secret_code_title, 3);
        sViewsWithIds.put(R.id.fragment_secret_code_code, 4);
        sViewsWithIds.put(R.id.fragment_secret_code_delete, 5);
        sViewsWithIds.put(R.id.fragment_secret_code_back, 6);
        sViewsWithIds.put(R.id.fragment_secret_code_resend, 7);
        sViewsWithIds.put(R.id.fragment_secret_code_submit, 8);
    }

    public FragmentSecretCodeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes 1 as the observed-field count; onFieldChange() still returns false for any
        // change.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.back = ((android.widget.LinearLayout) bindings[6]);
        this.code = ((com.zalvidex.view.FontTextView) bindings[4]);
        this.delete = ((android.widget.ImageButton) bindings[5]);
        // Slot 2 is a ViewKeyboardBinding already built by mapBindings(), not a View.
        this.viewKeyboard = ((com.zalvidex.databinding.ViewKeyboardBinding) bindings[2]);
        this.relativeRoot = ((android.widget.RelativeLayout) bindings[1]);
        this.relativeRoot.setTag(null);
        this.resend = ((android.widget.LinearLayout) bindings[7]);
        this.submit = ((com.zalvidex.view.SelectorFrameLayout) bindings[8]);
        this.title = ((com.zalvidex.view.FontTextView) bindings[3]);
        this.root = ((android.widget.FrameLayout) bindings[0]);
        this.root.setTag(null);
        setRootTag(root);
        // Must stay last: invalidateAll() calls viewKeyboard.invalidateAll(), and viewKeyboard is
        // null until its assignment above.
        invalidateAll();
    }

    private final android.widget.FrameLayout root;

    /**
     * Slot 1, the parent of the keyboard include; it is private, and its plain tag is cleared at
     * construction.
     */
    private final android.widget.RelativeLayout relativeRoot;

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings() true. The keyboard is invalidated as well, so hasPendingBindings() stays
            // true until both are cleared.
            mDirtyFlags = 0x2L;
        }
        viewKeyboard.invalidateAll();
        requestRebind();
    }

    // Pending while this layout or the included keyboard still has changes.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewKeyboard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Clears the dirty flags and lets the included keyboard run its pending work.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the keyboard's pending bindings now, inside this pass.
        viewKeyboard.executePendingBindings();
    }

    public static FragmentSecretCodeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag throws, null included; "layout/toolbar_0", for example, fails the equals()
        // and is rejected.
        if (!"layout/fragment_secret_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSecretCodeBinding(bindingComponent, view);
    }

    /**
     * No layout variables, so false for every id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
