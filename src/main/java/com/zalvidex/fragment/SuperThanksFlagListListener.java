package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.FlagListEntity;

/**
 * The reaction reasons were fetched; SuperThanksFlagListTask keeps them and sends a reaction that
 * was chosen while they loaded.
 */
class SuperThanksFlagListListener implements Response.Listener<FlagListEntity> {

    final SuperThanksFragment fragment;

    SuperThanksFlagListListener(SuperThanksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(FlagListEntity response) {
        fragment.runWhenReady(new SuperThanksFlagListTask(this, response));
    }
}
