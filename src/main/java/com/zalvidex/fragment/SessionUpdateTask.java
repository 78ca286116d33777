package com.zalvidex.fragment;

import com.zalvidex.entity.SessionEntity;

class SessionUpdateTask implements Runnable{

    final InviteSessionCallback callback;
    final SessionEntity entity;
    SessionUpdateTask(InviteSessionCallback callback, SessionEntity entity){
        this.callback = callback;
        this.entity = entity;
    }
    @Override
    public void run() {
        // A null session leaves inviteUrl untouched and sends nothing.
        if(entity != null) {
                // This is set before sendInviteLink is called with the stored url.
                callback.fragment.inviteUrl = entity.getInviteOtherUrl();
                InviteFragment.sendInviteLink(callback.fragment, callback.url);
        }
    }
}
