package com.zalvidex.fragment;

import com.zalvidex.entity.RootEntity;
import com.zalvidex.util.Logger;

class RootResponseTask implements Runnable {

    final RootResponseCallback callback;
    final RootEntity entity;

    RootResponseTask(RootResponseCallback callback, RootEntity entity) {
        this.callback = callback;
        this.entity = entity;
    }

    @Override
    public void run() {
        Logger.logMessage(InviteFragment.TAG + ".rootResponseListener()");
        InviteFragment.setLoading(callback.fragment, false);
        // The invitation link URL is stored as inviteSmsUrl, after loading has already been
        // cleared.
        callback.fragment.inviteSmsUrl = entity.getInvitationLinkUrl();
    }
}
