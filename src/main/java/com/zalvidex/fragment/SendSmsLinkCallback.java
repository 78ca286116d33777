package com.zalvidex.fragment;

import com.a.b.y;
import com.zalvidex.entity.LocationEntity;

class SendSmsLinkCallback implements y<LocationEntity> {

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
    public void a(LocationEntity response) {
        fragment.runWhenReady(new SendSmsLinkTask(this, response));
    }
}
