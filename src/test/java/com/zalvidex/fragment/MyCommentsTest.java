/*
 * Tests MyCommentsActivity against the test backend. open builds the activity from its own
 * createIntent and finds the fragment by tag, and openLoaded also waits for CONTENT. row forces a
 * measure and layout so view holders exist to click. Tests compare rows with the backend's
 * remarked=true list, drive the more and author menus, and cover the empty state, the offline
 * retry dialog and a session ended on the server.
 */
package com.zalvidex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.zalvidex.BackendTestCase;
import com.zalvidex.R;
import com.zalvidex.activity.BlockActivity;
import com.zalvidex.activity.MyCommentsActivity;
import com.zalvidex.activity.SplashActivity;
import com.zalvidex.dialog.ErrorDialogFragment;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.view.ViewState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** My comments against the backend stand-in: the list, its menus, and its error paths. */
public class MyCommentsTest extends BackendTestCase {

    private final Context app = RuntimeEnvironment.getApplication();
    private MyCommentsActivity activity;
    private MyCommentsFragment fragment;

    private void open() {
        activity = Robolectric.buildActivity(MyCommentsActivity.class, MyCommentsActivity.createIntent(app)).setup().get();
        fragment = (MyCommentsFragment) activity.getSupportFragmentManager().findFragmentByTag("MyCommentsFragment");
    }

    private void openLoaded() {
        open();
        waitUntil("the posts", () -> fragment.state == ViewState.CONTENT);
    }

    private JsonArray commentedOn() throws Exception {
        // The server's list of conversations the member commented on, which is what the screen
        // should show.
        return get("/api/conversations?remarked=true", "conversations").getAsJsonArray("conversations");
    }

    /**
     * The RecyclerView is never attached to a real window. Measuring and laying it out at exactly
     * 480 by 4000 pixels creates holders for the rows that fit. A position past that height has no
     * holder, so itemView would throw.
     */
    private View row(int position) {
        RecyclerView list = fragment.binding.commentsRecycler;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsThePostsTheMemberCommentedOn() throws Exception {
        signIn(MEMBER_PHONE);
        // The list is fetched before opening so both sides reflect the same server data.
        JsonArray posts = commentedOn();
        openLoaded();

        assertEquals(posts.size(), fragment.adapter.getItemCount());
        // Rows must match the server's order and content one for one.
        for (int i = 0; i < posts.size(); i++) {
            assertEquals(posts.get(i).getAsJsonObject().get("content").getAsString(),
                    ((TextView) row(i).findViewById(R.id.view_conversation_item_message)).getText().toString());
        }
    }

    @Test
    public void theMoreMenuHidesAPost() throws Exception {
        signIn(MEMBER_PHONE);
        openLoaded();
        int rows = fragment.adapter.getItemCount();
        String post = fragment.conversations.get(0).getConversationUrl();

        row(0).findViewById(R.id.view_conversation_item_more).performClick();
        activity.findViewById(R.id.view_more_menu_hide_post).performClick();
        // Hiding removes exactly one row.
        waitUntil("the hidden post gone", () -> fragment.adapter.getItemCount() == rows - 1);
        // The backend must record the post as hidden, not just the list dropping it.
        assertTrue(get(post, "conversation").get("is-hidden").getAsBoolean());
    }

    @Test
    public void theAuthorMenuBlocksTheAuthorOnceTheBlockScreenAgrees() throws Exception {
        signIn(MEMBER_PHONE);
        openLoaded();
        String post = fragment.conversations.get(0).getConversationUrl();

        row(0).findViewById(R.id.view_conversation_item_author).performClick();
        activity.findViewById(R.id.view_author_menu_block).performClick();
        ShadowActivity.IntentForResult block = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BlockActivity.class.getName(), block.intent.getComponent().getClassName());
        // RESULT_OK is delivered directly, standing for the block screen agreeing, without running
        // that activity.
        shadowOf(activity).receiveResult(block.intent, Activity.RESULT_OK, new Intent());

        // Polls the server until the post's author is marked blocked; get's checked exception
        // becomes an AssertionError inside the lambda.
        waitUntil("the blocked author on the stand-in", () -> {
            try {
                return get(post, "conversation").getAsJsonObject("initiator").get("is-blocked").getAsBoolean();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void withoutCommentsLetsGoClosesWithOk() throws Exception {
        join("15550100401");
        signIn("15550100401");
        open();
        waitUntil("the empty state", () -> fragment.state == ViewState.EMPTY);
        // A member with no comments gets the empty state, with its refresh view shown.
        assertEquals(View.VISIBLE, fragment.binding.emptyRefresh.getVisibility());

        // Lets go closes the screen with RESULT_OK, which MainHostedTest relies on to return to
        // the feed.
        fragment.binding.letsGoButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineTheRetryDialogShowsAndRetryLoads() throws Exception {
        signIn(MEMBER_PHONE);
        // Offline before opening, so the first load fails.
        setOnline(false);
        open();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(ViewState.EMPTY, fragment.state);

        ErrorDialogFragment dialog = (ErrorDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ErrorDialogFragment.TAG);
        assertTrue(dialog.getDialog().isShowing());
        // Coming back online before pressing retry lets the retried load succeed.
        setOnline(true);
        ((MaterialDialog) dialog.getDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil("the posts", () -> fragment.state == ViewState.CONTENT);
    }

    @Test
    public void aRefreshAfterTheSessionEndedOnTheServerSignsOut() throws Exception {
        String session = signIn(MEMBER_PHONE);
        openLoaded();
        int rows = fragment.adapter.getItemCount();
        // Ending the session on the server makes the next refresh fail as signed out.
        send("DELETE", session, "session", null, new AppPreferences(app).getSessionToken());

        fragment.onRefresh();
        waitUntil("the splash screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(SplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Signing out leaves the rows already shown, keeps refreshing enabled, and adds no second
        // scroll listener.
        assertEquals(rows, fragment.adapter.getItemCount());
        assertTrue(fragment.binding.contentRefresh.isEnabled());
        assertEquals(1, scrollListeners(fragment.binding.commentsRecycler));
    }
}
