package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.StatusEntity;

/**
 * The reaction was sent; SuperThanksFlagTask closes the screen with RESULT_OK.
 */
class SuperThanksFlagListener implements Response.Listener<StatusEntity> {

    final SuperThanksFragment fragment;

    SuperThanksFlagListener(SuperThanksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(StatusEntity response) {
        fragment.runWhenReady(new SuperThanksFlagTask(this));
    }
}
