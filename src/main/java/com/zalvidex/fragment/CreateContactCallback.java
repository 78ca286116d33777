package com.zalvidex.fragment;

import com.a.b.y;
import com.zalvidex.entity.LocationEntity;

class CreateContactCallback implements y<LocationEntity> {

    final ContactSendCallback parent;

    CreateContactCallback(ContactSendCallback parent) {
        this.parent = parent;
    }

    @Override
    public void a(LocationEntity response) {
        // The created contact's location reaches CreateContactTask through runWhenReady.
        parent.fragment.runWhenReady(new CreateContactTask(this, response));
    }
}
