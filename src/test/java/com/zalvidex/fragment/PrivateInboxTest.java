/*
 * Checks the private conversations list hosted in a plain AppCompatActivity. Each test signs in,
 * writes private threads through the backend API with writeThreads, opens the fragment with
 * openInbox and waits for its viewState to reach CONTENT. Rows are read through row, which forces
 * a layout of the RecyclerView, and backend state is read again through threads to compare. The
 * tests cover previews and authors, opening a thread and dropping it when it reports itself
 * closed, archiving through action mode, paging, pull to refresh and the offline retry dialog.
 */
package com.zalvidex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalvidex.BackendTestCase;
import com.zalvidex.R;
import com.zalvidex.activity.PrivateConversationActivity;
import com.zalvidex.adapter.ConversationDetailAdapter;
import com.zalvidex.dialog.ErrorDialogFragment;
import com.zalvidex.entity.ConversationDetailEntity;
import com.zalvidex.util.AppPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The private inbox against the backend stand-in, hosted by a plain activity.
 */
public class PrivateInboxTest extends BackendTestCase {

    private AppCompatActivity activity;
    private PrivateConversationsFragment fragment;

    /** Writes to the author of each of the first n posts by others; the newest thread first. */
    private void writeThreads(int n) throws Exception {
        // Messages are sent with the signed-in session token, so signIn must come before this
        // call.
        String token = new AppPreferences(RuntimeEnvironment.getApplication()).getSessionToken();
        int written = 0;
        // Makes passes over the public feed until n messages are sent, so n may exceed the number
        // of posts by others: with n = 3 and two such posts, the first pass sends Messages 1 and 2
        // and the second pass sends Message 3 to the first post.
        for (int round = 0; written < n; round++) {
            for (JsonElement e : get("/api/conversations?filter=public", "conversations").getAsJsonArray("conversations")) {
                JsonObject post = e.getAsJsonObject();
                // The written < n check also stops a pass partway once enough messages are sent.
                if (written < n && !post.getAsJsonObject("initiator").get("is-user").getAsBoolean()) {
                    JsonObject source = new JsonObject();
                    source.addProperty("conversation-url", post.get("conversation-url").getAsString());
                    JsonObject body = new JsonObject();
                    // Messages are numbered in the order they are sent, so Message n is the
                    // newest.
                    body.addProperty("content", "Message " + (++written));
                    body.addProperty("is-public", false);
                    body.add("source", source);
                    send("POST", "/api/conversations", "conversation-content", body, token);
                    // Spaces the sends by at least 2 ms, so two messages never share a
                    // millisecond.
                    Thread.sleep(2);
                }
            }
        }
    }

    private JsonArray threads(boolean archived) throws Exception {
        return get("/api/conversations?filter=private&archive=" + archived, "conversations").getAsJsonArray("conversations");
    }

    private void openInbox() {
        // The fragment is added to android.R.id.content of a bare activity; commitNow adds it
        // synchronously, so its views exist when openInbox returns.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = PrivateConversationsFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private RecyclerView list() {
        return fragment.getRecyclerView();
    }

