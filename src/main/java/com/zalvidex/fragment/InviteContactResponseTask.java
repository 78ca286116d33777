package com.zalvidex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.zalvidex.R;
import com.zalvidex.util.Logger;

class InviteContactResponseTask implements Runnable {

    final InviteContactCallback callback;

    InviteContactResponseTask(InviteContactCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Logger.logMessage(InviteFragment.TAG + ".inviteContactResponseListener()");
        Toast.makeText(callback.fragment.getActivity(), R.string.fragment_invite_sent, Toast.LENGTH_LONG).show();
        InviteFragment.setLoading(callback.fragment, false);
        // Only post invites report back. loadCount grows by one per response and is sent as the
        // invitee count, so 2 becomes 3.
        if (callback.fragment.conversationUrl != null) {
            callback.fragment.loadCount++;
            // Return result to previous activity to update invite count.
            Intent intent = new Intent();
            intent.putExtra("argument_conversation_url", callback.fragment.conversationUrl);
            intent.putExtra("argument_invitee_count", callback.fragment.loadCount);
            // Setting the result does not finish the activity. A later setResult replaces this one
            // with the newer count.
            callback.fragment.getActivity().setResult(Activity.RESULT_OK, intent);
        }
    }
}
