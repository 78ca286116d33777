package com.zalvidex.fragment;

import com.a.b.y;
import com.zalvidex.entity.StatusEntity;

class BlockUserCallback implements y<StatusEntity> {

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
    public void a(StatusEntity response) {
        fragment.runWhenReady(new BlockUserTask3(this));
    }
}
