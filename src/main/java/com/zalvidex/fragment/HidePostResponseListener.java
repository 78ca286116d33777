/*
 * On a successful hide-post response, passes a HidePostRunnable to the fragment's runWhenReady; it
 * later hides progress and removes the stored conversation through the adapter.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.ConversationDetailEntity;
import com.zalvidex.entity.StatusEntity;
import com.android.volley.Response;

class HidePostResponseListener implements Response.Listener<StatusEntity> {
    final MessagesFeedFragment holder;
    final ConversationDetailEntity conversation;

    HidePostResponseListener(MessagesFeedFragment holder, ConversationDetailEntity conversation) {
        this.holder = holder;
        this.conversation = conversation;
    }

    @Override
    public void onResponse(StatusEntity response) {
        holder.runWhenReady(new HidePostRunnable(this));
    }
}
