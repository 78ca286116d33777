/*
 * Runnable that handles a search response. When getResults is non-null, its conversation URL
 * becomes the fragment's messageUrl and loadConversation runs with true. When results are null,
 * the fragment shows its empty state instead.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.SearchEntity;
import com.zalvidex.util.Logger;

class SearchResponseTask implements Runnable {

    final SearchResponseListener listener;
    final SearchEntity entity;

    SearchResponseTask(SearchResponseListener listener, SearchEntity entity) {
        this.listener = listener;
        this.entity = entity;
    }

    @Override
    public void run() {
        Logger.logMessage(CommentFragment.TAG + ".fetchConversationUrlResponseListener()");
        if(entity.getResults()!=null){
            listener.fragment.messageUrl = entity.getResults().getConversationUrl();
            CommentFragment.loadConversation(listener.fragment, true);
        }else{
            listener.fragment.showEmpty();
        }

    }
}
