/*
 * Binds the profile-edit layout's views to typed public fields and drives one included toolbar
 * binding; the layout declares no variables, so setVariable and onFieldChange always return false.
 * The constructor walks the view tree once through mapBindings, copies the slots into fields, then
 * calls invalidateAll, which marks this binding and the toolbar dirty and schedules a rebind. When
 * the rebind runs, executeBindings clears the flags and forwards to the toolbar.
 * hasPendingBindings reports true while either binding still has work, and every read or write of
 * mDirtyFlags in these methods synchronizes on the binding itself.
 */
package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalvidex.view.FontTextView;
import com.zalvidex.view.SelectorLinearLayout;

public class ActivityProfileEditBinding extends android.databinding.ViewDataBinding {

    /**
     * Tells mapBindings that slot 1 hosts an included toolbar_transparent layout whose binding
     * goes into slot 2.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView background;
    public final LinearLayout content;
    public final ImageView icon;
    public final SelectorLinearLayout job;
    public final FontTextView jobTitle;
    public final SelectorLinearLayout roles;
    public final FontTextView rolesTitle;
    public final SelectorLinearLayout status;
    public final FontTextView statusTitle;
    public final ToolbarTransparentBinding toolbar;
    private final FrameLayout mboundView0;
    private final LinearLayout mboundView1;
    /**
     * Starts at -1, so every bit is set and hasPendingBindings() reports pending even before invalidateAll runs in
     * the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityProfileEditBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Returns 12 slots: 0 the root FrameLayout, 1 the LinearLayout that holds the include, 2
        // the toolbar binding, and 3 to 11 the views listed in sViewsWithIds; the casts below rely
        // on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.background = (ImageView) bindings[3];
        this.content = (LinearLayout) bindings[4];
        this.icon = (ImageView) bindings[11];
        this.job = (SelectorLinearLayout) bindings[5];
        this.jobTitle = (FontTextView) bindings[6];
        this.roles = (SelectorLinearLayout) bindings[7];
        this.rolesTitle = (FontTextView) bindings[8];
        this.status = (SelectorLinearLayout) bindings[9];
        this.statusTitle = (FontTextView) bindings[10];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Slots 0 and 1 were found by their binding tags, which are cleared once the views are
        // stored; the id-mapped views are not touched.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.toolbar = (ToolbarTransparentBinding) bindings[2];
        setRootTag(root);
        // Runs last so the first rebind sees every field and the toolbar already assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only bit 1 (value 2) set; any nonzero value makes
            // hasPendingBindings true.
            mDirtyFlags = 0x2L;
        }
        // Called outside the lock; it marks the toolbar dirty before the rebind is scheduled, so
        // the forwarded executePendingBindings has work to run.
        toolbar.invalidateAll();
        requestRebind();
    }

    // Pending while dirty flags are set or the included toolbar is pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Clears the dirty flags and runs the included toolbar's pending bindings.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen in one locked block, so a flag set after this point leaves
            // the binding pending for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        toolbar.executePendingBindings();
    }

    public static ActivityProfileEditBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/activity_profile_edit_0".equals(view.getTag())) {
            return new ActivityProfileEditBinding(bindingComponent, view);
        }
        // Reached for any other tag, for example when a child view is passed instead of the layout
        // root; the message shows the tag found, or null.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        // Arguments are the host slot 1, the include name, the target slot 2, and the layout
        // resource bound there.
        sIncludes.setIncludes(1,
                new String[]{"toolbar_transparent"},
                new int[]{2},
                new int[]{com.zalvidex.R.layout.toolbar_transparent});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalvidex.R.id.activity_profile_edit_background, 3);
        sViewsWithIds.put(com.zalvidex.R.id.activity_profile_edit_content, 4);
        sViewsWithIds.put(com.zalvidex.R.id.activity_profile_edit_job, 5);
        sViewsWithIds.put(com.zalvidex.R.id.activity_profile_edit_job_title, 6);
        sViewsWithIds.put(com.zalvidex.R.id.activity_profile_edit_roles, 7);
        sViewsWithIds.put(com.zalvidex.R.id.activity_profile_edit_roles_title, 8);
        sViewsWithIds.put(com.zalvidex.R.id.activity_profile_edit_status, 9);
        sViewsWithIds.put(com.zalvidex.R.id.activity_profile_edit_status_title, 10);
        sViewsWithIds.put(com.zalvidex.R.id.activity_profile_edit_icon, 11);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