    /**
     * Measures and lays out the list at a fixed 480 by 4000 pixels so its rows get view holders; a
     * position with no bound holder makes findViewHolderForAdapterPosition return null and this
     * method throw.
     */
    private View row(int position) {
        RecyclerView list = list();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theInboxListsThePrivateThreadsAndForgetsOneClosedOnItsScreen() throws Exception {
        signIn(MEMBER_PHONE);
        writeThreads(2);
        // Read before the inbox opens; its first entry is taken as the newest thread, which the
        // list must show at row 0.
        JsonArray onStub = threads(false);
        openInbox();
        waitUntil("the threads", () -> fragment.viewState == com.zalvidex.view.ViewState.CONTENT);

        assertEquals(2, list().getAdapter().getItemCount());
        JsonObject newest = onStub.get(0).getAsJsonObject();
        // Message 1 was sent before Message 2, so the newest row previews Message 2.
        assertEquals("Message 2", text(row(0), R.id.fragment_private_conversations_item_preview));
        assertEquals(newest.getAsJsonArray("participants").get(0).getAsJsonObject().get("title").getAsString(),
                text(row(0), R.id.fragment_private_conversations_item_author));

        row(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivateConversationActivity.class.getName(), opened.getComponent().getClassName());
        ConversationDetailEntity conversation = opened.getParcelableExtra("argument_conversation");
        assertEquals(newest.get("conversation-url").getAsString(), conversation.getConversationUrl());

        // Handing back RESULT_OK with the thread's url makes the list drop that thread, leaving
        // one row with Message 1.
        shadowOf(activity).receiveResult(opened, Activity.RESULT_OK,
                new Intent().putExtra("argument_conversation_url", conversation.getConversationUrl()));
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Message 1", text(row(0), R.id.fragment_private_conversations_item_preview));
    }

    @Test
    public void selectedThreadsAreArchived() throws Exception {
        signIn(MEMBER_PHONE);
        writeThreads(3);
        openInbox();
        waitUntil("the threads", () -> fragment.viewState == com.zalvidex.view.ViewState.CONTENT);

        // Tapping an avatar selects its row and starts action mode, whose title counts the
        // selected rows: 2 after rows 0 and 2.
        row(0).findViewById(R.id.fragment_private_conversations_item_avatar_container).performClick();
        row(2).findViewById(R.id.fragment_private_conversations_item_avatar_container).performClick();
        assertNotNull(fragment.actionMode);
        assertEquals("2", fragment.actionMode.getTitle().toString());
        fragment.actionMode.getMenu().performIdentifierAction(R.id.menu_archive, 0);
        // With Messages 3, 2 and 1 from the top, archiving rows 0 and 2 leaves only the middle
        // row, Message 2.
        waitUntil("both archived", () -> list().getAdapter().getItemCount() == 1);

        assertEquals("Message 2", text(row(0), R.id.fragment_private_conversations_item_preview));
        // The backend now holds one active thread and two archived ones, so archiving reached the
        // server.
        assertEquals(1, threads(false).size());
        assertEquals(2, threads(true).size());
    }

    @Test
    public void theNextPageComesWhenTheListIsScrolledToItsEnd() throws Exception {
        signIn(MEMBER_PHONE);
        // 21 threads are one more than the 20 rows of the first page.
        writeThreads(21);
        openInbox();
        waitUntil("the first page", () -> fragment.viewState == com.zalvidex.view.ViewState.CONTENT);
        assertEquals(20, list().getAdapter().getItemCount());

        // The list is laid out once, scrolled to position 19 and laid out again, so that the last
        // row of the first page is bound, as it would be when scrolled to the end.
        row(0);
        list().scrollToPosition(19);
        row(19);
        waitUntil("the second page", () -> ((ConversationDetailAdapter) list().getAdapter()).getDetailCount() == 21);
        // The oldest thread, Message 1, arrives with the second page at position 20.
        assertEquals("Message 1", text(row(20), R.id.fragment_private_conversations_item_preview));
    }

    @Test
    public void pullingToRefreshShowsAThreadWrittenSinceWithOneScrollListener() throws Exception {
        signIn(MEMBER_PHONE);
        writeThreads(1);
        openInbox();
        waitUntil("the thread", () -> fragment.viewState == com.zalvidex.view.ViewState.CONTENT);
        // This thread is written after the list has loaded, so only the refresh can bring it in.
        writeThreads(1);

        fragment.onRefresh();
        waitUntil("both threads", () -> list().getAdapter().getItemCount() == 2);
        // The refresh must leave exactly one scroll listener on the list rather than adding
        // another.
        assertEquals(1, scrollListeners(list()));
    }

    @Test
    public void offlineTheErrorDialogOffersARetry() throws Exception {
        signIn(MEMBER_PHONE);
        writeThreads(1);
        // Offline before the inbox opens, so the first load fails; idling the looper lets the
        // error dialog appear.
        setOnline(false);
        openInbox();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        ErrorDialogFragment dialog = (ErrorDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ErrorDialogFragment.TAG);
        assertTrue(dialog.getDialog().isShowing());

        setOnline(true);
        ((MaterialDialog) dialog.getDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The adapter is checked for null before counting, since the failed load may have left
        // none set.
        waitUntil("the thread", () -> list().getAdapter() != null && list().getAdapter().getItemCount() == 1);
    }
}
