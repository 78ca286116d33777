package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.StatusEntity;

class BlockUserCallback implements Response.Listener<StatusEntity> {

    final MyCommentsFragment fragment;
    /**
     * Only the conversation URL is kept. Matching against the list happens when BlockUserTask3
     * runs.
     */
    final String conversationUrl;
    BlockUserCallback(MyCommentsFragment fragment, String conversationUrl){
        this.fragment = fragment;
        this.conversationUrl = conversationUrl;
    }
    @Override
    public void onResponse(StatusEntity response) {
        fragment.runWhenReady(new BlockUserTask3(this));
    }
}
