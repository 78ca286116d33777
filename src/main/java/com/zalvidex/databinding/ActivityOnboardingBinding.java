package com.zalvidex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalvidex.R;
import com.zalvidex.view.ScalableVideoView;

/**
 * binding for layout/activity_onboarding_0: background, video and content over a FrameLayout.
 */
public class ActivityOnboardingBinding extends android.a.h  {

    private static final android.a.q sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // slots 1 to 3 hold background, video and content; the casts below use these numbers.
        sViewsWithIds.put(R.id.activity_onboarding_background, 1);
        sViewsWithIds.put(R.id.activity_onboarding_video, 2);
        sViewsWithIds.put(R.id.activity_onboarding_content, 3);
    }
    // views
    public final ImageView background;
    public final FrameLayout content;
    public final FrameLayout rootLayout;
    public final ScalableVideoView video;

    /**
     * every bit set, so c() is true until b() zeroes it.
     */
    private long dirtyFlags = -1;
    public ActivityOnboardingBinding(android.a.e bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 is slot 0 plus three ids.
        final Object[] bindings = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.background = (ImageView) bindings[1];
        this.content = (FrameLayout) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.video = (ScalableVideoView) bindings[2];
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
            // only bit 0x1 is used; c() tests for any nonzero value.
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
    public static ActivityOnboardingBinding bind(View view, android.a.e bindingComponent) {
        // throws when the tag is null or belongs to another layout.
        if (!"layout/activity_onboarding_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ActivityOnboardingBinding(bindingComponent, view);
    }
}
