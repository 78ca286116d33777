package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.LocationEntity;

class CreateContactCallback implements Response.Listener<LocationEntity> {

    final ContactSendCallback parent;

    CreateContactCallback(ContactSendCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(LocationEntity response) {
        // The created contact's location reaches CreateContactTask through runWhenReady.
        parent.fragment.runWhenReady(new CreateContactTask(this, response));
    }
}
