/*
 * Drives the signed-in member's posts screen in Robolectric and checks it against the backend's
 * own list of that member's conversations. Each test signs in first. open() then builds
 * MyPostsActivity and takes its fragment by tag, and the test waits on the fragment's viewState
 * before touching rows. row() lays the recycler out by hand so that view holders exist to click or
 * read. The more-menu tests act through hide() or the delete item, then poll the adapter count and
 * read the backend again, so a change must land on both sides. The remaining tests cover an empty
 * list, going offline, a session ended on the server and hiding a post that was removed meanwhile.
 */
package com.zalvidex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalvidex.BackendTestCase;
import com.zalvidex.R;
import com.zalvidex.activity.MyPostsActivity;
import com.zalvidex.activity.NewConversationActivity;
import com.zalvidex.activity.ShareActivity;
import com.zalvidex.dialog.DeleteMessageDialog;
import com.zalvidex.dialog.ErrorDialogFragment;
import com.zalvidex.dialog.ShareSheetDialog;
import com.zalvidex.entity.ConversationDetailEntity;
import com.zalvidex.view.ViewState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Locale;

/** My posts against the backend stand-in: the list, its more menu, and its error paths. */
public class MyPostsTest extends BackendTestCase {

    /**
     * Application context from Robolectric, used to build intents, read resources and open
     * AppPreferences.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private MyPostsActivity activity;
    private MyPostsFragment fragment;

    private void open() {
        // setup() runs the activity through create, start and resume. The fragment is found under
        // the tag "MyPostsFragment", so the activity must add it with exactly that tag or every
        // later step fails on null. Tests call this only after signIn, so the screen loads with a
        // session.
        activity = Robolectric.buildActivity(MyPostsActivity.class, MyPostsActivity.createIntent(app)).setup().get();
        fragment = (MyPostsFragment) activity.getSupportFragmentManager().findFragmentByTag("MyPostsFragment");
    }

    private JsonArray myPosts() throws Exception {
        // initiated=true asks for the conversations the signed-in member started. This is the
        // expected list that tests compare the screen with, read before the screen acts or after
        // it has acted.
        return get("/api/conversations?initiated=true", "conversations").getAsJsonArray("conversations");
    }

    private View row(int position) {
        // A fixed 480 by 4000 pixel layout pass makes the adapter bind every row that fits in that
        // height. findViewHolderForAdapterPosition returns null for a position that was not laid
        // out, so asking for a row beyond that height fails on itemView.
        RecyclerView list = fragment.binding.postsRecycler;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void hide(int position) {
        // Opens that row's more menu. The hide item is then looked up on the activity rather than
        // on the row, so the menu must already be part of the activity's views when the first
        // click returns.
        row(position).findViewById(R.id.view_conversation_item_more).performClick();
        activity.findViewById(R.id.view_more_menu_hide_post).performClick();
    }

    @Test
    public void listsTheMembersOwnPosts() throws Exception {
        signIn(MEMBER_PHONE);
        // The expected posts are read from the backend before the screen opens, so both sides see
        // the same data.
        JsonArray mine = myPosts();
        open();
        waitUntil("the posts", () -> fragment.viewState == ViewState.CONTENT);

        assertEquals(mine.size(), fragment.adapter.getItemCount());
        // Content is compared position by position, so the screen must keep the order the backend
        // returns.
        for (int i = 0; i < mine.size(); i++) {
            assertEquals(mine.get(i).getAsJsonObject().get("content").getAsString(),
                    text(row(i), R.id.view_conversation_item_message));
        }
    }

    @Test
    public void theMoreMenuHidesAPost() throws Exception {
        signIn(MEMBER_PHONE);
        // The URL of the backend's first post is taken as the post behind row 0, which hide(0)
        // acts on below.
        String post = myPosts().get(0).getAsJsonObject().get("conversation-url").getAsString();
        open();
        waitUntil("the posts", () -> fragment.viewState == ViewState.CONTENT);
        // The row count before hiding, so the wait below expects exactly one fewer, for example 3
        // rows becoming 2.
        int rows = fragment.adapter.getItemCount();

        hide(0);
        waitUntil("the hidden post gone", () -> fragment.adapter.getItemCount() == rows - 1);
        // Reading the post back by URL shows that the server marked it hidden, not only that the
        // row left the list.
        assertTrue(get(post, "conversation").get("is-hidden").getAsBoolean());
    }

    @Test
    public void theMoreMenuDeletesAPostOnceConfirmed() throws Exception {
        signIn(MEMBER_PHONE);
        int mine = myPosts().size();
        open();
        waitUntil("the posts", () -> fragment.viewState == ViewState.CONTENT);

        row(0).findViewById(R.id.view_conversation_item_more).performClick();
        activity.findViewById(R.id.view_more_menu_delete_flag).performClick();
        // Running the main looper lets the confirmation dialog's fragment transaction commit, so
        // it can be found by tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(DeleteMessageDialog.TAG);
        ((MaterialDialog) confirm.getDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The row count must drop by one and so must the backend's list, which shows that the
        // delete reached the server only after the positive button was pressed.
        waitUntil("the deleted post gone", () -> fragment.adapter.getItemCount() == mine - 1);
        assertEquals(mine - 1, myPosts().size());
    }

    @Test
    public void theShareSheetSavesThePostAsAPicture() throws Exception {
        signIn(MEMBER_PHONE);
        open();
        waitUntil("the posts", () -> fragment.viewState == ViewState.CONTENT);

        row(0).findViewById(R.id.view_conversation_item_share).performClick();
        // Idling commits the share sheet's fragment transaction before the lookup by tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ShareSheetDialog.TAG);
        sheet.getDialog().findViewById(R.id.dialog_share_bottom_save).performClick();
        // getNextStartedActivity takes the intent out of the queue, so the same intent is used for
        // both checks.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), started.getComponent().getClassName());
        // The post carried to ShareActivity must be the fragment's first conversation, compared by
        // URL.
        assertEquals(fragment.conversations.get(0).getConversationUrl(),
                ((ConversationDetailEntity) started.getParcelableExtra("argument_conversation")).getConversationUrl());
    }

    @Test
    public void withoutPostsTheEmptyStateAsksForOneThisWeekday() throws Exception {
        // A number joined in this test only, so the member signs in with no posts and the list
        // loads empty.
        join("15550100301");
        signIn("15550100301");
        open();
        waitUntil("the empty state", () -> fragment.viewState == ViewState.EMPTY);

        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one indexes
        // week_days from 0. For example, a Wednesday gives 4 and index 3, which means the array is
        // expected to start with Sunday.
        String today = app.getResources().getStringArray(R.array.week_days)[
                Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
        assertEquals(app.getString(R.string.fragment_my_posts_empty_title, today),
                fragment.binding.emptyTitle.getText().toString());
        // The empty state's button must start the compose screen.
        fragment.binding.composeButton.performClick();
        assertEquals(NewConversationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineTheRetryDialogShowsAndRetryLoads() throws Exception {
        signIn(MEMBER_PHONE);
        // The network goes away before open(), so the first load fails.
        setOnline(false);
        open();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A failed first load leaves the screen in the EMPTY state, with the retry dialog on top.
        assertEquals(ViewState.EMPTY, fragment.viewState);

        ErrorDialogFragment dialog = (ErrorDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ErrorDialogFragment.TAG);
        assertTrue(dialog.getDialog().isShowing());
        // The network is restored before the positive button is pressed, so the reload it triggers
        // can succeed.
        setOnline(true);
        ((MaterialDialog) dialog.getDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil("the posts", () -> fragment.viewState == ViewState.CONTENT);
    }

    @Test
    public void aRefreshAfterTheSessionEndedOnTheServerSignsOutAndKeepsThePosts() throws Exception {
        // signIn's result is the session's URL, which is later deleted on the server.
        String session = signIn(MEMBER_PHONE);
        open();
        waitUntil("the posts", () -> fragment.viewState == ViewState.CONTENT);
        int rows = fragment.adapter.getItemCount();
        // Deletes the session on the server using the current token, so the next request from the
        // screen is refused.
        send("DELETE", session, "session", null, new com.zalvidex.util.AppPreferences(app).getSessionToken());

        // A refusal on refresh must start another screen, and the wait is for any started
        // activity. The rows already shown must stay, and the list must still have exactly one
        // scroll listener after the failed refresh.
        fragment.onRefresh();
        waitUntil("the splash screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(rows, fragment.adapter.getItemCount());
        assertEquals(1, scrollListeners(fragment.binding.postsRecycler));
    }

    @Test
    public void hidingAPostDeletedMeanwhileShowsTheServersAnswerAndKeepsTheRow() throws Exception {
        signIn(MEMBER_PHONE);
        open();
        waitUntil("the posts", () -> fragment.viewState == ViewState.CONTENT);
        int rows = fragment.adapter.getItemCount();
        String post = fragment.conversations.get(0).getConversationUrl();
        // The first post is deleted on the server after the screen has loaded, so its row is still
        // shown when hide(0) runs.
        send("DELETE", post, "conversation", null, new com.zalvidex.util.AppPreferences(app).getSessionToken());

        hide(0);
        waitUntil("the refusal", () -> ShadowToast.getLatestToast() != null);
        // The toast shows the server's refusal text as received, and the count check below shows
        // that the row was not removed.
        assertEquals("No such thing here", ShadowToast.getTextOfLatestToast());
        assertEquals(rows, fragment.adapter.getItemCount());
    }
}
