/*
 * Exercises the invite screen under Robolectric. Before each test, a three-entry address book is
 * installed and the member signs in. Each test opens InviteActivity through open or openToInvite,
 * narrows the list with filter, and drives a contact's slide menu through invite. Results are read
 * from three places: toasts, intents the activity started or returned, and JSON the backend serves
 * through get. Because filter and invite read the activity and fragment fields that open sets, a
 * test must open the screen before calling either.
 */
package com.zalvidex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalvidex.BackendTestCase;
import com.zalvidex.FakeContactsProvider;
import com.zalvidex.R;
import com.zalvidex.activity.InviteActivity;
import com.zalvidex.util.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

/**
 * Inviting contacts from the address book, to the app or to a post, against the backend stand-in.
 */
public class InviteFragmentTest extends BackendTestCase {

    /**
     * Set by open and read by every helper except firstPost, so both stay null until a test opens
     * the screen.
     */
    private InviteActivity activity;
    private InviteFragment fragment;

    @Before
    public void addressBook() throws IOException {
        // Each entry is name, phone, email in that order, as the upload assertions read them back.
        // The entries cover a contact with phone and email, one with a phone only, and one whose
        // email text has no at sign. The refusal test relies on that third entry.
        FakeContactsProvider.install(new String[]{"Ada Lovelace", "+1 555 0101", "ada@example.org"},
                new String[]{"Bob Phoneonly", "+1 555 0102", null},
                new String[]{"Cy Typo", "+1 555 0103", "cy at example.org"});
        // Signing in here, before any activity exists, means every screen a test opens already has
        // a session for MEMBER_PHONE.
        signIn(MEMBER_PHONE);
    }

    /**
     * The grant happens before setup() drives the activity through create, start and resume, so
     * any permission check made during those calls sees it. With permitted false, the grant is
     * skipped, which the refusal test depends on.
     */
    private void open(Intent intent, boolean permitted) {
        if (permitted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        }
        activity = Robolectric.buildActivity(InviteActivity.class, intent).setup().get();
        // The fragment is found by the literal tag "InviteFragment"; under any other tag this
        // yields null, and every later helper fails on it.
        fragment = (InviteFragment) activity.getSupportFragmentManager().findFragmentByTag("InviteFragment");
    }

