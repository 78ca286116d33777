package com.zalvidex.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.support.v4.content.ContextCompat;

import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.entity.ContactDetailEntity;
import com.zalvidex.entity.ContactEntity;
import com.zalvidex.entity.ContactImDetailEntity;
import com.zalvidex.entity.ContactListEntity;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.ContactsLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Uploads the address book once: reads it off the main thread, then sends it to the session's
 * contacts URL. A successful upload sets AppPreferences.contactsUploaded, so later calls do
 * nothing; after a failure the next call tries again.
 */
public class ContactsUploadTask extends AsyncTask<Void, Void, ContactListEntity> {

    final Context context;

    ContactsUploadTask(Context context) {
        this.context = context;
    }

    /**
     * Starts the upload when the contacts may be read and have not been uploaded yet.
     */
    public static void uploadContacts(Context context) {
        Context application = context.getApplicationContext();
        if (!new AppPreferences(application).isContactsUploaded()
                && ContextCompat.checkSelfPermission(application, Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            new ContactsUploadTask(application).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    protected ContactListEntity doInBackground(Void... params) {
        List<ContactDetailEntity> details = new ArrayList<>();
        for (ContactEntity contact : ContactsLoader.loadContacts(context)) {
            ContactDetailEntity detail = new ContactDetailEntity();
            detail.setName(contact.getName());
            detail.setEmailList(Collections.singletonList(contact.getEmail()));
            if (!contact.getPhoneNumber().isEmpty()) {
                detail.setPhoneList(Collections.singletonList(contact.getPhoneNumber()));
            }
            detail.setOrganization(contact.getOrganization());
            detail.setJobTitle(contact.getTitle());
            if (contact.getIMName() != null) {
                ContactImDetailEntity im = new ContactImDetailEntity();
                im.setImName(contact.getIMName());
                im.setImType(contact.getIMType());
                detail.setImList(Collections.singletonList(im));
            }
            details.add(detail);
        }
        ContactListEntity entity = new ContactListEntity();
        entity.setContactList(details);
        return entity;
    }

    @Override
    protected void onPostExecute(ContactListEntity entity) {
        BetterCompanyApplication.getInstance().runWhenSessionReady(new ContactsUploadSessionCallback(this, entity));
    }
}
