package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.RootEntity;

/**
 * The root was fetched; SuperThanksRootTask goes on to load the reasons from it.
 */
class SuperThanksRootListener implements Response.Listener<RootEntity> {

    final SuperThanksFragment fragment;
    final boolean sendOnSuccess;

    SuperThanksRootListener(SuperThanksFragment fragment, boolean sendOnSuccess) {
        this.fragment = fragment;
        this.sendOnSuccess = sendOnSuccess;
    }

    @Override
    public void onResponse(RootEntity response) {
        fragment.runWhenReady(new SuperThanksRootTask(this, response));
    }
}
