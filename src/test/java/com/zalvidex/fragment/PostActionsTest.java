/*
 * Checks what the post screen does to a post or to one of its comments by acting through the
 * post's ⋮ menu, a comment's long-press sheet or the author menu, then confirming the Material
 * dialog that follows. Each result is checked twice: on the screen, and by reading the
 * conversations feed from the backend again through inFeed or remarks. The helpers use the
 * activity and fragment fields of CommentScreenCase, so each test opens a post with openPost
 * before using them. Actions on the whole post end with the screen finishing, while actions on a
 * comment leave it open.
 */
package com.zalvidex.fragment;

import static com.zalvidex.fragment.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.RadioGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.zalvidex.R;
import com.zalvidex.activity.BlockActivity;
import com.zalvidex.dialog.BottomSheetOptionsDialog;
import com.zalvidex.dialog.DeleteMessageDialog;
import com.zalvidex.dialog.ErrorDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * What the post screen does to a post or a comment: hide, delete, flag, block.
 */
public class PostActionsTest extends CommentScreenCase {

    /** Opens the post's ⋮ menu and picks an item of it. */
    private void menu(String post, int item) {
        // Clicks the more button inside the row that shows the given text, then idles the main
        // looper so the menu is shown before its item is looked up among the activity's views.
        row(fragment.binding.commentsRecycler, post).findViewById(R.id.view_conversation_item_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The item is found through the activity, so the menu must already be shown; the second
        // idle lets any work the click posted run before the caller asserts.
        activity.findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The fragment must already be added under this tag, otherwise dialog is null and the cast
     * call throws, so call this only after the step that opens the dialog.
     */
    private void confirm(String tag) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        ((MaterialDialog) dialog.getDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    /**
     * Searches the whole feed turned to text for the post's conversation-url as JSON text with its
     * quotes, so a url that only begins another url does not count as a match.
     */
    private boolean inFeed(JsonObject post) {
        try {
            return get("/api/conversations", "conversations").toString().contains(post.get("conversation-url").toString());
        } catch (Exception e) {
            // Rethrown unchecked so inFeed needs no throws clause and can sit inside the waitUntil
            // condition lambdas.
            throw new AssertionError(e);
        }
    }

    /**
     * After a post action the screen must be finishing with RESULT_OK and
     * argument_conversation_removed set to true; the false default makes a missing extra fail the
     * test.
     */
    private void assertClosedAsRemoved() {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("argument_conversation_removed", false));
    }

    @Test
    public void aHiddenPostLeavesTheFeed() throws Exception {
        JsonObject post = openPost(1, "Cancels meetings");
        menu("What is one thing", R.id.view_more_menu_hide_post);

        // Both waits are needed because the hide request and the finish happen after the click
        // returns; the feed check asks the backend, not the screen.
        waitUntil("post hidden", () -> !inFeed(post));
        waitUntil("screen closed", () -> activity.isFinishing());
        assertClosedAsRemoved();
    }

    @Test
    public void offlineNothingIsHiddenOrDeleted() throws Exception {
        JsonObject post = openPost(3, "Hate them");
        // Offline from here on, so each action must stop at the offline toast without reaching the
        // backend.
        setOnline(false);
        menu("Twelve-hour shifts", R.id.view_more_menu_hide_post);
        assertEquals(activity.getString(R.string.global_offline_toast), ShadowToast.getTextOfLatestToast());

        menu("Twelve-hour shifts", R.id.view_more_menu_delete_flag);
        confirm(DeleteMessageDialog.TAG);
        // Two toasts, one for each action, show that the delete also stopped at the offline check
        // after it was confirmed.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(inFeed(post));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void myDeletedPostIsGone() throws Exception {
        JsonObject post = openPost(3, "Hate them");
        menu("Twelve-hour shifts", R.id.view_more_menu_delete_flag);
        confirm(DeleteMessageDialog.TAG);

        waitUntil("post deleted", () -> !inFeed(post));
        waitUntil("screen closed", () -> activity.isFinishing());
        assertClosedAsRemoved();
    }

    @Test
    public void myDeletedCommentIsGone() throws Exception {
        JsonObject post = openPost(0, MY_COMMENT);
        // Comments are acted on through a long-press bottom sheet rather than the ⋮ menu; on one's
        // own comment, the second container leads to the delete confirmation.
        row(fragment.binding.commentsRecycler, MY_COMMENT).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(BottomSheetOptionsDialog.TAG);
        sheet.getDialog().findViewById(R.id.dialog_bottom_sheet_second_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm(DeleteMessageDialog.TAG);

        waitUntil("comment gone from the screen", () -> !shown().contains(MY_COMMENT));
        // Only one remark is left on the backend, and the count label must switch from plural to
        // singular, so the screen counts comments again rather than keeping the old total.
        assertEquals(1, remarks(post).size());
        assertTrue(shown(), shown().contains("1 comment") && !shown().contains("2 comments"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFlagIsRecordedWithItsReasonAndNeedsOne() throws Exception {
        JsonObject post = openPost(1, "Cancels meetings");
        menu("What is one thing", R.id.view_more_menu_delete_flag);
        // Flagging another person's post opens a dialog found under ErrorDialogFragment.TAG; its
        // reasons appear only after the click returns, so the test waits for all three.
        DialogFragment flag = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ErrorDialogFragment.TAG);
        RadioGroup reasons = flag.getDialog().findViewById(R.id.dialog_flag_content);
        waitUntil("reasons shown", () -> reasons.getChildCount() == 3);

        // Confirming with no reason picked only shows the dialog_flag_select toast and records no
        // report.
        confirm(ErrorDialogFragment.TAG);
        assertEquals(activity.getString(R.string.dialog_flag_select), ShadowToast.getTextOfLatestToast());
        assertTrue(backend.reports().isEmpty());

        // Child 1 is the offensive reason; the report is recorded as the conversation-url, a colon
        // and the word offensive.
        reasons.getChildAt(1).performClick();
        confirm(ErrorDialogFragment.TAG);
        waitUntil("flag sent", () -> activity.isFinishing());
        assertEquals(post.get("conversation-url").getAsString() + ": offensive", backend.reports().get(0));
        assertFalse(inFeed(post));
        assertClosedAsRemoved();
    }

    @Test
    public void aFlaggedCommentIsRecordedWithItsReason() throws Exception {
        JsonObject post = openPost(0, OTHERS_COMMENT);
        // The first remark of this post is the one flagged below, so its remark-url is what the
        // report must name.
        String comment = remarks(post).get(0).getAsJsonObject().get("remark-url").getAsString();
        row(fragment.binding.commentsRecycler, OTHERS_COMMENT).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(BottomSheetOptionsDialog.TAG);
        // On another person's comment, the same second container opens the flag dialog instead of
        // a delete confirmation.
        sheet.getDialog().findViewById(R.id.dialog_bottom_sheet_second_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment flag = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ErrorDialogFragment.TAG);
        RadioGroup reasons = flag.getDialog().findViewById(R.id.dialog_flag_content);
        waitUntil("reasons shown", () -> reasons.getChildCount() == 3);

        // Child 0 is spam; the wait watches the reports because a flagged comment does not close
        // the screen.
        reasons.getChildAt(0).performClick();
        confirm(ErrorDialogFragment.TAG);
        waitUntil("flag sent", () -> !backend.reports().isEmpty());
        assertEquals(comment + ": spam", backend.reports().get(0));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theBlockedAuthorsPostsLeaveTheFeed() throws Exception {
        JsonObject post = openPost(1, "Cancels meetings");
        // Tapping the author of the post row opens the author menu, whose block item starts
        // BlockActivity for a result.
        row(fragment.binding.commentsRecycler, "What is one thing").findViewById(R.id.view_conversation_item_author).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.view_author_menu_block).performClick();

        // The started activity is only recorded, so the test builds BlockActivity from that
        // intent, presses block and returns its result code to the post screen by hand.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        BlockActivity block = Robolectric.buildActivity(BlockActivity.class, started.intent).setup().get();
        block.findViewById(R.id.fragment_block_block).performClick();
        assertTrue(block.isFinishing());
        shadowOf(activity).receiveResult(started.intent, shadowOf(block).getResultCode(), null);

        waitUntil("screen closed", () -> activity.isFinishing());
        assertFalse(inFeed(post));
        assertClosedAsRemoved();
    }

    @Test
    public void cancellingTheBlockBlocksNoOne() throws Exception {
        JsonObject post = openPost(1, "Cancels meetings");
        // Built from createIntent directly, so only the cancel path of BlockActivity runs: it
        // finishes with RESULT_CANCELED and the post stays in the feed.
        BlockActivity block = Robolectric.buildActivity(BlockActivity.class, BlockActivity.createIntent(activity)).setup().get();
        block.findViewById(R.id.fragment_block_cancel).performClick();

        assertTrue(block.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(block).getResultCode());
        assertTrue(inFeed(post));
    }
}
