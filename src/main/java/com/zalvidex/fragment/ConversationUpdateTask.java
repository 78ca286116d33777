/*
 * Applies a freshly fetched conversation to the owning fragment's list. The first time, it adds
 * the entry, builds the list and shows the content. Afterwards it replaces the head entry and
 * refreshes only that row. Both paths end by calling onUpdated(true).
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.ConversationDetailEntity;
import com.zalvidex.util.Logger;

class ConversationUpdateTask implements Runnable {

    final ConversationDetailListener owner;
    final ConversationDetailEntity entity;

    ConversationUpdateTask(ConversationDetailListener owner, ConversationDetailEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public void run() {
        Logger.logMessage(CommentFragment.TAG + ".fetchConversationResponseListener()");
        if (owner.fragment.conversations.isEmpty()) {
            owner.fragment.conversations.add(entity);
            owner.fragment.setupList();
            owner.fragment.showContent();
        } else {
            owner.fragment.conversations.set(0, entity);
            owner.fragment.adapter.notifyItemChanged(owner.fragment.adapter.toRowIndex(0));
        }
        owner.fragment.onUpdated(true);
    }
}
