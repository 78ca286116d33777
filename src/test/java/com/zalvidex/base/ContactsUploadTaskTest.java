/*
 * Tests ContactsUploadTask.uploadContacts with a fake two-contact address book and a signed-in
 * member. It checks the uploaded flag in AppPreferences and what the backend holds at
 * /api/contacts. Without READ_CONTACTS nothing is uploaded. An offline attempt leaves the flag
 * unset, and a later online call does the upload.
 */
package com.zalvidex.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.google.gson.JsonArray;
import com.zalvidex.BackendTestCase;
import com.zalvidex.FakeContactsProvider;
import com.zalvidex.util.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;

/**
 * The address-book upload against the backend stand-in.
 */
public class ContactsUploadTaskTest extends BackendTestCase {

    private Application app;

    @Before
    public void addressBook() throws IOException {
        app = RuntimeEnvironment.getApplication();
        // Each array is one contact's name, phone number and email, and the second has no email.
        FakeContactsProvider.install(new String[]{"Ada Lovelace", "+1 555 0101", "ada@example.org"},
                new String[]{"Bob Nomail", "+1 555 0102", null});
        signIn(MEMBER_PHONE);
    }

    private JsonArray uploaded() throws IOException {
        return get("/api/contacts", "contacts").getAsJsonArray("contacts");
    }

    @Test
    public void withoutThePermissionNothingIsRead() throws IOException {
        // READ_CONTACTS is not granted in this test, so the task must stop before sending
        // anything.
        ContactsUploadTask.uploadContacts(app);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertFalse(new AppPreferences(app).isContactsUploaded());
        assertEquals(0, uploaded().size());
    }

    @Test
    public void offlineNothingIsSentAndTheNextCallSendsIt() throws IOException {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // AsyncTask background work now runs only when runAll is called, so the test decides
        // whether it runs offline or online.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        setOnline(false);
        ContactsUploadTask.uploadContacts(app);
        background.runAll();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(new AppPreferences(app).isContactsUploaded());

        setOnline(true);
        ContactsUploadTask.uploadContacts(app);
        background.runAll();
        waitUntil("uploaded", () -> new AppPreferences(app).isContactsUploaded());
        // After the upload the backend holds one entry.
        assertEquals(1, uploaded().size());
    }
}
