/*
 * Once a session has arrived, starts creating a contact person from the listener's text at the
 * session's person URL, using the fragment's session token.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.ContactSendEntity;
import com.zalvidex.entity.SessionEntity;
import com.zalvidex.api.ContactRequests;
import com.zalvidex.util.Logger;

class ComposeSessionRunnable implements Runnable {
    final ComposeSessionListener listener;
    final SessionEntity response;

    ComposeSessionRunnable(ComposeSessionListener listener, SessionEntity response) {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void run() {
        Logger.logMessage(PrivateConversationComposeFragment.logTag + ".sessionResponseListener()");
        // A null session does nothing: no progress dialog appears and no request is sent.
        if (response != null) {
            // The progress dialog is shown before the request, and nothing here hides it; that is
            // left to the listeners the request calls back.
            listener.fragment.showProgressDialog(true);
            ContactRequests.createPerson(
                    response.getPersonURL(),
                    new ContactSendEntity(listener.text),
                    listener.fragment.userSession.getSessionToken(),
                    listener.fragment.getContext(),
                    "activity_private_message_compose",
                    listener.fragment.remarkLocationListener,
                    listener.fragment.intentErrorListener);
        }
    }
}
