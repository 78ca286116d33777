/*
 * Uses a loaded session to start a conversation-list request for the comments screen. The page URL
 * comes from paging for a footer load, or from the session for a first load. Responses go to the
 * fragment's list and error listeners.
 */
package com.zalvidex.fragment;

import com.zalvidex.api.ConversationRequests;
import com.zalvidex.entity.SessionEntity;
import com.zalvidex.util.AppPreferences;

class SessionTask
    implements Runnable
{

    final SessionListener listener;
    final SessionEntity session;

    SessionTask(SessionListener listener, SessionEntity session)
    {
        super();
        this.listener = listener;
        this.session = session;
    }

    public void run()
    {
        // With no session, or when binding is null, no request is made and isLoading is left
        // unchanged.
        if(session != null && listener.fragment.binding != null)
        {
            listener.fragment.isLoading = true;
            AppPreferences apppreferences = new AppPreferences(listener.fragment.getActivity());
            // A footer load follows the next link from the last page. A first load starts from the
            // session's conversations URL.
            if(listener.fragment.footerVisible)
            {
                // Without paging there is no next link, so only the content view is shown.
                if(listener.fragment.paging != null)
                    ConversationRequests.listAllConversations(listener.fragment.paging.getNext(), apppreferences.getSessionToken(), listener.fragment.getActivity(), "fragment_my_posts_list", listener.fragment.conversationListListener, listener.fragment.loadErrorListener);
                else
                    listener.fragment.showContent();
            } else
            {
                ConversationRequests.listRemarkedConversations(session.getConversationsURL(), apppreferences.getSessionToken(), listener.fragment.getActivity(), "fragment_my_posts_list", listener.fragment.conversationListListener, listener.fragment.loadErrorListener);
            }
        }
    }
}
