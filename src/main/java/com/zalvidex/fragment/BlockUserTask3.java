package com.zalvidex.fragment;

import com.zalvidex.entity.ConversationDetailEntity;
import com.zalvidex.util.Logger;

class BlockUserTask3 implements Runnable {
    final BlockUserCallback callback;
    BlockUserTask3(BlockUserCallback callback){
        this.callback = callback;
    }
    @Override
    public void run() {
        Logger.logMessage(MyCommentsFragment.TAG + ".responseSendBlockUser()");
        callback.fragment.setProgressVisible(false);
        // Only the first conversation with a matching URL is removed. If none matches, the list is
        // left as it is.
        for (int i=0; i<callback.fragment.conversations.size(); i++){
            // Each item's getConversationUrl must be non-null, since equals is called on it.
            if(((ConversationDetailEntity) callback.fragment.conversations.get(i)).getConversationUrl().equals(callback.conversationUrl)){
                callback.fragment.adapter.remove((ConversationDetailEntity) callback.fragment.conversations.get(i));
                break;
            }
        }
    }
}
