package com.zalvidex.fragment;

import android.app.Activity;
import android.content.Intent;

import com.zalvidex.entity.LocationEntity;
import com.zalvidex.util.Logger;

class SendSmsLinkTask implements Runnable {
    final SendSmsLinkCallback callback;
    final LocationEntity location;
    SendSmsLinkTask(SendSmsLinkCallback callback, LocationEntity location){
        this.callback = callback;
        this.location = location;
    }
    @Override
    public void run() {
        Logger.logMessage(InviteFragment.TAG + ".sendSmsLinkResponseListener()");
        InviteFragment.setLoading(callback.fragment, false);
        // The returned location is the link passed to the chosen method: true means email, false
        // means SMS.
        if (callback.sendByEmail) {
            InviteFragment.emailContact(callback.fragment, callback.position, location.getLocation());
        } else {
            InviteFragment.smsContact(callback.fragment, callback.position, location.getLocation());
        }
        // Same count reporting as InviteContactResponseTask. For post invites, loadCount rises by
        // one and is returned with the conversation URL.
        if (callback.fragment.conversationUrl != null) {
            callback.fragment.loadCount++;
            // Return result to previous activity to update invite count.
            Intent intent = new Intent();
            intent.putExtra("argument_conversation_url", callback.fragment.conversationUrl);
            intent.putExtra("argument_invitee_count", callback.fragment.loadCount);
            callback.fragment.getActivity().setResult(Activity.RESULT_OK, intent);
        }
    }
}
