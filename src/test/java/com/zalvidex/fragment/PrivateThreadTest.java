/*
 * Robolectric tests that drive PrivateConversationActivity and its PrivateConversationFragment,
 * then check both the screen and what the server holds through BackendTestCase's get and send
 * helpers. Most tests sign in as MEMBER_PHONE, start a private thread with writeThread by writing
 * to the author of someone else's public post, and open it with openThread, which fills the
 * activity and fragment fields. The thread URL kept in thread is shared by remarks() and by the
 * server-side assertions. Row helpers lay the RecyclerView out at a fixed size before reading view
 * holders, so openThread must have run before any of them. Waits on network work use waitUntil,
 * while work that is only queued on the main thread is run by idling the main looper.
 */
package com.zalvidex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalvidex.BackendTestCase;
import com.zalvidex.R;
import com.zalvidex.activity.BlockActivity;
import com.zalvidex.activity.CommentActivity;
import com.zalvidex.activity.PrivateConversationActivity;
import com.zalvidex.dialog.DeleteMessageDialog;
import com.zalvidex.dialog.ErrorDialogFragment;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.view.ViewState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Reading and replying in a private thread and managing it against the backend stand-in.
 */
public class PrivateThreadTest extends BackendTestCase {

    /**
     * Set by openThread; null until a test opens a thread.
     */
    private PrivateConversationActivity activity;
    private PrivateConversationFragment fragment;
    /**
     * The new thread's URL from the Location header of the creating POST; set by openWrittenThread
     * or openOffline and used for the remarks path and the server-side checks.
     */
    private String thread;

    /** The member writes to the author of a post by another person; the thread's path. */
    private String writeThread(String content) throws Exception {
        // Takes the public list in the order the server returns it and picks the first post whose
        // initiator has is-user false, so the thread is never written to the member's own post.
        for (JsonElement e : get("/api/conversations?filter=public", "conversations").getAsJsonArray("conversations")) {
            JsonObject post = e.getAsJsonObject();
            if (!post.getAsJsonObject("initiator").get("is-user").getAsBoolean()) {
                // The source names the chosen post by its conversation-url, and is-public false
                // makes the new conversation a private one tied to that post.
                JsonObject source = new JsonObject();
                source.addProperty("conversation-url", post.get("conversation-url").getAsString());
                JsonObject body = new JsonObject();
                body.addProperty("content", content);
                body.addProperty("is-public", false);
                body.add("source", source);
                // The new thread comes back only as the Location header of the reply, not in a
                // body, so it is read from the connection.
                return send("POST", "/api/conversations", "conversation-content", body, token())
                        .connection.getHeaderField("location");
            }
        }
        // Reached when every public post was written by the member, for example a list that holds
        // only the member's own posts.
        throw new AssertionError("no post by another person");
    }

    /**
     * The session token stored in the app's preferences, so direct server calls act as the same
     * member that the app has signed in.
     */
    private static String token() {
        return new AppPreferences(RuntimeEnvironment.getApplication()).getSessionToken();
    }

    private void openThread(String url) {
        // setup() takes the activity through create, start and resume, so the fragment has been
        // added by the time the lookup below runs.
        activity = Robolectric.buildActivity(PrivateConversationActivity.class,
                PrivateConversationActivity.createIntentFromUrl(RuntimeEnvironment.getApplication(), url)).setup().get();
        // Found by its tag; the lookup gives null if the activity adds the fragment under another
        // tag.
        fragment = (PrivateConversationFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("PrivateConversationFragment");
    }

    private void openWrittenThread() throws Exception {
        signIn(MEMBER_PHONE);
        thread = writeThread("Could we talk about on-call pay?");
        openThread(thread);
        // CONTENT means the first load has finished and rows exist; reading rows before this would
        // find an empty list.
        waitUntil("the thread", () -> fragment.viewState == ViewState.CONTENT);
    }

    /** The thread's list, laid out tall enough to hold every row. */
    private RecyclerView laidOutList() {
        RecyclerView list = fragment.getRecyclerView();
        // Measuring and laying out at a fixed 480 x 4000 binds a view holder for each row that
        // fits, so rows can be looked up by adapter position; a thread taller than 4000 px would
        // leave its later rows unbound.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    private String lastMessage() {
        RecyclerView list = laidOutList();
        // The last adapter position holds the newest message; on an empty adapter the position is
        // -1, no holder is found and itemView throws a NullPointerException.
        View row = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
        return ((TextView) row.findViewById(R.id.fragment_private_conversation_item_message)).getText().toString();
    }

    private EditText input() {
        return (EditText) activity.findViewById(R.id.fragment_private_conversation_message);
    }

    private View sendButton() {
        return activity.findViewById(R.id.fragment_private_conversation_send);
    }

    private JsonArray remarks() throws Exception {
        // The opening message is the conversation's own content, not a remark, so a freshly
        // written thread has no remarks here (see the offline reply test, which expects 0).
        return get(thread + "/remarks", "remarks").getAsJsonArray("remarks");
    }

    // ---- read and reply

    @Test
    public void aReplyIsPostedAndAppearsInTheThread() throws Exception {
        openWrittenThread();
        // A new thread has two rows, the header at 0 and the opening message at 1, so the last row
        // is the text that writeThread sent.
        assertEquals("Could we talk about on-call pay?", lastMessage());
        // The title is the job title of the person written to, so it depends on whose post
        // writeThread picked.
        assertEquals("Software Engineer", activity.getSupportActionBar().getTitle().toString());

        // Whitespace-only input leaves the send button disabled; any non-blank text enables it.
        input().setText("   ");
        assertFalse(sendButton().isEnabled());
        input().setText("Any news?");
        assertTrue(sendButton().isEnabled());
        // The send completes asynchronously, so the test polls until the reply is the last row
        // instead of checking right after the click.
        sendButton().performClick();
        waitUntil("the reply on screen", () -> "Any news?".equals(lastMessage()));

        // The reply is the thread's first remark on the server, since the opening message is not
        // counted as one.
        assertEquals("Any news?", remarks().get(0).getAsJsonObject().get("content").getAsString());
        assertEquals("", input().getText().toString());
        // A successful send sets RESULT_OK on the activity for whatever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void theHeaderLinkOpensThePostTheThreadCameFrom() throws Exception {
        openWrittenThread();
        // Row 0 is the header; its title text is a Spanned carrying at least one ClickableSpan,
        // and calling onClick on the first span does what a tap on the link does.
        TextView header = (TextView) laidOutList().findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.fragment_private_conversation_item_header_title);
        Spanned text = (Spanned) header.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(header);

        // Robolectric only records the started intent; the expected URL is read back from the
        // server's conversation summary, not taken from what writeThread chose.
        Intent post = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(get(thread, "conversation").getAsJsonObject("source").getAsJsonObject("conversation-summary")
                .get("conversation-url").getAsString(), post.getStringExtra("argument_message_url"));
    }

