package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.LocationEntity;

class SendSmsLinkCallback implements Response.Listener<LocationEntity> {

    final InviteFragment fragment;
    /**
     * Chooses between emailContact and smsContact when the link arrives. position selects the
     * contact.
     */
    final boolean sendByEmail;
    final int position;

    SendSmsLinkCallback(InviteFragment fragment, boolean sendByEmail, int position) {
        this.fragment = fragment;
        this.sendByEmail = sendByEmail;
        this.position = position;
    }

    @Override
    public void onResponse(LocationEntity response) {
        fragment.runWhenReady(new SendSmsLinkTask(this, response));
    }
}