    /**
     * A null url adds no extras, so the screen invites to the app rather than to a post. Given a
     * post url p, both extras are set, the SMS one being p + "/invitation-link".
     */
    private void openToInvite(String conversationUrl) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InviteActivity.class);
        if (conversationUrl != null) {
            intent.putExtra("argument_conversation_url", conversationUrl);
            intent.putExtra("argument_invite_sms_url", conversationUrl + "/invitation-link");
        }
        open(intent, true);
        // The wait requires all three contacts listed and a non-null inviteSmsUrl. Tests therefore
        // start only once the SMS link is known too, including app invites where no url extra was
        // given.
        waitUntil("contacts listed", () -> fragment.adapter != null && fragment.adapter.getCount() == 3
                && fragment.inviteSmsUrl != null);
    }

    private void filter(String text) {
        ((EditText) activity.findViewById(R.id.fragment_invite_input)).setText(text);
        // Adapter reads after this only happen once the fragment's filterText equals the typed
        // text, so they never see the unfiltered list.
        waitUntil("filtered", () -> fragment.filterText.equals(text));
    }

    /** Taps Invite on a listed contact, then one of the menu's rows. */
    private void invite(int position, int menuRow) {
        ListView list = activity.findViewById(android.R.id.list);
        // The row is built straight from the adapter with a null convertView, so the click works
        // whether or not the ListView has laid that row out.
        fragment.adapter.getView(position, null, list).findViewById(R.id.fragment_invite_item_invite).performClick();
        // Advancing the main looper by 500 ms runs posted work, such as the menu opening, before
        // the menu row is looked up in the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        activity.findViewById(menuRow).performClick();
    }

    /**
     * Takes the url of the first conversation the backend lists. get(0) throws if the signed-in
     * member sees no conversations.
     */
    private String firstPost() throws IOException {
        return get("/api/conversations", "conversations").getAsJsonArray("conversations")
                .get(0).getAsJsonObject().get("conversation-url").getAsString();
    }

    @Test
    public void openingInviteUploadsTheAddressBookOnce() throws IOException {
        openToInvite(null);
        // The upload is only checked after the stored contacts-uploaded flag turns true.
        waitUntil("uploaded", () -> new AppPreferences(activity).isContactsUploaded());
        JsonArray uploaded = get("/api/contacts", "contacts").getAsJsonArray("contacts");
        JsonObject ada = uploaded.get(0).getAsJsonObject();
        assertEquals("Ada Lovelace", ada.get("name").getAsString());
        assertEquals("ada@example.org", ada.getAsJsonArray("emailAddresses").get(0).getAsString());
        assertEquals("+1 555 0101", ada.getAsJsonArray("phoneNumbers").get(0).getAsString());

        // A fourth contact is added before the screen reopens, so a second upload would differ
        // from the first.
        FakeContactsProvider.install(new String[]{"Ada Lovelace", "+1 555 0101", "ada@example.org"},
                new String[]{"Bob Phoneonly", "+1 555 0102", null},
                new String[]{"Cy Typo", "+1 555 0103", "cy at example.org"},
                new String[]{"Dee Later", "+1 555 0104", "dee@example.org"});
        open(new Intent(RuntimeEnvironment.getApplication(), InviteActivity.class), true);
        waitUntil("contacts listed", () -> fragment.adapter != null && fragment.adapter.getCount() == 4);
        // Two seconds of idling give any second upload time to reach the backend before the
        // comparison.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The server list still equal to the first upload shows that the added contact was not
        // sent.
        assertEquals(uploaded, get("/api/contacts", "contacts").getAsJsonArray("contacts"));
    }

    @Test
    public void anAnonymousInviteToAPostReachesTheServerForTheChosenContact() throws IOException {
        String post = firstPost();
        openToInvite(post);
        // The lowercase surname alone is expected to match the first contact.
        filter("lovelace");
        assertEquals("Ada Lovelace", fragment.adapter.getFilteredContacts().get(0).getName());

        invite(0, R.id.fragment_invite_slide_menu_email);

        waitUntil("invite sent", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.fragment_invite_sent), ShadowToast.getTextOfLatestToast());
        JsonObject onServer = get(post, "conversation");
        // One invitee on the post's server record, and the same count handed back to the caller in
        // the result extra.
        assertEquals(1, onServer.get("invitee-count").getAsInt());
        assertTrue(onServer.get("has-invited").getAsBoolean());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("argument_invitee_count", 0));
    }

    @Test
    public void anSmsInviteToTheAppCarriesTheServersLink() {
        openToInvite(null);
        filter("bob");

        invite(0, R.id.fragment_invite_slide_menu_sms);

        waitUntil("sms app opened", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The phone number reaches the SMS intent exactly as stored, spaces included.
        assertEquals("smsto:+1 555 0102", sms.getDataString());
        // The body is passed as the assertion message, so a failure prints what was actually sent.
        assertTrue(sms.getStringExtra("sms_body"), sms.getStringExtra("sms_body").contains(backend.baseUrl() + "/invite/"));
    }

    @Test
    public void aPersonalEmailInviteOpensTheMailApp() {
        openToInvite(null);
        filter("ada");

        invite(0, R.id.fragment_invite_slide_menu_email_personalized);

        waitUntil("mail app opened", () -> shadowOf(activity).peekNextStartedActivity() != null);
        // The personalized row opens the mail app addressed to the contact's email instead of
        // sending through the server.
        assertEquals("mailto:ada@example.org", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theSearchFindsNoOneOrOffersATypedAddress() {
        openToInvite(null);
        filter("zed");
        // No contact matches "zed", so the list is empty.
        assertEquals(0, fragment.adapter.getCount());

        filter("zed@example.org");

        // A full email address that matches no contact becomes a single entry carrying that
        // address.
        assertEquals(1, fragment.adapter.getCount());
        assertEquals("zed@example.org", fragment.adapter.getFilteredContacts().get(0).getEmail());
    }

    @Test
    public void anAddressTheServerRefusesIsReported() {
        openToInvite(null);
        filter("cy");

        invite(0, R.id.fragment_invite_slide_menu_email);

        waitUntil("refusal shown", () -> ShadowToast.getTextOfLatestToast() != null);
        // The toast shows the server's refusal, including the malformed address.
        assertEquals("Not an e-mail address: cy at example.org", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineNothingIsSent() {
        openToInvite(null);
        // Going offline after the contacts are listed keeps the list usable while the invite
        // itself has no network.
        setOnline(false);

        invite(0, R.id.fragment_invite_slide_menu_email);

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.global_offline_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedPermissionIsExplainedAskedAgainAndLeavesTheListEmpty() {
        // With the rationale flag set, the screen explains before asking, so no permission request
        // exists yet.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);
        open(new Intent(RuntimeEnvironment.getApplication(), InviteActivity.class), false);
        assertNull(shadowOf(activity).getLastRequestedPermission());

        ((android.support.v4.app.DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(com.zalvidex.dialog.ContactsPermissionDialog.TAG)).dismiss();
        // Dismissing the explanation and idling lets the permission request run. Its request code
        // is then read back so the denial answers that same request.
        shadowOf(Looper.getMainLooper()).idle();
        int request = shadowOf(activity).getLastRequestedPermission().requestCode;
        activity.onRequestPermissionsResult(request, new String[]{Manifest.permission.READ_CONTACTS},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});

        // After the denial, the list stays empty.
        assertEquals(0, fragment.adapter.getCount());
    }
}
