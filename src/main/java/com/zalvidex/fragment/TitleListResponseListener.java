/*
 * Receives the title list response and defers it to the fragment through runWhenReady, wrapped in
 * a TitleListResponseTask.
 */
package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.TitleListEntity;

class TitleListResponseListener implements Response.Listener<TitleListEntity> {

    final TitleFragment fragment;

    TitleListResponseListener(TitleFragment f) {
        fragment = f;
    }

    @Override
    public void onResponse(TitleListEntity response) {
        fragment.runWhenReady(new TitleListResponseTask(this, response));
    }

}