    @Test
    public void aMessageWrittenElsewhereAppearsAtTheNextRefresh() throws Exception {
        openWrittenThread();
        JsonObject remark = new JsonObject();
        remark.addProperty("content", "Written on another phone");
        // The remark is posted to the server directly, as the same member, so the open screen can
        // learn of it only by refreshing.
        send("POST", thread + "/remarks", "remark-content", remark, token());
        // A one-element array, because the anonymous observer can only capture effectively final
        // locals but still needs to add to the count.
        int[] inserted = {0};
        fragment.getRecyclerView().getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] += itemCount;
            }
        });

        // Moves the main looper's clock 30 seconds ahead so that any refresh scheduled on it with
        // a delay runs; waitUntil then allows for the network reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        waitUntil("the new message", () -> "Written on another phone".equals(lastMessage()));
        // Header, opening message and the new remark make three rows, and a count of exactly 1
        // inserted shows the refresh added just the new row instead of inserting the whole list
        // again.
        assertEquals(3, fragment.getRecyclerView().getAdapter().getItemCount());
        assertEquals("one row reported inserted", 1, inserted[0]);
    }

    @Test
    public void aPushAboutTheOpenThreadReloadsItWithTheReply() throws Exception {
        // A second account, whose returned token lets the test post and reply as that person.
        String other = join("15550100102");
        JsonObject post = new JsonObject();
        post.addProperty("content", "Our shifts changed again");
        post.addProperty("is-public", true);
        send("POST", "/api/conversations", "conversation-content", post, other);
        openWrittenThread();
        // Hands the app a new push token as the push service would; the wait confirms the app sent
        // it to the server for the member.
        pushService().onNewToken("this-install");
        waitUntil("the push token", () -> "this-install".equals(backend.pushToken(MEMBER_PHONE)));

        JsonObject reply = new JsonObject();
        reply.addProperty("content", "Yes, call me");
        send("POST", thread + "/remarks", "remark-content", reply, other);
        // The reply is written as the other account, then a push is delivered to the member; the
        // open thread has to reload and show it.
        push(MEMBER_PHONE);
        waitUntil("the reply", () -> "Yes, call me".equals(lastMessage()));
    }

    @Test
    public void offlineTheReplyIsNotSentAndStaysInTheField() throws Exception {
        openWrittenThread();
        // setOnline(false) only changes how the app sees the connection; remarks() below still
        // reaches the server and shows nothing was posted.
        setOnline(false);
        input().setText("Any news?");
        sendButton().performClick();

        assertEquals(activity.getString(R.string.global_offline_toast), ShadowToast.getTextOfLatestToast());
        assertEquals("Any news?", input().getText().toString());
        assertEquals(0, remarks().size());
    }

    private ErrorDialogFragment openOffline() throws Exception {
        signIn(MEMBER_PHONE);
        thread = writeThread("Hello");
        // Going offline only after writeThread means the thread exists on the server but the
        // screen's first load fails.
        setOnline(false);
        openThread(thread);
        // Runs the queued main-thread work so the failed load has shown EMPTY and put up the error
        // dialog before the state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ViewState.EMPTY, fragment.viewState);
        // Back online before returning, so a retry or refresh by the caller can succeed; the
        // dialog lookup gives null if no error dialog was shown.
        setOnline(true);
        return (ErrorDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ErrorDialogFragment.TAG);
    }

    @Test
    public void offlineTheThreadOffersARetry() throws Exception {
        // The dialog's positive button is the retry, and pressing it reloads the thread now that
        // the app is online again.
        ErrorDialogFragment dialog = openOffline();
        ((MaterialDialog) dialog.getDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil("the thread", () -> fragment.viewState == ViewState.CONTENT);
        assertEquals("Hello", lastMessage());
    }

    @Test
    public void dismissingTheOfflineDialogLeavesTheThreadAsItIs() throws Exception {
        ErrorDialogFragment dialog = openOffline();
        // Cancelling, as the back key would, must neither start a load nor finish the activity, so
        // viewState stays EMPTY.
        dialog.getDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ViewState.EMPTY, fragment.viewState);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pullingToRefreshAfterAnOfflineOpenLoadsTheThread() throws Exception {
        openOffline().getDialog().cancel();
        // onRefresh is the swipe-to-refresh callback, called directly in place of a gesture.
        fragment.onRefresh();
        waitUntil("the thread", () -> fragment.viewState == ViewState.CONTENT);
        assertEquals("Hello", lastMessage());
    }

    @Test
    public void aThreadThatIsGoneShowsTheServersMessage() throws Exception {
        signIn(MEMBER_PHONE);
        // A thread URL that does not exist; the failed load shows the message from the server's
        // error reply as a toast and leaves the fragment EMPTY.
        openThread("/api/conversations/99999");
        waitUntil("the error", () -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("No such thing here", ShadowToast.getTextOfLatestToast());
        assertEquals(ViewState.EMPTY, fragment.viewState);
    }

    // ---- manage

    @Test
    public void archivingClosesTheThreadAndArchivesItOnTheServer() throws Exception {
        openWrittenThread();
        // clickMenuItem calls the activity's option handler as a menu choice would; the activity
        // finishes with the thread URL in its result intent.
        shadowOf(activity).clickMenuItem(R.id.menu_archive);
        waitUntil("the thread to close", () -> activity.isFinishing());

        assertEquals(thread, shadowOf(activity).getResultIntent().getStringExtra("argument_conversation_url"));
        assertTrue(get(thread, "conversation").get("is-archived").getAsBoolean());
    }

    @Test
    public void blockingTheOtherPersonClosesTheThreadAsBlocked() throws Exception {
        openWrittenThread();
        shadowOf(activity).clickMenuItem(R.id.menu_block);
        // The block option first starts BlockActivity, and the thread closes only after the test
        // answers that screen with RESULT_OK itself.
        Intent block = shadowOf(activity).getNextStartedActivity();
        assertEquals(BlockActivity.class.getName(), block.getComponent().getClassName());

        shadowOf(activity).receiveResult(block, Activity.RESULT_OK, null);
        waitUntil("the thread to close", () -> activity.isFinishing());

        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("argument_conversation_block", false));
        // The first participant is the person the member wrote to; is-blocked there shows the
        // block reached the server.
        assertTrue(get(thread, "conversation").getAsJsonArray("participants").get(0).getAsJsonObject()
                .get("is-blocked").getAsBoolean());
    }

    @Test
    public void theWriterDeletesTheThread() throws Exception {
        openWrittenThread();
        shadowOf(activity).clickMenuItem(R.id.menu_remove);
        // The remove option asks for confirmation in a DeleteMessageDialog, and nothing is deleted
        // until confirmDelete presses its positive button.
        confirmDelete();
        waitUntil("the thread to close", () -> activity.isFinishing());

        assertEquals(thread, shadowOf(activity).getResultIntent().getStringExtra("argument_conversation_url"));
        // An empty private list holds only if the member had no other private thread to begin
        // with.
        assertEquals(0, get("/api/conversations?filter=private", "conversations").getAsJsonArray("conversations").size());
    }

    @Test
    public void theWriterDeletesOwnMessage() throws Exception {
        openWrittenThread();
        input().setText("Sorry, wrong person");
        sendButton().performClick();
        waitUntil("the reply on screen", () -> "Sorry, wrong person".equals(lastMessage()));

        // onItemLongClick on the last position is what a long press on the member's newest message
        // calls; once confirmed, the list drops back to its two starting rows.
        fragment.onItemLongClick(fragment.getRecyclerView().getAdapter().getItemCount() - 1);
        confirmDelete();
        waitUntil("the message to go", () -> fragment.getRecyclerView().getAdapter().getItemCount() == 2);

        assertEquals(0, remarks().size());
    }

    @Test
    public void aFailedArchiveShowsTheServersMessageAndKeepsTheThreadOpen() throws Exception {
        openWrittenThread();
        // Deleting the thread on the server behind the open screen makes the later archive request
        // fail, so the activity must show the server's message and stay open.
        send("DELETE", thread, "conversation", null, token());
        shadowOf(activity).clickMenuItem(R.id.menu_archive);
        waitUntil("the error", () -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("No such thing here", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    private void confirmDelete() {
        // Idles first so that the dialog fragment shown by the menu option or long press is
        // committed and can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ((DeleteMessageDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(DeleteMessageDialog.TAG)).getDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }
}
