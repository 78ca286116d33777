/*
 * With a loaded session, posts the message field's text as new conversation content to the
 * session's conversations URL, tagged with the place it was written from.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.ConversationSendEntity;
import com.zalvidex.entity.SessionEntity;
import com.zalvidex.entity.SourceSendEntity;
import com.zalvidex.api.ConversationRequests;
import com.zalvidex.util.Logger;

class SendMessageSessionRunnable implements Runnable {
    final SendMessageSessionListener listener;
    final SessionEntity response;

    SendMessageSessionRunnable(SendMessageSessionListener listener, SessionEntity response) {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void run() {
        Logger.logMessage(PrivateConversationComposeFragment.logTag + ".sessionResponseListener()");
        // A null session sends nothing and leaves the progress dialog hidden.
        if (response != null) {
            listener.fragment.showProgressDialog(true);
            ConversationSendEntity sendEntity = new ConversationSendEntity(
                    listener.fragment.messageField.getText().toString(),
                    false);

            // The source object is always built but attached only when a conversation or remark
            // URL is set. conversationUrl wins when both are set, and with neither the request
            // carries no source.
            SourceSendEntity source = new SourceSendEntity();

            if (listener.fragment.conversationUrl != null) {
                source.setConversationUrl(listener.fragment.conversationUrl);
                sendEntity.setSource(source);
            } else if (listener.fragment.remarkUrl != null) {
                source.setRemarkUrl(listener.fragment.remarkUrl);
                sendEntity.setSource(source);
            }
            // The result reaches the fragment's locationListener or sendErrorListener.
            ConversationRequests.postConversationContent(
                    response.getConversationsURL(),
                    listener.fragment.userSession.getSessionToken(),
                    sendEntity,
                    listener.fragment.getContext(),
                    "activity_private_message_compose",
                    listener.fragment.locationListener,
                    listener.fragment.sendErrorListener);
        }
    }
}
