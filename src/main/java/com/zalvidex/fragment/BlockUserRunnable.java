package com.zalvidex.fragment;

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

        // Look up this conversation in our data set and update it
        for (int i = 0; i < listener.holder.items.size(); i++) {
            // Only the first item whose URL equals conversationUrl is refreshed. With no match,
            // the adapter is left untouched.
            if (listener.holder.items.get(i).getConversationUrl().equals(listener.conversationUrl)) {
                listener.holder.adapter.updateConversation(listener.holder.items.get(i));
                break;
            }
        }
    }
}
