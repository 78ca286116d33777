package com.zalvidex.fragment;

import com.zalvidex.entity.SearchEntity;

/**
 * Passes the search result to CommentFragment through runWhenReady as a SearchResponseTask.
 */
class SearchResponseListener implements com.a.b.y<SearchEntity> {

    final CommentFragment fragment;

    SearchResponseListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(SearchEntity response) {
        fragment.runWhenReady(new SearchResponseTask(this, response));
    }
}
