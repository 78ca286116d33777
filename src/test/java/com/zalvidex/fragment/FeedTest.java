package com.zalvidex.fragment;

import static com.zalvidex.fragment.Screens.row;
import static com.zalvidex.fragment.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.zalvidex.BackendTestCase;
import com.zalvidex.R;
import com.zalvidex.activity.MainActivity;
import com.zalvidex.dialog.RateDialog;
import com.zalvidex.entity.ConversationDetailEntity;
import com.zalvidex.util.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The community feed against the stand-in. It is hosted in the main screen's skeleton until that
 * screen is written; nothing here needs more of it than its type.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class FeedTest extends BackendTestCase {

    private MainActivity activity;
    private MessagesFeedFragment feed;
    private AppPreferences prefs;

    @Before
    public void signInMember() throws Exception {
        signIn(MEMBER_PHONE);
        prefs = new AppPreferences(RuntimeEnvironment.getApplication());
    }

    private void openFeed(String first) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        feed = MessagesFeedFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        waitUntil("posts shown", () -> shown().contains(first));
    }

    private String shown() {
        return feed.getRecyclerView() == null ? "" : text(feed.getRecyclerView());
    }

    private void post(String content) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("content", content);
        body.addProperty("is-public", true);
        send("POST", "/api/conversations", "conversation-content", body, prefs.getSessionToken());
    }

    private int posts() {
        int count = 0;
        for (Object item : feed.items) {
            count += item instanceof ConversationDetailEntity ? 1 : 0;
        }
        return count;
    }

    @Test
    public void theFeedShowsThePostsAndLoadsTheNextPageAtItsEnd() throws Exception {
        for (int i = 1; i <= 20; i++) {
            post("Question number " + i + " of the day");
        }
        openFeed("Question number 20");
        assertEquals(20, posts());

        feed.getRecyclerView().scrollToPosition(feed.adapter.getItemCount() - 1);
        waitUntil("next page", () -> posts() == 23);
        feed.getRecyclerView().scrollToPosition(feed.adapter.getItemCount() - 1);
        waitUntil("last post shown", () -> shown().contains("Tax season starts soon"));
    }

    @Test
    public void pullingToRefreshShowsANewPost() throws Exception {
        openFeed("on call every weekend");
        post("Who else is on the early shift tomorrow?");

        feed.onRefresh();
        waitUntil("new post shown", () -> shown().contains("early shift tomorrow"));
    }

    @Test
    public void aRatingFromTheCardIsRecordedAsDone() throws Exception {
        prefs.setRateRemarkShow(true);
        openFeed("on call every weekend");
        row(feed.getRecyclerView(), "Rate it").findViewById(R.id.fragment_conversations_feed_rate_five).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        DialogFragment rate = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(RateDialog.TAG);
        ((MaterialDialog) rate.getDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(prefs.isRateDone());
        assertFalse(shown().contains("Rate it"));
        feed.onRefresh();
        waitUntil("feed reloaded", () -> !feed.isLoading);
        assertFalse(shown().contains("Rate it"));
    }
}
