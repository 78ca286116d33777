/*
 * Handles a newly created conversation. Its location is stored in authorName and then used both as
 * the invite target and as the URL of the conversation to open. With a pending recipient the flow
 * continues with an invite request; without one it ends here.
 */
package com.zalvidex.fragment;

import com.zalvidex.activity.PrivateConversationActivity;
import com.zalvidex.entity.InviteSendEntity;
import com.zalvidex.entity.LocationEntity;
import com.zalvidex.api.ContactRequests;
import com.zalvidex.util.Logger;
import com.zalvidex.util.ViewUtils;

class PostConversationRunnable implements Runnable {
    final PostConversationListener listener;
    final LocationEntity response;

    PostConversationRunnable(PostConversationListener listener, LocationEntity response) {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void run() {
        Logger.logMessage(PrivateConversationComposeFragment.logTag + ".postConversationResponseListener()");
        listener.fragment.authorName = response.getLocation();
        // The progress dialog stays up on this path because the invite request is still
        // outstanding. For example: contact created, pendingRecipient set, conversation posted,
        // then the invite is sent for that conversation.
        if (listener.fragment.pendingRecipient != null) {
            // a recipient is pending, send an invite for the new conversation
            ContactRequests.sendInvite(
                    listener.fragment.authorName,
                    new InviteSendEntity(listener.fragment.pendingRecipient),
                    listener.fragment.userSession.getSessionToken(),
                    listener.fragment.getActivity(),
                    "activity_private_message_compose",
                    listener.fragment.sendListener,
                    listener.fragment.draftErrorListener);
        } else {
            listener.fragment.showProgressDialog(false);
            // Same once-only sent dialog as InviteContactRunnable: the first success shows it and
            // sets the flag; later successes open the conversation and close the compose screen.
            if (!listener.fragment.userSession.isPmSentShowed()) {
                // display dialog only once
                listener.fragment.showSentDialog();
                listener.fragment.userSession.setPmSentShowed(true);
            } else {
                listener.fragment.startActivity(PrivateConversationActivity.createIntentFromUrl(
                        listener.fragment.getContext(), listener.fragment.authorName));
                ViewUtils.hideKeyboardAndFinish(listener.fragment.getContext());
            }
        }
    }
}
