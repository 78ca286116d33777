/*
 * Robolectric tests of super thanks, the reactions offered by SuperThanksActivity, built on
 * CommentScreenCase's openPost, post and remarks helpers. Post-screen tests long-press a thanks
 * button and then let react() drive the started SuperThanksActivity by hand and feed RESULT_OK
 * back to the post screen. They check both the server's counts and the text on screen. Other tests
 * start SuperThanksActivity alone on a flag URL that does not exist, to see how a refusal leaves
 * the screen, including after it is recreated. One goes offline to see a choice refused, then
 * online to see it sent. The last test covers the one-time thanks tip on an OverlayActivity.
 */
package com.zalvidex.fragment;

import static com.zalvidex.fragment.Screens.row;
import static com.zalvidex.fragment.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.zalvidex.R;
import com.zalvidex.action.ContentKind;
import com.zalvidex.activity.OverlayActivity;
import com.zalvidex.activity.SuperThanksActivity;
import com.zalvidex.util.AppPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Super thanks: a reaction on a post or a comment, counted on the stand-in and on the post screen;
 * and the one-time tip that points at the thanks button.
 */
public class SuperThanksTest extends CommentScreenCase {

    /** Answers the super thanks screen that the post screen started with a reaction. */
    private void react(int reaction) {
        // The post screen started the reaction screen for a result; Robolectric only records that,
        // so the test builds and drives the screen itself.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SuperThanksActivity.class.getName(), started.intent.getComponent().getClassName());
        SuperThanksActivity screen = Robolectric.buildActivity(SuperThanksActivity.class, started.intent).setup().get();
        screen.findViewById(reaction).performClick();
        // The screen finishes once the server has accepted the reaction, so finishing is the sign
        // that the request completed.
        waitUntil("reaction sent", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Hands RESULT_OK back to the post screen as the framework would, and idles so the post
        // screen's update runs before the assertions.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aReactionOnAPostCountsAsThanks() throws Exception {
        openPost(1, "Cancels meetings");
        // The row is found by its visible text, and a long press, not a tap, on its thanks button
        // opens the reaction choices.
        row(fragment.binding.commentsRecycler, "What is one thing").findViewById(R.id.view_conversation_item_button).performLongClick();
        react(R.id.fragment_super_thanks_helpful);

        JsonObject post = post(1);
        assertTrue(post.get("has-thanked").getAsBoolean());
        // The expected 2 is one thanks already on post 1 from another person plus the member's
        // reaction.
        assertEquals(2, post.get("thank-count").getAsInt());
        assertTrue(shown(), shown().contains("2 thanks"));
    }

    @Test
    public void aReactionOnACommentCountsAsThanks() throws Exception {
        JsonObject post = openPost(0, OTHERS_COMMENT);
        row(fragment.binding.commentsRecycler, OTHERS_COMMENT).findViewById(R.id.fragment_comment_item_thanks).performLongClick();
        react(R.id.fragment_super_thanks_insightful);

        JsonObject comment = remarks(post).get(0).getAsJsonObject();
        assertTrue(comment.get("has-thanked").getAsBoolean());
        assertEquals(1, comment.get("thank-count").getAsInt());
        // Screens.text ends each TextView with a newline, so a count view showing 1 reads as
        // "1\n".
        assertEquals("1\n", text(row(fragment.binding.commentsRecycler, OTHERS_COMMENT)
                .findViewById(R.id.fragment_comment_item_thanks_count)));
    }

    @Test
    public void aRefusedReactionIsReportedAndTheChoicesComeBack() throws Exception {
        // A flag URL on a conversation expected not to exist, so the server refuses the reaction
        // as not found with the message checked below.
        Intent intent = SuperThanksActivity.createIntent(activity(), "/api/conversations/999/flag", 10, 10,
                ContentKind.CONVERSATION);
        SuperThanksActivity screen = Robolectric.buildActivity(SuperThanksActivity.class, intent).setup().get();
        screen.findViewById(R.id.fragment_super_thanks_inspiring).performClick();

        waitUntil("refusal shown", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No such thing here", ShadowToast.getTextOfLatestToast());
        // After a refusal the progress view is hidden again and the screen stays open, so the same
        // choice can be picked again.
        assertEquals(View.GONE, screen.findViewById(R.id.container_progress).getVisibility());
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.fragment_super_thanks_inspiring).performClick();
        // shownToastCount counts every toast in the test, so 2 means the second pick was sent and
        // refused as well.
        waitUntil("second refusal shown", () -> ShadowToast.shownToastCount() == 2);
    }

    @Test
    public void aReactionRefusedAfterTheScreenTurnsCanBeChosenAgain() throws Exception {
        Intent intent = SuperThanksActivity.createIntent(activity(), "/api/conversations/999/flag", 10, 10,
                ContentKind.CONVERSATION);
        ActivityController<SuperThanksActivity> screen = Robolectric.buildActivity(SuperThanksActivity.class, intent).setup();
        screen.get().findViewById(R.id.fragment_super_thanks_inspiring).performClick();
        View progress = screen.get().findViewById(R.id.container_progress);
        // Waiting for the progress view means the request is under way when recreate() rebuilds
        // the activity as a configuration change would.
        waitUntil("sending", () -> progress.getVisibility() == View.VISIBLE);
        // The refusal arrives after recreation, and the rebuilt screen must still show it and take
        // a new choice.
        screen.recreate();

        waitUntil("refusal shown", () -> ShadowToast.getTextOfLatestToast() != null);
        screen.get().findViewById(R.id.fragment_super_thanks_inspiring).performClick();
        waitUntil("second refusal shown", () -> ShadowToast.shownToastCount() == 2);
    }

    @Test
    public void aReactionChosenOfflineIsRefusedThenSentOnceOnline() throws Exception {
        // Reads an existing flag URL while still online, so the attempt made after going back
        // online can succeed.
        String flagUrl = post(1).get("flag-url").getAsString();
        setOnline(false);
        Intent intent = SuperThanksActivity.createIntent(activity(), flagUrl, 10, 10, ContentKind.CONVERSATION);
        SuperThanksActivity screen = Robolectric.buildActivity(SuperThanksActivity.class, intent).setup().get();
        screen.findViewById(R.id.fragment_super_thanks_helpful).performClick();
        // Offline, the pick is refused at once with the offline toast and the progress view never
        // stays shown.
        assertEquals(screen.getString(R.string.global_offline_toast), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.container_progress).getVisibility());

        setOnline(true);
        screen.findViewById(R.id.fragment_super_thanks_helpful).performClick();

        waitUntil("reaction sent", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The member's thanks is on post 1 only after the pick made once the app was back online.
        assertTrue(post(1).get("has-thanked").getAsBoolean());
    }

    private Activity activity() {
        // A bare activity that is built but never set up, used only as a Context for createIntent
        // and AppPreferences.
        return Robolectric.buildActivity(Activity.class).get();
    }

    @Test
    public void theThanksTipShowsOnceAndCloses() throws Exception {
        AppPreferences prefs = new AppPreferences(activity());
        // With the flag cleared, opening the post starts the tip and sets the flag again, so the
        // tip shows only once.
        prefs.setThanksTooltip(false);
        openPost(0, OTHERS_COMMENT);

        Intent tip = shadowOf(activity).getNextStartedActivity();
        assertEquals(OverlayActivity.class.getName(), tip.getComponent().getClassName());
        assertTrue(prefs.isThanksTooltip());
        OverlayActivity overlay = Robolectric.buildActivity(OverlayActivity.class, tip).setup().get();
        assertTrue(text(overlay.findViewById(R.id.activity_overlay_content)).contains("Say thanks"));

        overlay.findViewById(R.id.activity_overlay_button).performClick();
        // Moves the main looper one second ahead, so a close scheduled with a delay of up to that
        // long has run before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(overlay.isFinishing());
    }
}
