/*
 * Checks writing a private message in PrivateConversationComposeActivity, either to the author of
 * a public post or to an email address. Each test signs in, sets the intro and sent flags in
 * AppPreferences to choose which one-time dialogs appear, opens the activity from an intent, fills
 * the fields and presses the send menu item. Results are checked by reading the private threads
 * back from the backend and through the intent that opens PrivateConversationActivity as the
 * composer finishes. The offline, empty message and server error cases check that nothing is sent
 * and that the typed text stays.
 */
package com.zalvidex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalvidex.BackendTestCase;
import com.zalvidex.R;
import com.zalvidex.activity.PrivateConversationActivity;
import com.zalvidex.activity.PrivateConversationComposeActivity;
import com.zalvidex.util.AppPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Writing a private message against the backend stand-in.
 */
public class PrivateMessageComposeTest extends BackendTestCase {

    private PrivateConversationComposeActivity activity;
    /**
     * The tests read and set these preferences to check or skip the one-time intro and sent
     * dialogs.
     */
    private final AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());

    /**
     * Returns the first public post whose initiator is not the signed-in user, so the message goes
     * to someone else; the test fails when no such post exists.
     */
    private JsonObject firstPostOfAnother() throws Exception {
        for (com.google.gson.JsonElement e : get("/api/conversations?filter=public", "conversations")
                .getAsJsonArray("conversations")) {
            if (!e.getAsJsonObject().getAsJsonObject("initiator").get("is-user").getAsBoolean()) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no post by another person");
    }

    private JsonArray privateThreads() throws Exception {
        return get("/api/conversations?filter=private", "conversations").getAsJsonArray("conversations");
    }

    private void open(Intent intent) {
        activity = Robolectric.buildActivity(PrivateConversationComposeActivity.class, intent).setup().get();
    }

    /**
     * Fills only the message field and presses the send menu item; the recipient field keeps
     * whatever it already holds.
     */
    private void send(String text) {
        ((EditText) activity.findViewById(R.id.fragment_private_conversation_compose_message)).setText(text);
        shadowOf(activity).clickMenuItem(R.id.menu_send);
    }

    @Test
    public void aMessageToAPostsAuthorStartsAThreadAndTheFirstTimeSaysItWasSent() throws Exception {
        signIn(MEMBER_PHONE);
        JsonObject post = firstPostOfAnother();
        String author = post.getAsJsonObject("initiator").get("title").getAsString();
        // The intent carries the post's conversation-url and its author's title, which is expected
        // to fill the recipient field.
        open(PrivateConversationComposeActivity.createComposeIntent(app(), post.get("conversation-url").getAsString(), author));

        // With the intro flag unset, the intro dialog shows when the composer opens, and
        // confirming it closes it.
        MaterialDialog intro = (MaterialDialog) ((android.support.v4.app.DialogFragment) activity
                .getSupportFragmentManager().findFragmentByTag("dialog_intro")).getDialog();
        assertTrue(intro.isShowing());
        intro.getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(intro.isShowing());
        assertEquals(author, ((EditText) activity.findViewById(R.id.fragment_private_conversation_compose_recipient)).getText().toString());

        send("Could we talk about on-call pay?");
        // The sent dialog appears only because this is the first send; the newest private thread
        // on the backend is then read for checks.
        waitUntil("the sent dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("dialog_sent") != null);

        JsonObject thread = privateThreads().get(0).getAsJsonObject();
        assertEquals("Could we talk about on-call pay?", thread.get("content").getAsString());
        // The thread's first participant is the post's initiator, matched by url rather than by
        // name.
        assertEquals(post.getAsJsonObject("initiator").get("url").getAsString(),
                thread.getAsJsonArray("participants").get(0).getAsJsonObject().get("url").getAsString());
        // A send sets the sent flag, so later sends skip this dialog.
        assertTrue(prefs.isPmSentShowed());

        MaterialDialog sent = (MaterialDialog) ((android.support.v4.app.DialogFragment) activity
                .getSupportFragmentManager().findFragmentByTag("dialog_sent")).getDialog();
        // Confirming the sent dialog opens the new thread and finishes the composer.
        sent.getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil("the thread to open", () -> activity.isFinishing());
        assertOpensThread(thread.get("conversation-url").getAsString());
    }

    @Test
    public void aNewMessageGoesToAnEmailAddressAndOpensTheThread() throws Exception {
        signIn(MEMBER_PHONE);
        // Both one-time dialogs are marked as seen, so a successful send goes straight to the
        // thread.
        prefs.setPmIntroShowed(true);
        prefs.setPmSentShowed(true);
        // An intent without extras opens an empty composer whose recipient is typed by hand.
        open(new Intent(app(), PrivateConversationComposeActivity.class));
        EditText recipient = (EditText) activity.findViewById(R.id.fragment_private_conversation_compose_recipient);

        // An invalid address stops the send with the invalid_email toast; the second send, to a
        // valid address, then goes through.
        recipient.setText("not an address");
        send("Hello there");
        assertEquals(activity.getString(R.string.fragment_private_message_compose_invalid_email), ShadowToast.getTextOfLatestToast());

        recipient.setText("friend@example.com");
        send("Hello there");
        waitUntil("the thread to open", () -> activity.isFinishing());

        JsonObject thread = privateThreads().get(0).getAsJsonObject();
        assertEquals("Hello there", thread.get("content").getAsString());
        // A thread started by email has a single participant.
        assertEquals(1, thread.getAsJsonArray("participants").size());
        assertOpensThread(thread.get("conversation-url").getAsString());
    }

    @Test
    public void anEmptyMessageIsNotSent() throws Exception {
        signIn(MEMBER_PHONE);
        prefs.setPmIntroShowed(true);
        JsonObject post = firstPostOfAnother();
        open(PrivateConversationComposeActivity.createComposeIntent(app(), post.get("conversation-url").getAsString(), "x"));

        // A message of only spaces counts as empty: the no_message toast shows and no thread is
        // created.
        send("   ");

        assertEquals(activity.getString(R.string.fragment_private_message_compose_no_message), ShadowToast.getTextOfLatestToast());
        assertEquals(0, privateThreads().size());
    }

    @Test
    public void offlineNothingIsSentAndTheMessageCanBeSentLater() throws Exception {
        signIn(MEMBER_PHONE);
        prefs.setPmIntroShowed(true);
        prefs.setPmSentShowed(true);
        JsonObject post = firstPostOfAnother();
        open(PrivateConversationComposeActivity.createComposeIntent(app(), post.get("conversation-url").getAsString(), "x"));
        // Offline only after opening, so the send itself stops at the offline toast and creates
        // nothing on the backend.
        setOnline(false);

        send("Are you there?");
        assertEquals(activity.getString(R.string.global_offline_toast), ShadowToast.getTextOfLatestToast());
        assertEquals(0, privateThreads().size());

        setOnline(true);
        // The text is still in the field, so pressing send again once online sends it.
        shadowOf(activity).clickMenuItem(R.id.menu_send);
        waitUntil("the thread to open", () -> activity.isFinishing());
        assertEquals(1, privateThreads().size());
    }

    @Test
    public void aServerErrorIsShownAndTheMessageStaysToSendAgain() throws Exception {
        signIn(MEMBER_PHONE);
        prefs.setPmIntroShowed(true);
        // A conversation url the backend does not know makes the send fail, and the server's error
        // text is shown as a toast.
        open(PrivateConversationComposeActivity.createComposeIntent(app(), "/api/conversations/99999", "x"));

        send("Hello?");
        waitUntil("the error", () -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("No such thing here", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // After the failure the fragment's sending flag is clear, so another send is allowed, and
        // the message text is kept.
        assertFalse(((PrivateConversationComposeFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("PrivateConversationComposeFragment")).sending);
        assertEquals("Hello?", ((EditText) activity.findViewById(R.id.fragment_private_conversation_compose_message)).getText().toString());
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so this check works once
     * for each thread opened.
     */
    private void assertOpensThread(String conversationUrl) {
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(PrivateConversationActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(conversationUrl, opened.getStringExtra("argument_conversation_url"));
        assertTrue(activity.isFinishing());
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
