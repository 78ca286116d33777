package com.zalvidex.fragment;

import com.zalvidex.entity.ConversationDetailEntity;
import com.zalvidex.entity.StatusEntity;

/**
 * On a status response, calls access$7700 with false, then hands the same conversation to the
 * adapter's removeDetail, as an archived conversation leaves the list.
 */
class ConversationStatusCallback implements com.android.volley.Response.Listener<StatusEntity> {
    final PrivateConversationsFragment owner;
    final ConversationDetailEntity conversation;

    ConversationStatusCallback(PrivateConversationsFragment owner, ConversationDetailEntity conversation) {
        this.owner = owner;
        this.conversation = conversation;
    }

    @Override
    public void onResponse(StatusEntity status) {
        PrivateConversationsFragment.access$7700(owner, false);
        owner.adapter.removeDetail(conversation);
    }
}
