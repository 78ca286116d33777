/*
 * Drives the fragments that MainActivity hosts (feed, history, profile and notifications) under
 * Robolectric on a tall 360dp-wide screen against the test backend. Each test signs in, or joins
 * and then signs in, before openMain builds the activity. page finds pager fragments by their
 * switcher tags, openPlace clicks drawer children by DrawerItem ordinal, and menu opens a row's
 * popup and clicks one item. The Before method resets the tabs stored on the DrawerItem enum
 * constants. Assertions compare what the list shows, through Screens.text, with what the backend
 * returns.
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
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.RequestQueue;
import com.google.gson.JsonObject;
import com.zalvidex.BackendTestCase;
import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.R;
import com.zalvidex.action.ActivityTab;
import com.zalvidex.action.DrawerItem;
import com.zalvidex.action.MainTab;
import com.zalvidex.activity.BlockActivity;
import com.zalvidex.activity.CommentActivity;
import com.zalvidex.activity.HighlyThankedActivity;
import com.zalvidex.activity.MainActivity;
import com.zalvidex.activity.MyCommentsActivity;
import com.zalvidex.activity.PrivateConversationComposeActivity;
import com.zalvidex.activity.ProfileEditActivity;
import com.zalvidex.adapter.ConversationPagerAdapter;
import com.zalvidex.dialog.DeleteMessageDialog;
import com.zalvidex.dialog.ErrorDialogFragment;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.view.ViewState;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * What the feed, the profile and the activity list do while the main screen hosts them, against
 * the backend stand-in, signed in as the seeded member.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class MainHostedTest extends BackendTestCase {

    /**
     * A second account, joined by tests that need a member with no activity or someone else to
     * vote.
     */
    private static final String OTHER_PHONE = "15550100401";

    /**
     * Built on the application context, so it reads the session token and flags the activity
     * writes; send uses its session token.
     */
    private final AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
    private MainActivity main;

    /**
     * Enum constants are single instances per JVM, so a tab set in one test would otherwise carry
     * into the next.
     */
    @Before
    public void defaultTabs() {
        DrawerItem.COMMUNITY.setTab(MainTab.FEED);
        DrawerItem.ACTIVITY.setTab(ActivityTab.All);
    }

    private void openMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The cast is unchecked: a caller assigning to the wrong fragment type fails with
     * ClassCastException. Pages the pager has not created yet come back null.
     */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T page(int index) {
        return (T) main.getSupportFragmentManager().findFragmentByTag(
                ConversationPagerAdapter.makeSwitcherTag(main.getViewPager().getId(), index));
    }

    private RecyclerView feed() {
        MessagesFeedFragment feed = page(MainTab.FEED.ordinal());
        // Waiting for resumed and CONTENT means callers get a populated list. Several tests also
        // use this as the check that a navigation landed on the feed.
        waitUntil("the feed", () -> feed.isResumed() && feed.getContentState() == ViewState.CONTENT);
        return feed.getRecyclerView();
    }

    private ProfileFragment profile() {
        return (ProfileFragment) main.getSupportFragmentManager().findFragmentByTag(ProfileFragment.TAG);
    }

    /**
     * Relies on the drawer's children being in DrawerItem ordinal order. The idle call runs the
     * resulting fragment transaction.
     */
    private void openPlace(DrawerItem item) {
        ((ViewGroup) main.findViewById(R.id.activity_main_drawer_items)).getChildAt(item.ordinal()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void openProfile() {
        openPlace(DrawerItem.PROFILE);
        // EMPTY also counts as loaded, because a newly joined member's profile ends empty.
        waitUntil("the profile", () -> profile().contentState == ViewState.CONTENT || profile().contentState == ViewState.EMPTY);
    }

    /**
     * The row is found by its text. The menu item is looked up in the whole activity, since the
     * popup is not inside the row.
     */
    private void menu(RecyclerView list, String post, int button, int item) {
        row(list, post).findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses the positive button of the MaterialDialog inside the DialogFragment under tag; a
     * missing fragment throws.
     */
    private void confirm(String tag) {
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
        ((MaterialDialog) dialog.getDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    /**
     * Checked exceptions are rethrown as AssertionError so this can sit inside assertions. The
     * whole JSON text is returned, so contains checks match both content and urls.
     */
    private String feedOnStandIn() {
        try {
            return get("/api/conversations", "conversations").toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Creates a public post with the current session token and returns the response's Location
     * header, which the tests use as the post's url.
     */
    private String post(String content) throws Exception {
        JsonObject post = new JsonObject();
        post.addProperty("content", content);
        post.addProperty("is-public", true);
        return send("POST", "/api/conversations", "conversation-content", post, prefs.getSessionToken())
                .connection.getHeaderField("location");
    }

    // ---- the feed -------------------------------------------------------------------------------

    @Test
    public void refreshesThatTheServerRefusesKeepOneScrollListenerOnTheFeedAndTheHistory() throws Exception {
        String session = signIn(MEMBER_PHONE);
        openMain();
        feed();
        MessagesFeedFragment feed = page(MainTab.FEED.ordinal());
        ConversationHistoryFragment history = page(MainTab.HISTORY.ordinal());
        waitUntil("the history", () -> history.getViewState() == ViewState.CONTENT);
        // Ending the session on the server makes the following refreshes fail.
        send("DELETE", session, "session", null, prefs.getSessionToken());

        feed.onRefresh();
        history.onRefresh();
        waitUntil("both refused", () -> !feed.isLoading && !history.loading);
        // A refused refresh must leave exactly one scroll listener on each list, not add one per
        // attempt.
        assertEquals(1, scrollListeners(feed.getRecyclerView()));
        assertEquals(1, scrollListeners(history.getRecyclerView()));
    }

    @Test
    public void theMoreMenuHidesFlagsOrDeletesAFeedsPost() throws Exception {
        signIn(MEMBER_PHONE);
        String mine = post("Night shift tips, anyone?");
        openMain();
        RecyclerView list = feed();

        // Hiding removes a seeded post from both the list and the backend's feed.
        menu(list, "What is one thing", R.id.view_conversation_item_more, R.id.view_more_menu_hide_post);
        waitUntil("the hidden post gone", () -> !text(list).contains("What is one thing"));
        assertFalse(feedOnStandIn().contains("What is one thing"));

        // On someone else's post this item opens the flag dialog under ErrorDialogFragment.TAG.
        menu(list, "Tax season", R.id.view_conversation_item_more, R.id.view_more_menu_delete_flag);
        RadioGroup reasons = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag(ErrorDialogFragment.TAG))
                .getDialog().findViewById(R.id.dialog_flag_content);
        waitUntil("the reasons", () -> reasons.getChildCount() == 3);
        reasons.getChildAt(0).performClick();
        confirm(ErrorDialogFragment.TAG);
        waitUntil("the flagged post gone", () -> !text(list).contains("Tax season"));
        // Picking the first reason files a report ending in ": spam", so the first radio is the
        // spam reason.
        assertTrue(backend.reports().get(0).endsWith(": spam"));

        // On the member's own post the same item asks to delete instead, under
        // DeleteMessageDialog.TAG.
        menu(list, "Night shift tips", R.id.view_conversation_item_more, R.id.view_more_menu_delete_flag);
        confirm(DeleteMessageDialog.TAG);
        waitUntil("the deleted post gone", () -> !text(list).contains("Night shift tips"));
        assertFalse(feedOnStandIn().contains(mine));
        // An unrelated post must stay after all three removals.
        assertTrue(text(list).contains("on call every weekend"));
    }

    @Test
    public void theAuthorMenuWritesToTheAuthorOrBlocksThem() throws Exception {
        signIn(MEMBER_PHONE);
        openMain();
        RecyclerView list = feed();

        menu(list, "on call every weekend", R.id.view_conversation_item_author, R.id.view_author_menu_message);
        Intent message = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivateConversationComposeActivity.class.getName(), message.getComponent().getClassName());
        // The compose screen receives the author's job title as its "author" extra.
        assertEquals("Software Engineer", message.getStringExtra("author"));

        menu(list, "What is one thing", R.id.view_conversation_item_author, R.id.view_author_menu_block);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // Robolectric does not pass results between activities, so BlockActivity is built from the
        // captured intent, its button clicked, and its result code fed back to main by hand.
        BlockActivity block = Robolectric.buildActivity(BlockActivity.class, started.intent).setup().get();
        block.findViewById(R.id.fragment_block_block).performClick();
        shadowOf(main).receiveResult(started.intent, shadowOf(block).getResultCode(), null);
        waitUntil("the blocked author's post gone", () -> !text(list).contains("What is one thing"));
        assertFalse(feedOnStandIn().contains("What is one thing"));
        assertTrue(text(list).contains("on call every weekend"));
    }

    @Test
    public void aPostCommentedOnThePostScreenShowsItsNewCountInTheFeed() throws Exception {
        signIn(MEMBER_PHONE);
        prefs.setThanksTooltip(true);
        openMain();
        RecyclerView list = feed();
        // Tapping the card opens the post screen for a result, which carries the new comment count
        // back.
        row(list, "on call every weekend").findViewById(R.id.view_conversation_item_container).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        CommentActivity post = Robolectric.buildActivity(CommentActivity.class, opened.intent).setup().get();
        CommentFragment screen = (CommentFragment) post.getSupportFragmentManager().findFragmentByTag("CommentFragment");
        // The post starts with two comments, so three after sending proves the new one was stored.
        waitUntil("the comments", () -> screen.comments.size() == 2);
        screen.binding.commentInput.setText("Ask HR in writing");
        screen.binding.commentSend.performClick();
        waitUntil("the comment posted", () -> screen.comments.size() == 3);

        // Handing the post screen's result to main is what lets the feed update the card.
        shadowOf(main).receiveResult(opened.intent, shadowOf(post).getResultCode(), shadowOf(post).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The card's inside stays hidden here (only a device runs the shared element's way back),
        // so its count is read directly.
        TextView count = list.getChildAt(0).findViewById(R.id.view_conversation_item_button_title);
        // The count moved from the seeded 2 to 3 without reloading the feed.
        assertEquals("3 comments", count.getText().toString());
    }

    @Test
    public void theBannerCountsThePostsMovedToHistorySinceTheLastVisitAndATapDismissesIt() throws Exception {
        signIn(MEMBER_PHONE);
        // A one-element array is used because the listener lambda can only capture an effectively
        // final variable. The |= keeps the flag true once any /api/archive request has finished.
        boolean[] counted = new boolean[1];
        BetterCompanyApplication.getInstance().getRequestQueue().addRequestFinishedListener(
                (RequestQueue.RequestFinishedListener<Object>) r -> counted[0] |= r.getUrl().contains("/api/archive"));
        openMain();
        RecyclerView list = feed();
        waitUntil("the archive count", () -> counted[0]);
        // Never visited: nothing has moved since.
        assertFalse(text(list).contains("new post"));

        // A last visit ten hours back: 10 × 3,600,000 ms = 36,000,000 ms before now. The seeded
        // data is expected to move exactly one post to history within that window.
        long lastVisit = System.currentTimeMillis() - 10 * 3_600_000L;
        prefs.setHomeHistoryViewed(lastVisit);
        ((MessagesFeedFragment) page(MainTab.FEED.ordinal())).onRefresh();
        waitUntil("the banner", () -> text(list).startsWith("1 new post\n"));
        row(list, "1 new post").findViewById(R.id.fragment_conversations_feed_item_header_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(text(list).contains("new post"));
        // Tapping the banner records a visit time later than the one set above.
        assertTrue(prefs.getHomeHistoryViewed() > lastVisit);
    }

    // ---- the profile ----------------------------------------------------------------------------

    @Test
    public void theTooltipShowsOnTheFirstVisitOnly() throws Exception {
        signIn(MEMBER_PHONE);
        openMain();
        openProfile();
        View overlay = main.findViewById(R.id.fragment_profile_tooltip_overlay);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // Tapping the overlay hides it for this visit.
        overlay.performClick();
        assertEquals(View.GONE, overlay.getVisibility());

        openPlace(DrawerItem.COMMUNITY);
        openProfile();
        // After leaving and returning, the overlay stays gone, so it only shows on the first
        // visit.
        assertEquals(View.GONE, main.findViewById(R.id.fragment_profile_tooltip_overlay).getVisibility());
    }

    @Test
    public void anEditedProfileShowsItsNewTitleHereAndInTheDrawer() throws Exception {
        signIn(MEMBER_PHONE);
        openMain();
        openProfile();
        waitUntil("the dashboard", () -> profile().dashboard != null);

        main.findViewById(R.id.fragment_profile_role_edit).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ProfileEditActivity.class.getName(), edit.intent.getComponent().getClassName());
        // The title is stored before the result is delivered, doing what a save on the edit screen
        // would, since that screen never runs here.
        prefs.setTitle("Teacher");
        shadowOf(main).receiveResult(edit.intent, Activity.RESULT_OK, new Intent());

        // Both the profile and the drawer reread the title once the edit returns RESULT_OK.
        assertEquals("Teacher", profile().binding.role.getText().toString());
        assertEquals("Teacher", ((TextView) main.findViewById(R.id.activity_main_drawer_title)).getText().toString());
    }

    @Test
    public void anEmptyProfileAndMyCommentsLetsGoLeadToTheFeed() throws Exception {
        // A freshly joined member has no posts or comments, which gives the empty profile.
        join(OTHER_PHONE);
        signIn(OTHER_PHONE);
        openMain();
        openProfile();
        assertEquals(ViewState.EMPTY, profile().contentState);

        main.findViewById(R.id.fragment_profile_empty_go).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        feed();

        openProfile();
        main.findViewById(R.id.fragment_profile_comments).performClick();
        ShadowActivity.IntentForResult comments = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MyCommentsActivity.class.getName(), comments.intent.getComponent().getClassName());
        // RESULT_OK coming back from My comments sends main to the feed.
        shadowOf(main).receiveResult(comments.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        feed();
    }

    // ---- becoming highly thanked, the activity list -----------------------------------------------

    @Test
    public void theHighlyThankedNoticeAndTheProfilesBadgeOpenTheCelebration() throws Exception {
        signIn(MEMBER_PHONE);
        String other = join(OTHER_PHONE);
        JsonObject vote = new JsonObject();
        vote.addProperty("vote", "thanks");
        // Twenty-two posts by the member each get a thanks vote from the other account, enough for
        // the highly-thanked notice this test expects.
        for (int i = 0; i < 22; i++) {
            send("POST", post("Post " + i), "vote", vote, other);
        }
        openMain();
        openPlace(DrawerItem.ACTIVITY);
        NotificationFragment all = page(ActivityTab.All.ordinal());
        waitUntil("the notices", () -> all.adapter != null && !all.notifications.isEmpty());
        // The newest notice, at index 0, must be the highly-thanked change.
        assertEquals("account-highly-thanked-changed", all.notifications.get(0).getKind());

        all.getRecyclerView().getChildAt(0).performClick();
        assertEquals(HighlyThankedActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Idling lets the profile replace the activity list after the notice click.
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil("the profile", () -> profile() != null && profile().dashboard != null && profile().contentState == ViewState.CONTENT);
        // The drawer's highly-thanked badge shows once the member has become highly thanked.
        assertEquals(View.VISIBLE, main.findViewById(R.id.activity_main_drawer_highly_thanked).getVisibility());

        main.findViewById(R.id.fragment_profile_highly_thanked_container).performClick();
        assertEquals(HighlyThankedActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutNoticesTheAllAndCommentsPlaceholdersLeadToTheFeed() throws Exception {
        signIn(MEMBER_PHONE);
        openMain();
        // Both tabs must show a single placeholder row when there are no notices, and a tap on it
        // must reach the feed.
        for (ActivityTab tab : new ActivityTab[] {ActivityTab.All, ActivityTab.COMMENTS}) {
            DrawerItem.ACTIVITY.setTab(tab);
            openPlace(DrawerItem.ACTIVITY);
            NotificationFragment notices = page(tab.ordinal());
            // A single child with the adapter set means only the placeholder is shown.
            waitUntil("the placeholder", () -> notices.adapter != null && notices.getRecyclerView().getChildCount() == 1);
            notices.getRecyclerView().getChildAt(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            feed();
        }
    }
}
