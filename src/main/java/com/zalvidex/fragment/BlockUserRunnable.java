package com.zalvidex.fragment;

import com.zalvidex.entity.ConversationDetailEntity;
import com.zalvidex.util.Logger;

class BlockUserRunnable implements Runnable {
    final BlockUserResponseListener listener;

    BlockUserRunnable(BlockUserResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Logger.logMessage(MessagesFeedFragment.TAG + ".responseSendBlockUser()");

        listener.holder.setProgressVisible(false);

        // Look up this conversation in our data set and remove it
        for (int i = 0; i < listener.holder.items.size(); i++) {
            // Only the first item whose URL equals conversationUrl is removed; rating rows are
            // skipped. With no match, the adapter is left untouched.
            if (listener.holder.items.get(i) instanceof ConversationDetailEntity && ((ConversationDetailEntity) listener.holder.items.get(i)).getConversationUrl().equals(listener.conversationUrl)) {
                listener.holder.adapter.removeEntity((ConversationDetailEntity) listener.holder.items.get(i));
                break;
            }
        }
    }
}
