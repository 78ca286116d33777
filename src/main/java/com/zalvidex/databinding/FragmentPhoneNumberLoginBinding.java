/*
 * Holds the views of the phone number login screen: header text, the number display, a delete
 * button, a submit button and an included keyboard binding. The static block records that the
 * RelativeLayout in slot 1 hosts a view_keyboard include bound into slot 2, and maps four view ids
 * to slots 3 to 6. The constructor lets mapBindings fill a seven-slot array and casts each slot.
 * Invalidate, pending checks and execute passes are passed on to the keyboard binding, since this
 * layout binds nothing itself.
 */
package com.zalvidex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.zalvidex.R;
import com.zalvidex.view.FontTextView;
import com.zalvidex.view.SelectorFrameLayout;

public class FragmentPhoneNumberLoginBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);

    private static final SparseIntArray viewsWithIds;
    public final ImageButton delete;
    public final FontTextView headerText;
    public final ViewKeyboardBinding keyboard;
    public final FontTextView phoneNumber;
    public final SelectorFrameLayout submit;
    private final FrameLayout root;
    private final RelativeLayout container;
    private long dirtyFlags = -1L;

    static {
        includes.setIncludes(1, new String[]{"view_keyboard"},new int[]{2},
                new int[]{R.layout.view_keyboard});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fragment_login_phone_header_text, 3);
        viewsWithIds.put(R.id.fragment_login_phone_number, 4);
        viewsWithIds.put(R.id.fragment_login_phone_delete, 5);
        viewsWithIds.put(R.id.fragment_phone_login_submit, 6);
    }

    public FragmentPhoneNumberLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.delete = (ImageButton) bindings[5];
        this.headerText = (FontTextView) bindings[3];
        // Public so callers can reach the keyboard's own views; this binding still drives its
        // invalidate and execute passes.
        this.keyboard = (ViewKeyboardBinding) bindings[2];
        this.phoneNumber = (FontTextView) bindings[4];
        this.submit = (SelectorFrameLayout) bindings[6];
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.container = (RelativeLayout) bindings[1];
        // Clearing the root's and the container's tags removes the markers used to find them, so a
        // second bind on this view throws.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets flag value 2, invalidates the keyboard, then schedules one rebind for both.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.keyboard.invalidateAll();
        requestRebind();
    }

    /**
     * Reads its own flag under the lock, then the keyboard's outside it; either pending gives
     * true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.keyboard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Clears the flags under the lock, then runs the keyboard's pending bindings outside it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        this.keyboard.executePendingBindings();
    }

    /**
     * Any tag but this layout's marker, null included, makes this throw RuntimeException.
     */
    public static FragmentPhoneNumberLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_phone_number_login_0".equals(view.getTag())) {
            return new FragmentPhoneNumberLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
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
