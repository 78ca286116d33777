/*
 * Checks the activity tabs of notices against the backend in Robolectric, with each tab's
 * NotificationFragment added by hand to a bare AppCompatActivity. Test data comes from
 * thankAndComment, in which a second member votes thanks on, and then remarks on, the signed-in
 * member's post. open() shows a tab, and rows() polls until the adapter exists before counting.
 * row() lays the list out by hand so a notice can be clicked, and the tests then follow the intent
 * it starts. Further tests cover an empty tab, going offline and a refresh after the session was
 * ended on the server.
 */
package com.zalvidex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalvidex.BackendTestCase;
import com.zalvidex.R;
import com.zalvidex.action.ActivityTab;
import com.zalvidex.activity.CommentActivity;
import com.zalvidex.activity.NewConversationActivity;
import com.zalvidex.activity.PrivateConversationActivity;
import com.zalvidex.activity.SplashActivity;
import com.zalvidex.dialog.ErrorDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The activity tabs against the backend stand-in, each hosted by a plain activity that is not
 * shown: the list's scroll listener reports to the main screen, so it is taken off before the rows
 * are laid out here by hand; the main screen's own tests cover it.
 */
public class NotificationFragmentTest extends BackendTestCase {

    /**
     * The number of the second member, joined only in the tests that need someone other than the
     * signed-in member.
     */
    private static final String OTHER_PHONE = "15550100201";

    private final Context app = RuntimeEnvironment.getApplication();
    private AppCompatActivity activity;
    private NotificationFragment fragment;

    /** The member's post, thanked and then commented on by another member; the comment's URL. */
    private String thankAndComment(String post) throws Exception {
        // join's result is passed where other calls pass a session token, so the vote and the
        // remark are sent as the other member.
        String other = join(OTHER_PHONE);
        JsonObject vote = new JsonObject();
        vote.addProperty("vote", "thanks");
        send("POST", post, "vote", vote, other);
        JsonObject remark = new JsonObject();
        remark.addProperty("content", "Same on our ward.");
        // The remark is created with a POST to the post's remarks, and the response's Location
        // header gives the new remark's URL.
        return send("POST", post + "/remarks", "remark-content", remark, other).connection.getHeaderField("location");
    }

    private String memberPost() throws Exception {
        // The first conversation that the signed-in member started.
        return get("/api/conversations?initiated=true", "conversations").getAsJsonArray("conversations")
                .get(0).getAsJsonObject().get("conversation-url").getAsString();
    }

    private JsonArray notices() throws Exception {
        return get("/api/notices", "notices").getAsJsonArray("notices");
    }

    private void open(ActivityTab tab) {
        // A plain activity is brought up to resume so that commitNow can attach the fragment and
        // create its view straight away.
        activity = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().get();
        fragment = NotificationFragment.newInstance(tab);
        // commitNow runs the transaction before returning. Each open() replaces both fields, so
        // calling it again moves the test to a new activity and tab.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private int rows() {
        // The adapter is set only once the first load finishes, so its count is taken after it
        // exists.
        waitUntil("the notices", () -> fragment.adapter != null);
        return fragment.adapter.getItemCount();
    }

    private View row(int position) {
        RecyclerView list = fragment.getRecyclerView();
        list.clearOnScrollListeners();
        // A fixed 480 by 2000 pixel layout pass binds the rows that fit, and a position outside
        // that height has no view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void eachTabListsTheNoticesOfItsKind() throws Exception {
        signIn(MEMBER_PHONE);
        thankAndComment(memberPost());

        open(ActivityTab.All);
        // The All tab lists both notices. THANKS lists only the vote, whose kind is
        // "conversation-flagged", and COMMENTS lists only the remark, whose kind is
        // "remark-posted".
        assertEquals(2, rows());
        open(ActivityTab.THANKS);
        assertEquals(1, rows());
        assertEquals("conversation-flagged", fragment.notifications.get(0).getKind());
        open(ActivityTab.COMMENTS);
        assertEquals(1, rows());
        assertEquals("remark-posted", fragment.notifications.get(0).getKind());
    }

    @Test
    public void aTappedNoticeOpensWhatItIsAboutAndIsMarkedTapped() throws Exception {
        signIn(MEMBER_PHONE);
        String post = memberPost();
        String remark = thankAndComment(post);
        open(ActivityTab.COMMENTS);
        // Called only to wait for the load; the count is not checked here.
        rows();

        row(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), started.getComponent().getClassName());
        // The intent carries both the post's URL and the remark's URL, so the comment screen can
        // open on that remark.
        assertEquals(post, started.getStringExtra("argument_message_url"));
        assertEquals(remark, started.getStringExtra("argument_remark_url"));
        // Polls the backend until the notice reads as tapped. The lambda cannot throw checked
        // exceptions, so a failed request is rethrown as an AssertionError.
        waitUntil("the tapped mark on the stand-in", () -> {
            try {
                return notices().get(0).getAsJsonObject().get("is-tapped").getAsBoolean();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void aPrivateNoticeOpensItsThread() throws Exception {
        join(OTHER_PHONE);
        signIn(OTHER_PHONE);
        // The first notice of a member who has just joined; its conversation URL is what a tap
        // must pass on.
        String welcome = notices().get(0).getAsJsonObject().get("conversation-url").getAsString();
        open(ActivityTab.All);
        rows();

        row(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivateConversationActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(welcome, started.getStringExtra("argument_conversation_url"));
    }

    @Test
    public void withoutThanksThePlaceholderLeadsToANewPost() throws Exception {
        signIn(MEMBER_PHONE);
        open(ActivityTab.THANKS);
        // One row while the notice list is empty means the only row is the placeholder, and
        // tapping it must start the compose screen.
        assertEquals(1, rows());
        assertTrue(fragment.notifications.isEmpty());

        row(0).performClick();
        assertEquals(NewConversationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineTheRetryDialogShowsThePlaceholderAndRetryLoads() throws Exception {
        signIn(MEMBER_PHONE);
        thankAndComment(memberPost());
        setOnline(false);
        open(ActivityTab.All);
        // The failed offline load leaves the notice list empty while the adapter shows one
        // placeholder row.
        assertEquals(1, rows());
        assertTrue(fragment.notifications.isEmpty());

        ErrorDialogFragment dialog = (ErrorDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ErrorDialogFragment.TAG);
        assertTrue(dialog.getDialog().isShowing());
        setOnline(true);
        ((MaterialDialog) dialog.getDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Once retried online, both notices made by thankAndComment arrive, and the placeholder
        // row gives way to two rows.
        waitUntil("the notices", () -> fragment.notifications.size() == 2);
        assertEquals(2, fragment.adapter.getItemCount());
    }

    @Test
    public void aRefreshRefusedByTheServerStopsTheSpinnerAndKeepsTheNotices() throws Exception {
        String session = signIn(MEMBER_PHONE);
        thankAndComment(memberPost());
        open(ActivityTab.All);
        assertEquals(2, rows());
        send("DELETE", session, "session", null, new com.zalvidex.util.AppPreferences(app).getSessionToken());

        // The spinner is switched on by hand, as a swipe would do, because onRefresh is called
        // directly.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) fragment.rootView.findViewById(R.id.container_content);
        swipe.setRefreshing(true);
        fragment.onRefresh();
        waitUntil("the splash screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        // A refused refresh must start SplashActivity.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The spinner must be switched off and the two notices kept. The list must also still have
        // exactly one scroll listener after the failed refresh.
        assertFalse(swipe.isRefreshing());
        assertEquals(2, fragment.adapter.getItemCount());
        assertEquals(1, scrollListeners(fragment.getRecyclerView()));
    }
}
