/*
 * Once a session is loaded, starts a conversation list request for the feed. When loading more it
 * fetches the next page; otherwise it fetches the first page of public conversations from the
 * session's URL. Both requests report to the fragment's conversationListCallback and
 * blockCallback.
 */
package com.zalvidex.fragment;

import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.api.ConversationRequests;
import com.zalvidex.entity.SessionEntity;
import com.zalvidex.action.Visibility;
import com.zalvidex.util.AppPreferences;

class FeedSessionTask implements Runnable {
    final FeedSessionListener owner;
    final SessionEntity session;

    FeedSessionTask(FeedSessionListener owner, SessionEntity session) {
        this.owner = owner;
        this.session = session;
    }

    @Override
    public void run() {
        // A null session or a null rootView makes the task a no-op.
        if (session != null && owner.owner.rootView != null) {
            // Pending requests under the shared feed tag are cancelled first, so an older list
            // request is not delivered after this one.
            BetterCompanyApplication.getInstance().cancelPendingRequests("fragment_home_messages_feed_list");
            owner.owner.isLoading = true;
            AppPreferences helper = new AppPreferences(owner.owner.getActivity());
            if (owner.owner.loadingMore) {
                // A null paging leaves no next-page URL, so only showContent runs and no request
                // is sent.
                if (owner.owner.paging != null) {
                    ConversationRequests.listAllConversations(owner.owner.paging.getNext(), helper.getSessionToken(), owner.owner.getActivity(),
                            "fragment_home_messages_feed_list", owner.owner.conversationListCallback, owner.owner.blockCallback);
                } else {
                    owner.owner.showContent();
                }
            } else {
                // A fresh load asks for PUBLIC visibility, passing null and false for the
                // remaining options.
                ConversationRequests.listConversations(session.getConversationsURL(),
                        helper.getSessionToken(), owner.owner.getActivity(), "fragment_home_messages_feed_list", Visibility.PUBLIC, null, false,
                        owner.owner.conversationListCallback, owner.owner.blockCallback);
            }
        }
    }
}
