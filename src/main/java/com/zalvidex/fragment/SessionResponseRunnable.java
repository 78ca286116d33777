/*
 * Once the session is loaded, posts the pending conversation content to the session's
 * conversations URL with the stored token. The reply goes to the fragment's locationListener and
 * sendListener.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.SessionEntity;
import com.zalvidex.api.ConversationRequests;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.Logger;

class SessionResponseRunnable implements Runnable {
    final PostConversationSessionCallback listener;
    final SessionEntity session;

    SessionResponseRunnable(PostConversationSessionCallback listener, SessionEntity session) {
        this.listener = listener;
        this.session = session;
    }

    @Override
    public void run() {
        Logger.logMessage(NewConversationFragment.TAG +
                          ".sessionResponse()");

        // Skipped when the session or rootView is null. Nothing here resets progress or submitted
        // in that case.
        if (session != null && listener.fragment.rootView != null) {
            // Post the conversation
            AppPreferences pref = new AppPreferences(listener.fragment.getActivity());
            // The entity comes from PostConversationSessionCallback, and the request is tagged
            // fragment_new_message.
            ConversationRequests.postConversationContent(session.getConversationsURL(),
                                                         pref.getSessionToken(),
                                                         listener.entity,
                                                         listener.fragment.getContext(),
                                                         "fragment_new_message", listener.fragment.locationListener,
                                                         listener.fragment.sendListener);
        }
    }
}
