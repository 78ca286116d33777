/*
 * Exercises the post screen from CommentScreenCase against the test backend. Each action is
 * checked twice: on screen through shown() and row(), and in the backend's own data through post()
 * and remarks(). Post 0 starts with two comments, the first being OTHERS_COMMENT, so remarks()
 * index 2 is the first comment a test adds and index 3 the next. Offline and refused sends are
 * checked through toasts, and the typed text must stay in the input so a later tap on send can
 * retry it.
 */
package com.zalvidex.fragment;

import static com.zalvidex.fragment.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.zalvidex.R;
import com.zalvidex.activity.CommentActivity;
import com.zalvidex.broadcast.RefreshDotsBroadcast;
import com.zalvidex.dialog.BottomSheetOptionsDialog;
import com.zalvidex.dialog.ErrorDialogFragment;
import com.zalvidex.util.AppPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A post with its comments, commenting and replying, thanks, copying.
 */
public class CommentScreenTest extends CommentScreenCase {

    @Test
    public void aPostOpensWithItsComments() throws Exception {
        // Waiting for OTHERS_COMMENT marks the list as loaded before the other texts are checked.
        openPost(0, OTHERS_COMMENT);

        assertTrue(shown(), shown().contains(QUESTION));
        assertTrue(shown(), shown().contains(MY_COMMENT));
        // "2 comments" is the count for post 0's two seeded comments.
        assertTrue(shown(), shown().contains("2 comments"));
    }

    @Test
    public void aPostFromALinkIsFoundBySearchOrShownAsEmpty() throws Exception {
        // Post 1 is opened through the link intent by its URL, and its text "Cancels meetings"
        // shows that it was found.
        String url = post(1).get("conversation-url").getAsString();
        open(CommentActivity.createIntentForBranch(RuntimeEnvironment.getApplication(), url));
        waitUntil("linked post shown", () -> shown().contains("Cancels meetings"));

        // An id the backend does not know must end in the empty placeholder, not a list.
        open(CommentActivity.createIntentForBranch(RuntimeEnvironment.getApplication(), "/api/conversations/999"));
        waitUntil("empty state", () -> fragment.binding.placeholderEmpty.getRoot().getVisibility() == View.VISIBLE);
    }

    @Test
    public void aRefreshDotsBroadcastReloadsThePost() throws Exception {
        JsonObject post = openPost(0, OTHERS_COMMENT);
        JsonObject comment = new JsonObject();
        comment.addProperty("content", "Written from another phone.");
        // The comment is posted straight to the backend with the member's own session token,
        // bypassing the screen, so only a reload can bring it onto the list.
        send("POST", post.get("remarks-url").getAsString(), "remark-content", comment,
                new AppPreferences(activity).getSessionToken());

        // The broadcast alone has to trigger the reload that the wait below depends on.
        RefreshDotsBroadcast.broadcastRefreshDots(activity, null);
        waitUntil("new comment shown", () -> shown().contains("another phone"));
    }

    @Test
    public void aCommentAndAReplyReachTheStandInAndTheScreen() throws Exception {
        JsonObject post = openPost(0, OTHERS_COMMENT);

        sendComment("Thanks, I will read my contract.");
        waitUntil("comment shown", () -> shown().contains("I will read my contract"));
        // Index 2 comes right after the two seeded comments.
        assertEquals("Thanks, I will read my contract.", remarks(post).get(2).getAsJsonObject().get("content").getAsString());
        // A successful send clears the input.
        assertEquals("", fragment.binding.commentInput.getText().toString());

        // Tapping reply on OTHERS_COMMENT's row makes the next send a reply to that comment.
        row(fragment.binding.commentsRecycler, OTHERS_COMMENT).findViewById(R.id.fragment_comment_item_reply).performClick();
        sendComment("Good advice.");
        waitUntil("reply shown", () -> shown().contains("Good advice."));
        JsonObject reply = remarks(post).get(3).getAsJsonObject();
        // The reply's in-reply-to must equal remark 0's remark-url, which is OTHERS_COMMENT's.
        // Both are compared as JSON elements.
        assertEquals(remarks(post).get(0).getAsJsonObject().get("remark-url"), reply.get("in-reply-to"));
    }

    @Test
    public void aCommentIsSentAfterTheScreenTurns() throws Exception {
        JsonObject post = openPost(0, OTHERS_COMMENT);
        // recreate replaces the activity, much like turning the screen. The activity and fragment
        // fields must be looked up again because the old ones belong to destroyed instances.
        activity = controller.recreate().get();
        fragment = (CommentFragment) activity.getSupportFragmentManager().findFragmentByTag("CommentFragment");

        sendComment("Thanks, I will read my contract.");
        waitUntil("comment shown", () -> shown().contains("I will read my contract"));
        // Three is the two seeded comments plus one, so the comment was sent exactly once after
        // recreation.
        assertEquals(3, remarks(post).size());
    }

    @Test
    public void anUnsentCommentIsKeptAsADraft() throws Exception {
        openPost(0, OTHERS_COMMENT);
        fragment.binding.commentInput.setText("Half a thought");
        // The first screen is taken through its full teardown before the post is reopened, so the
        // text can only come back from a saved draft.
        controller.pause().stop().destroy();

        openPost(0, OTHERS_COMMENT);
        assertEquals("Half a thought", fragment.binding.commentInput.getText().toString());
    }

