package com.zalvidex.fragment;

import com.zalvidex.entity.LocationEntity;
import com.zalvidex.util.Logger;

class CreateContactTask implements Runnable {
    final CreateContactCallback callback;

    final LocationEntity location;
    CreateContactTask(CreateContactCallback callback, LocationEntity location){
        this.location = location;
        this.callback = callback;
    }
    @Override
    public void run() {
        Logger.logMessage(InviteFragment.TAG + ".createContactResponseListener()");
        // The location returned for the new contact is what sendInviteMessage receives, so the
        // invite follows contact creation.
        InviteFragment.sendInviteMessage(callback.parent.fragment, location.getLocation());
    }
}
