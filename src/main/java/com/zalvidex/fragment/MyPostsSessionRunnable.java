/*
 * Runs once a session is available and starts a conversation list request for the fragment. When
 * the loading footer is shown it asks for the next page; otherwise it asks for the first page of
 * initiated conversations. Both requests use the same tag and the fragment's list and fetch
 * listeners.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.SessionEntity;
import com.zalvidex.api.ConversationRequests;
import com.zalvidex.util.AppPreferences;

class MyPostsSessionRunnable implements Runnable {
    final PostsSessionListener holder;
    final SessionEntity session;

    MyPostsSessionRunnable(PostsSessionListener holder, SessionEntity session) {
        this.holder = holder;
        this.session = session;
    }

    @Override
    public void run() {
        // Skipped when the session is null or the fragment's view binding is gone, so no request
        // starts for a destroyed view.
        if (session != null &&
            holder.fragment.binding != null) {
            // busy is set before the request goes out, and this runnable never clears it.
            holder.fragment.busy = true;

            AppPreferences pref = new AppPreferences(holder.fragment.getActivity());
            // With no pagingEntity yet, next-page loading reports the last page instead of
            // sending a request.
            if(holder.fragment.loadingFooterShown) {
                if(holder.fragment.pagingEntity != null) {
                    ConversationRequests.listAllConversations(holder.fragment.pagingEntity.getNext(),
                            pref.getSessionToken(),
                            holder.fragment.getActivity(),
                            "fragment_my_posts_list",
                            holder.fragment.conversationListListener,
                            holder.fragment.fetchListener);
                } else {
                    holder.fragment.onLastPageReached();
                }
            } else {
                // Without the loading footer this is a fresh load from the session's conversations
                // URL rather than from the paging link.
                ConversationRequests.listInitiatedConversations(session.getConversationsURL(),
                        pref.getSessionToken(),
                        holder.fragment.getActivity(),
                        "fragment_my_posts_list",
                        holder.fragment.conversationListListener,
                        holder.fragment.fetchListener);
            }
        }
    }
}
