/*
 * On a successful block-user response, passes a BlockUserRunnable to the fragment's runWhenReady;
 * that runnable removes the first conversation whose URL equals conversationUrl.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.StatusEntity;
import com.android.volley.Response;

class BlockUserResponseListener implements Response.Listener<StatusEntity> {
    final MessagesFeedFragment holder;
    final String conversationUrl;

    BlockUserResponseListener(MessagesFeedFragment holder, String conversationUrl) {
        this.holder = holder;
        this.conversationUrl = conversationUrl;
    }

    @Override
    public void onResponse(StatusEntity response) {
        holder.runWhenReady(new BlockUserRunnable(this));
    }
}
