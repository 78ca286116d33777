/*
 * Drives the compose screen for new posts and reposts in Robolectric and checks what reaches the
 * backend. compose() builds NewConversationActivity, with a repost entity or null for a new post,
 * and finds its fragment by tag. write() fills the message field and clicks the send menu item,
 * and newest() reads the first entry of the base class's post list. The tests cover a sent post, a
 * draft kept across destroy and rebuild, text too short to send, a send while offline followed by
 * a send once online, and reposts of a live post and of a deleted one.
 */
package com.zalvidex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.zalvidex.R;
import com.zalvidex.activity.NewConversationActivity;
import com.zalvidex.entity.ConversationDetailEntity;
import com.zalvidex.util.AppPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Writing a new post or a repost, against the stand-in.
 */
public class NewConversationTest extends CommentScreenCase {

    /**
     * The controller is kept so tests can drive the lifecycle, such as pause, stop and destroy, as
     * well as reach the activity.
     */
    private ActivityController<NewConversationActivity> compose;
    private NewConversationFragment composer;

    private void compose(ConversationDetailEntity repost) {
        // A null repost opens a blank new post. Each call replaces both fields, so the earlier
        // activity is no longer reachable afterwards.
        Intent intent = NewConversationActivity.createIntent(RuntimeEnvironment.getApplication(), repost, 100, 200, false);
        compose = Robolectric.buildActivity(NewConversationActivity.class, intent).setup();
        composer = (NewConversationFragment) compose.get().getSupportFragmentManager().findFragmentByTag("NewConversationFragment");
    }

    private void write(String text) {
        composer.messageInput.setText(text);
        // clickMenuItem runs the activity's options-item handling for send, as a tap on the
        // toolbar button would.
        shadowOf(compose.get()).clickMenuItem(R.id.menu_send);
    }

    private String newest() throws Exception {
        // post(0) is the base class's first post, which these tests treat as the most recent.
        return post(0).get("content").getAsString();
    }

    @Test
    public void aNewPostReachesTheStandInAndTheScreenCloses() throws Exception {
        // The post counter in preferences is read before sending, so the test expects exactly one
        // more afterwards.
        int posts = new AppPreferences(RuntimeEnvironment.getApplication()).getPosts();
        compose(null);
        write("Does anyone else work better after lunch?");

        waitUntil("post sent", () -> compose.get().isFinishing());
        assertEquals("Does anyone else work better after lunch?", newest());
        assertEquals(posts + 1, new AppPreferences(RuntimeEnvironment.getApplication()).getPosts());
    }

    @Test
    public void anUnsentPostIsKeptAsADraft() throws Exception {
        compose(null);
        composer.messageInput.setText("Half a post");
        // The screen is torn down without sending. The next compose() must show the same text, so
        // the draft is saved somewhere in this pause, stop and destroy sequence.
        compose.pause().stop().destroy();

        compose(null);
        assertEquals("Half a post", composer.messageInput.getText().toString());
    }

    @Test
    public void aTooShortPostIsNotSentAndOneWhileOfflineIsSentOnceOnline() throws Exception {
        compose(null);
        // Trimmed, " ab " is two characters and gets the empty warning. The toast is read right
        // away, so this check runs synchronously on send.
        write(" ab ");
        assertEquals(compose.get().getString(R.string.fragment_new_conversation_empty_warning),
                ShadowToast.getTextOfLatestToast());

        setOnline(false);
        write("Long enough to send");
        assertEquals(compose.get().getString(R.string.global_offline_toast), ShadowToast.getTextOfLatestToast());
        // Idling one second lets any queued send run, yet the screen must stay open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(compose.get().isFinishing());
        // The newest post is still a pre-existing one containing "on call", which proves nothing
        // was sent while offline. The first argument prints the actual content if the check fails.
        assertTrue(newest(), newest().contains("on call"));

        setOnline(true);
        // Sends again with the same text still in the field, this time online.
        shadowOf(compose.get()).clickMenuItem(R.id.menu_send);
        waitUntil("sent once online", () -> compose.get().isFinishing());
        assertEquals("Long enough to send", newest());
    }

    @Test
    public void aRepostFromThePostScreenIsCountedOnTheOriginal() throws Exception {
        // openPost, from the base class, opens the post screen on post 1 and returns that post's
        // JSON.
        JsonObject original = openPost(1, "Cancels meetings");
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v4.app.DialogFragment sheet = (android.support.v4.app.DialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag(com.zalvidex.dialog.ShareSheetDialog.TAG);
        sheet.getDialog().findViewById(R.id.dialog_share_bottom_repost).performClick();

        // The compose screen is started for a result, and that intent is used to build the
        // composer, so it carries the repost.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        compose = Robolectric.buildActivity(NewConversationActivity.class, started).setup();
        composer = (NewConversationFragment) compose.get().getSupportFragmentManager().findFragmentByTag("NewConversationFragment");
        // An empty message is sent for a repost, unlike a new post, where " ab " is refused.
        write("");

        waitUntil("repost sent", () -> compose.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(compose.get()).getResultCode());
        // The repost now heads the list and pushes the original from index 1 to 2, which is why
        // the counts are read from post(2).
        JsonObject repost = post(0);
        assertEquals(original.get("conversation-url"),
                repost.getAsJsonObject("source").getAsJsonObject("conversation-summary").get("conversation-url"));
        assertEquals(1, post(2).get("repost-count").getAsInt());
        assertTrue(post(2).get("has-reposted").getAsBoolean());
    }

    @Test
    public void aRepostOfADeletedPostIsReportedAndCanBeSentAgain() throws Exception {
        JsonObject mine = openPost(3, "Hate them");
        // The post screen's first conversation is passed as the repost. Its post is deleted on the
        // server after the composer has opened.
        compose(fragment.conversations.get(0));
        send("DELETE", mine.get("conversation-url").getAsString(), "conversation", null,
                new AppPreferences(activity).getSessionToken());

        write("Still true");
        waitUntil("refusal shown", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No such thing here", ShadowToast.getTextOfLatestToast());
        // submitted stays false after the refusal, so the same text can be sent again and the
        // screen stays open.
        assertFalse(composer.submitted);
        assertFalse(compose.get().isFinishing());
    }
}