    @Test
    public void aTooShortCommentIsNotSentAndOneWhileOfflineIsSentOnceOnline() throws Exception {
        JsonObject post = openPost(0, OTHERS_COMMENT);

        // A single letter padded with spaces is refused with the length error before any request
        // is made.
        sendComment("  a ");
        assertEquals(activity.getString(R.string.fragment_comment_length_error), ShadowToast.getTextOfLatestToast());

        setOnline(false);
        sendComment("A full comment");
        assertEquals(activity.getString(R.string.global_offline_toast), ShadowToast.getTextOfLatestToast());
        // Still two: the offline send reached nothing.
        assertEquals(2, remarks(post).size());

        setOnline(true);
        // Send is tapped with no new text, so the offline attempt must have left "A full comment"
        // in the input.
        fragment.binding.commentSend.performClick();
        waitUntil("sent once online", () -> shown().contains("A full comment"));
        // Exactly three means the text went once, not once per attempt.
        assertEquals(3, remarks(post).size());
    }

    @Test
    public void aCommentTheServerRefusesIsReportedAndCanBeSentAgain() throws Exception {
        // Post 3, whose comments include "Hate them", is the one deleted below.
        JsonObject post = openPost(3, "Hate them");
        // The post is deleted before the comment arrives.
        send("DELETE", post.get("conversation-url").getAsString(), "conversation", null,
                new AppPreferences(activity).getSessionToken());

        sendComment("Loved them for years.");
        // Waiting for exactly one toast separates this report from the one after the retry.
        waitUntil("refusal shown", () -> ShadowToast.shownToastCount() == 1);
        // The backend's own message is what is shown.
        assertEquals("No such thing here", ShadowToast.getTextOfLatestToast());
        // The refused text stays in the input so it can be sent again.
        assertEquals("Loved them for years.", fragment.binding.commentInput.getText().toString());

        fragment.binding.commentSend.performClick();
        // The post is still gone, so a second toast shows that the retry went out and was refused
        // again.
        waitUntil("sent again", () -> ShadowToast.shownToastCount() == 2);
    }

    @Test
    public void thanksOnThePostCountBothWays() throws Exception {
        JsonObject post = openPost(0, OTHERS_COMMENT);
        // The seeded post starts thanked by the member, so the first click takes the thanks back
        // and the second gives it again: the count goes 2, then 1, then 2.
        assertTrue(post.get("has-thanked").getAsBoolean());
        View button = row(fragment.binding.commentsRecycler, QUESTION).findViewById(R.id.view_conversation_item_button);

        button.performClick();
        waitUntil("thanks taken back", () -> !thanked(0));
        // "1 thanks" on screen agrees with the backend's thank-count checked next.
        assertTrue(shown(), shown().contains("1 thanks"));
        assertEquals(1, post(0).get("thank-count").getAsInt());

        button.performClick();
        waitUntil("thanks given", () -> thanked(0));
        assertTrue(shown(), shown().contains("2 thanks"));
    }

    /**
     * Checked exceptions from post() are rethrown as AssertionError, so the call fits inside a
     * waitUntil condition.
     */
    private boolean thanked(int i) {
        try {
            return post(i).get("has-thanked").getAsBoolean();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void thanksOnACommentCount() throws Exception {
        JsonObject post = openPost(0, OTHERS_COMMENT);
        row(fragment.binding.commentsRecycler, OTHERS_COMMENT).findViewById(R.id.fragment_comment_item_thanks).performClick();

        // The same wrapping as thanked(), inlined for the comment's thanks flag.
        waitUntil("comment thanked", () -> {
            try {
                return remarks(post).get(0).getAsJsonObject().get("has-thanked").getAsBoolean();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // A count of 1 means this one click gave the only thanks on the comment.
        assertEquals(1, remarks(post).get(0).getAsJsonObject().get("thank-count").getAsInt());
    }

    @Test
    public void copyPutsThePostOrACommentOnTheClipboard() throws Exception {
        openPost(0, OTHERS_COMMENT);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

        // A long press on the post's message copies it at once, with no menu.
        row(fragment.binding.commentsRecycler, QUESTION).findViewById(R.id.view_conversation_item_message).performLongClick();
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(QUESTION));

        // A long press on a comment row opens a bottom sheet instead. Idling lets the sheet's
        // fragment commit before it is looked up.
        row(fragment.binding.commentsRecycler, OTHERS_COMMENT).performLongClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(BottomSheetOptionsDialog.TAG);
        sheet.getDialog().findViewById(R.id.dialog_bottom_sheet_copy_container).performClick();
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(OTHERS_COMMENT));
        // The clipboard toast confirms the copy from the sheet.
        assertEquals(activity.getString(R.string.global_clipboard), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineThePostOffersARetry() throws Exception {
        setOnline(false);
        JsonObject post = post(0);
        open(CommentActivity.createIntentForMessageUrl(RuntimeEnvironment.getApplication(),
                post.get("conversation-url").getAsString(), null));
        // Idling lets the failed first load post its error dialog.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ErrorDialogFragment dialog = (ErrorDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ErrorDialogFragment.TAG);
        assertNotNull(dialog);

        // Going back online before the retry lets the same load succeed.
        setOnline(true);
        ((MaterialDialog) dialog.getDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil("comments shown", () -> shown().contains(OTHERS_COMMENT));
    }
}
