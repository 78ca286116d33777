/*
 * Sends the conversations request once a session exists. It stops if the session is null or the
 * fragment has no root view, shows progress only when the owning callback asks for a reload, and
 * marks the fragment as loading. It requests the next page when loading more with paging present;
 * otherwise it requests the first page of private conversations from the session's URL. Both
 * requests report to the fragment's conversation listeners under the same tag.
 */
package com.zalvidex.fragment;

import com.zalvidex.action.Visibility;
import com.zalvidex.api.ConversationRequests;
import com.zalvidex.entity.SessionEntity;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.Logger;

class SessionConversationsTask implements Runnable {
    final ConversationsSessionCallback owner;
    final SessionEntity session;

    SessionConversationsTask(ConversationsSessionCallback owner, SessionEntity session) {
        this.owner = owner;
        this.session = session;
    }

    @Override
    public void run() {
        Logger.logMessage(PrivateConversationsFragment.TAG + ".sessionResponseListener()");

        if (session == null || owner.fragment.rootView == null) {
            return;
        }

        if (owner.reload) {
            owner.fragment.showProgress();
        }

        owner.fragment.loading = true;
        AppPreferences appPreferences = new AppPreferences(owner.fragment.getActivity());

        // Without paging, a load-more falls back to the first page.
        if (owner.fragment.loadingMore && owner.fragment.paging != null) {
            ConversationRequests.listAllConversations(owner.fragment.paging.getNext(),
                    appPreferences.getSessionToken(),
                    owner.fragment.getActivity(),
                    "fragment_private_messages",
                    owner.fragment.conversationsResponseListener,
                    owner.fragment.conversationsErrorListener);
        } else {
            ConversationRequests.listConversations(session.getConversationsURL(),
                    appPreferences.getSessionToken(),

                    owner.fragment.getActivity(),
                    "fragment_private_messages", Visibility.PRIVATE,

                    null,
                    false, owner.fragment.conversationsResponseListener, owner.fragment.conversationsErrorListener);
        }
    }
}
