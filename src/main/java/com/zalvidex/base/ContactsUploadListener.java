package com.zalvidex.base;

import com.android.volley.Response;
import com.zalvidex.entity.StatusEntity;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.Logger;

/**
 * Marks the address book as uploaded once the server has taken it.
 */
class ContactsUploadListener implements Response.Listener<StatusEntity> {

    final ContactsUploadSessionCallback callback;

    ContactsUploadListener(ContactsUploadSessionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(StatusEntity status) {
        Logger.logMessage("ContactsUploadTask: contacts uploaded");
        new AppPreferences(callback.task.context).setContactsUploaded(true);
    }
}
