/*
 * Volley success callback that carries the SearchEntity response into a SearchResponseTask queued
 * through the comment fragment's runWhenReady.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.SearchEntity;

class SearchResponseListener implements com.android.volley.Response.Listener<SearchEntity> {

    final CommentFragment fragment;

    SearchResponseListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(SearchEntity response) {
        fragment.runWhenReady(new SearchResponseTask(this, response));
    }
}
