package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.ConversationDetailEntity;
import com.zalvidex.entity.StatusEntity;

class HidePostCallback implements Response.Listener<StatusEntity> {
    final MyCommentsFragment fragment;
    /**
     * This is the exact conversation object that is removed from the adapter once the response
     * arrives.
     */
    final ConversationDetailEntity conversation;
    HidePostCallback(MyCommentsFragment fragment, ConversationDetailEntity conversation){
        this.fragment = fragment;
        this.conversation = conversation;
    }
    @Override
    public void onResponse(StatusEntity response) {
        fragment.runWhenReady(new HidePostTask(this));
    }
}
