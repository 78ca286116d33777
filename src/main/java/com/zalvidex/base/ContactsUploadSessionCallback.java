package com.zalvidex.base;

import com.android.volley.VolleyError;
import com.zalvidex.api.ContactRequests;
import com.zalvidex.callbacks.SessionCallback;
import com.zalvidex.entity.ContactListEntity;
import com.zalvidex.entity.SessionEntity;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.Logger;

/**
 * Sends the read address book to the session's contacts URL. Offline (no session) nothing is
 * sent.
 */
class ContactsUploadSessionCallback implements SessionCallback {

    final ContactsUploadTask task;
    final ContactListEntity contacts;

    ContactsUploadSessionCallback(ContactsUploadTask task, ContactListEntity contacts) {
        this.task = task;
        this.contacts = contacts;
    }

    @Override
    public void onSessionLoaded(SessionEntity session) {
        if (session != null) {
            ContactRequests.updateContacts(session.getContactsURL(),
                    new AppPreferences(task.context).getSessionToken(), contacts, task.context,
                    "contacts_upload", new ContactsUploadListener(this), null);
        }
    }

    @Override
    public void onError(VolleyError error) {
        Logger.logMessage("ContactsUploadTask: no session for the upload");
    }
}
