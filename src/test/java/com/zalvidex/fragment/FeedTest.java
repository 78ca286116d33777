/*
 * Exercises the rating card in the community feed. MainActivity is opened signed in, and the feed
 * fragment is found by the pager's switcher tag for MainTab.FEED. Five stars on the card open
 * RateDialog, and closing it with the negative button must set the rating as done in
 * AppPreferences. One test checks that the card stays gone after a refresh. The other recreates
 * the activity while the dialog is open and checks that it is still there to close.
 */
package com.zalvidex.fragment;

import static com.zalvidex.fragment.Screens.row;
import static com.zalvidex.fragment.Screens.text;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalvidex.BackendTestCase;
import com.zalvidex.R;
import com.zalvidex.action.MainTab;
import com.zalvidex.activity.MainActivity;
import com.zalvidex.adapter.ConversationPagerAdapter;
import com.zalvidex.dialog.RateDialog;
import com.zalvidex.util.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The rating card in the community feed, against the stand-in.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class FeedTest extends BackendTestCase {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private MessagesFeedFragment feed;
    /**
     * The application-level preferences, used both to turn the card on and to read the done flag.
     */
    private AppPreferences prefs;

    @Before
    public void signInMember() throws Exception {
        signIn(MEMBER_PHONE);
        prefs = new AppPreferences(RuntimeEnvironment.getApplication());
    }

    private void openFeed(String first) {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        findFeed();
        waitUntil("posts shown", () -> shown().contains(first));
    }

    private void findFeed() {
        activity = controller.get();
        // The tag is built from the pager's id and the FEED tab's ordinal. It must be looked up
        // again after recreate, because the id and fragment then belong to the new activity.
        feed = (MessagesFeedFragment) activity.getSupportFragmentManager().findFragmentByTag(
                ConversationPagerAdapter.makeSwitcherTag(activity.getViewPager().getId(), MainTab.FEED.ordinal()));
    }

    private String shown() {
        // The recycler is null before the fragment's view exists. An empty string keeps waitUntil
        // polling instead of throwing.
        return feed.getRecyclerView() == null ? "" : text(feed.getRecyclerView());
    }

    /** Five stars on the feed's rating card, which opens the rating dialog. */
    private void rateFiveStars() {
        // This flag must be set before the feed opens so that the card is part of the first load.
        prefs.setRateRemarkShow(true);
        openFeed("on call every weekend");
        row(feed.getRecyclerView(), "Rate it").findViewById(R.id.fragment_conversations_feed_rate_five).performClick();
        // Advancing the main looper's clock by a second runs work posted with a delay of up to
        // that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * NEGATIVE closes the dialog. The idle after the click lets its handlers run before the caller
     * checks the preferences.
     */
    private void closeRating() {
        DialogFragment rate = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(RateDialog.TAG);
        ((MaterialDialog) rate.getDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRatingFromTheCardIsRecordedAsDone() throws Exception {
        rateFiveStars();
        closeRating();

        assertTrue(prefs.isRateDone());
        assertFalse(shown().contains("Rate it"));
        // onRefresh reloads the feed, and waiting for isLoading to drop ensures the list checked
        // next is the reloaded one.
        feed.onRefresh();
        waitUntil("feed reloaded", () -> !feed.isLoading);
        assertFalse(shown().contains("Rate it"));
    }

    @Test
    public void turningTheScreenKeepsTheRatingOpen() throws Exception {
        rateFiveStars();

        // recreate replaces the activity while the dialog is still open.
        controller.recreate();
        findFeed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Not done yet: only closing the dialog records the rating, so recreation alone must not.
        assertFalse(prefs.isRateDone());
        closeRating();
        assertTrue(prefs.isRateDone());
    }
}
