package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.ConversationDetailEntity;

/**
 * The post was fetched; ConversationUpdateTask puts it on screen and loads its comments.
 */
class ConversationDetailListener implements Response.Listener<ConversationDetailEntity> {

    final CommentFragment fragment;

    ConversationDetailListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ConversationDetailEntity response) {
        fragment.runWhenReady(new ConversationUpdateTask(this, response));
    }
}
