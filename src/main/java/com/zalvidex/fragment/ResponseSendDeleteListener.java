/*
 * On a successful delete response, passes a ResponseSendDeleteRunnable to the fragment's
 * runWhenReady; the stored conversation is the entity that runnable later removes from the
 * adapter.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.ConversationDetailEntity;
import com.zalvidex.entity.StatusEntity;
import com.android.volley.Response;

class ResponseSendDeleteListener implements Response.Listener<StatusEntity> {

    final MessagesFeedFragment fragment;
    final ConversationDetailEntity conversation;

    ResponseSendDeleteListener(MessagesFeedFragment fragment,
                               ConversationDetailEntity conversation) {
        this.fragment = fragment;
        this.conversation = conversation;
    }

    @Override
    public void onResponse(StatusEntity response) {
        fragment.runWhenReady(new ResponseSendDeleteRunnable(this));
    }
}
