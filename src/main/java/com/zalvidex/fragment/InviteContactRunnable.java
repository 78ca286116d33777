/*
 * After a successful invite, hides the progress dialog. It then either shows the sent dialog or
 * opens the conversation and closes the compose screen.
 */
package com.zalvidex.fragment;

import com.zalvidex.activity.PrivateConversationActivity;
import com.zalvidex.util.Logger;
import com.zalvidex.util.ViewUtils;

class InviteContactRunnable implements Runnable {
    final InviteContactListener listener;

    InviteContactRunnable(InviteContactListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Logger.logMessage(PrivateConversationComposeFragment.logTag + ".inviteContactResponseListener()");
        listener.fragment.showProgressDialog(false);
        // pmSentShowed lives in the user session, so the dialog appears only on the first
        // successful send. Later sends go straight to the conversation at authorName, which
        // PostConversationRunnable set to the new conversation's location.
        if (!listener.fragment.userSession.isPmSentShowed()) {
            // display dialog only once
            listener.fragment.showSentDialog();
            listener.fragment.userSession.setPmSentShowed(true);
        } else {
            listener.fragment.startActivity(PrivateConversationActivity.createIntentFromUrl(listener.fragment.getContext(),
                    listener.fragment.authorName));
            ViewUtils.hideKeyboardAndFinish(listener.fragment.getContext());
        }
    }
}
