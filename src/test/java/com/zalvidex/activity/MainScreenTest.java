package com.zalvidex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalvidex.BackendTestCase;
import com.zalvidex.R;
import com.zalvidex.action.ActivityTab;
import com.zalvidex.action.DrawerItem;
import com.zalvidex.action.MainTab;
import com.zalvidex.adapter.ActivityPagerAdapter;
import com.zalvidex.adapter.ConversationPagerAdapter;
import com.zalvidex.dialog.ErrorDialogFragment;
import com.zalvidex.fragment.ConversationHistoryFragment;
import com.zalvidex.fragment.MessagesFeedFragment;
import com.zalvidex.fragment.NotificationFragment;
import com.zalvidex.fragment.PrivateConversationsFragment;
import com.zalvidex.fragment.ProfileFragment;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.view.ViewState;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;


/**
 * The main screen and the pages it hosts, against the backend stand-in, signed in as
 * the seeded member. The screen is tall enough for a whole page of posts.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class MainScreenTest extends BackendTestCase {

    /**
     * join signs this second member up and returns the session token used to post, comment and
     * thank as someone other than the signed-in member.
     */
    private static final String OTHER_PHONE = "15550100102";

    /**
     * Used to read and write AppPreferences around the screen under test.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by openMain; every helper below reads the screen through it, so a test must open the
     * screen first.
     */
    private MainActivity main;

    /** The places keep their tab for the whole process; each test starts on the defaults. */
    @Before
    public void defaultTabs() {
        // Without this reset, a tab chosen in one test would be where the next test opens. For
        // example, eachTabShowsItsPage leaves COMMUNITY on HISTORY.
        DrawerItem.COMMUNITY.setTab(MainTab.FEED);
        DrawerItem.ACTIVITY.setTab(ActivityTab.All);
    }

    /**
     * setup takes the activity through create, start and resume; tests that pass null leave
     * Robolectric to make a plain intent.
     */
    private void openMain(Intent intent) {
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T page(int index) {
        // The adapter tags each page from the pager's id and the page index, so this returns the
        // page at that index once it exists, else null. A wrong type surfaces as a
        // ClassCastException where the caller assigns the result.
        return (T) main.getSupportFragmentManager().findFragmentByTag(
                ConversationPagerAdapter.makeSwitcherTag(main.getViewPager().getId(), index));
    }

    private MessagesFeedFragment feed() {
        MessagesFeedFragment feed = page(MainTab.FEED.ordinal());
        // A page can exist before its posts arrive, so callers get the feed only once its content
        // state is CONTENT.
        waitUntil("the feed", () -> feed.getContentState() == ViewState.CONTENT);
        return feed;
    }

    private View drawerRow(DrawerItem item) {
        // Drawer rows are the container's children in DrawerItem order, so an item's ordinal is
        // its row index.
        return ((ViewGroup) main.findViewById(R.id.activity_main_drawer_items)).getChildAt(item.ordinal());
    }

    private void openPlace(DrawerItem item) {
        drawerRow(item).performClick();
        waitUntil(item + " shown", () -> {
            // While a pager is shown its current page is checked; profile and private messages
            // have no pager, so the fragment under their own tag is checked instead. The place
            // counts as shown only when that fragment is resumed and its view is on screen.
            Fragment shown = main.getViewPager() != null ? page(main.getViewPager().getCurrentItem())
                    : place(item == DrawerItem.PROFILE ? ProfileFragment.TAG : PrivateConversationsFragment.TAG);
            return shown != null && shown.isResumed() && shown.getView().isShown();
        });
    }

    /**
     * The tab views sit in the sliding tabs' first child strip. The index picks the tab there, and
     * the method then waits until the page at the same index exists and is resumed.
     */
    private void openTab(int index) {
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.activity_main_sliding_tabs)).getChildAt(0))
                .getChildAt(index).performClick();
        waitUntil("tab " + index, () -> page(index) != null && page(index).isResumed());
    }

    /**
     * Finds a place shown outside the pager by its tag; the result is null until that place has
     * been opened.
     */
    private <T extends Fragment> T place(String tag) {
        @SuppressWarnings("unchecked")
        T fragment = (T) main.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment;
    }

    private boolean shows(int id) {
        // The id must be in the current layout, or findViewById returns null and this throws.
        return main.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Walks the tree depth-first in child order: each visible TextView adds its text and a
     * newline, and a hidden view hides its whole subtree. For example, a visible row with a
     * visible "Hi" label and a gone "3" badge yields "Hi\n".
     */
    private String shown(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * Returns the first laid-out child whose visible text contains the string. Only the rows the
     * RecyclerView currently holds as children are searched, not every adapter item.
     */
    private View rowShowing(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shown(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private String countOf(DrawerItem item) {
        TextView count = (TextView) drawerRow(item).findViewById(R.id.view_drawer_item_count);
        // A hidden count reads as "", the same as having no count, so tests assert an empty string
        // for both.
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    private boolean dotOf(DrawerItem item) {
        return drawerRow(item).findViewById(R.id.view_drawer_item_dot).getVisibility() == View.VISIBLE;
    }

    /** The retry dialog a page showed (the error dialog that reports back to it). */
    private boolean retryDialogFor(Fragment page) {
        // Compares the target by identity, so a dialog raised for another page never counts.
        return main.getSupportFragmentManager().getFragments().stream().anyMatch(
                f -> f instanceof ErrorDialogFragment && ((DialogFragment) f).getTargetFragment() == page);
    }

    /** The member's own post in the seed (moved to the history). */
    private JsonObject myPost() throws Exception {
        for (JsonElement e : get("/api/conversations?filter=public&archive=true", "conversations").getAsJsonArray("conversations")) {
            if (e.getAsJsonObject().getAsJsonObject("initiator").get("is-user").getAsBoolean()) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no post of the member");
    }

    /** Starts the app from the launcher and opens the main screen the splash goes on to. */
    private void startFromLauncher() {
        // The splash is built without an intent and starts the next screen itself. That started
        // intent is taken off the queue and used to open the main screen, as a launch from the
        // launcher would.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil("the main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        openMain(shadowOf(splash).getNextStartedActivity());
    }

    /** Another member comments on and thanks the member's post; their session token. */
    private String othersCommentAndThankMyPost() throws Exception {
        // The comment goes to the post's remarks-url and the thanks vote to its conversation-url,
        // both signed with the other member's token. That gives the member two new notices: one
        // comment and one thank.
        JsonObject post = myPost();
        String other = join(OTHER_PHONE);
        JsonObject comment = new JsonObject();
        comment.addProperty("content", "Nights are the hardest part");
        send("POST", post.get("remarks-url").getAsString(), "remark-content", comment, other);
        JsonObject vote = new JsonObject();
        vote.addProperty("vote", "thanks");
        send("POST", post.get("conversation-url").getAsString(), "vote", vote, other);
        return other;
    }

    /**
     * Reads the newest public post first, so the check doesn't rest on seed text. The feed must
     * show that post, with the compose button shown and the sort control hidden.
     */
    @Test
    public void opensOnTheCommunityFeedWithTheStandInsPosts() throws Exception {
        signIn(MEMBER_PHONE);
        JsonObject newest = get("/api/conversations?filter=public", "conversations")
                .getAsJsonArray("conversations").get(0).getAsJsonObject();
        openMain(null);

        String feed = shown(feed().getRecyclerView());
        assertEquals("Home", main.getSupportActionBar().getTitle());
        assertTrue(feed, feed.contains(newest.get("content").getAsString()));
        assertTrue(shows(R.id.activity_main_fab_image));
        assertFalse(shows(R.id.activity_main_sliding_tabs_filter));
    }

    /**
     * Profile and private messages replace the pager entirely, so getViewPager is null there. Each
     * switch leaves the previous place's fragment detached, which is why returning to COMMUNITY
     * finds the very same feed instance.
     */
    @Test
    public void eachPlaceOfTheDrawerShowsItsScreen() throws Exception {
        signIn(MEMBER_PHONE);
        openMain(null);
        MessagesFeedFragment feed = feed();

        openPlace(DrawerItem.PROFILE);
        ProfileFragment profile = place(ProfileFragment.TAG);
        assertTrue(profile.getView().isShown());
        // The feed is detached rather than gone, so the later assertSame can hold.
        assertTrue(feed.isDetached());
        assertNull(main.getViewPager());
        assertEquals("Profile", main.getSupportActionBar().getTitle());
        assertFalse(shows(R.id.activity_main_fab_image));

        openPlace(DrawerItem.PRIVATE_MESSAGE);
        PrivateConversationsFragment messages = place(PrivateConversationsFragment.TAG);
        assertTrue(messages.getView().isShown());
        assertTrue(profile.isDetached());
        assertTrue(shows(R.id.activity_main_fab_image));

        openPlace(DrawerItem.ACTIVITY);
        assertTrue(main.getViewPager().getAdapter() instanceof ActivityPagerAdapter);
        NotificationFragment all = page(0);
        assertEquals(ActivityTab.All, all.getArguments().getSerializable("argument_tab"));
        assertTrue(all.getView().isShown());
        assertTrue(messages.isDetached());

        openPlace(DrawerItem.COMMUNITY);
        assertSame(feed, page(MainTab.FEED.ordinal()));
        assertTrue(feed.getView().isShown());
        assertTrue(all.isDetached());
    }

    /**
     * Each tab choice is written back to its DrawerItem, so coming back to COMMUNITY reopens the
     * history tab rather than the feed. The sort control shows only on the history tab.
     */
    @Test
    public void eachTabShowsItsPage() throws Exception {
        signIn(MEMBER_PHONE);
        openMain(null);
        feed();

        openTab(MainTab.HISTORY.ordinal());
        ConversationHistoryFragment history = page(MainTab.HISTORY.ordinal());
        waitUntil("the history", () -> history.getViewState() == ViewState.CONTENT);
        assertTrue(shown(history.getRecyclerView()), shown(history.getRecyclerView()).contains(myPost().get("content").getAsString()));
        assertTrue(shows(R.id.activity_main_sliding_tabs_filter));
        assertEquals(MainTab.HISTORY, DrawerItem.COMMUNITY.getTab());

        openPlace(DrawerItem.ACTIVITY);
        // Each ActivityTab's ordinal is its page index, and each page gets its tab in the
        // argument_tab argument.
        for (ActivityTab tab : ActivityTab.values()) {
            openTab(tab.ordinal());
            NotificationFragment notices = page(tab.ordinal());
            assertEquals(tab, notices.getArguments().getSerializable("argument_tab"));
            assertTrue(notices.getView().isShown());
            assertEquals(tab, DrawerItem.ACTIVITY.getTab());
        }

        openPlace(DrawerItem.COMMUNITY);
        assertEquals(MainTab.HISTORY.ordinal(), main.getViewPager().getCurrentItem());
    }

    /**
     * The two notices from othersCommentAndThankMyPost make the activity count "2" and give the
     * profile a dot. The history tab's marker is found by the id 10000 plus the tab's ordinal.
     * Opening the activity place clears its count and the toolbar dot.
     */
    @Test
    public void newNoticesShowAsDotsAndCountsUntilTheirPlaceIsOpened() throws Exception {
        signIn(MEMBER_PHONE);
        othersCommentAndThankMyPost();
        startFromLauncher();

        assertEquals("2", countOf(DrawerItem.ACTIVITY));
        assertTrue(dotOf(DrawerItem.PROFILE));
        assertEquals("", countOf(DrawerItem.PRIVATE_MESSAGE));
        assertTrue(shows(R.id.activity_main_toolbar_dot));
        assertTrue(main.findViewById(10000 + MainTab.HISTORY.ordinal()).getVisibility() == View.VISIBLE);

        openPlace(DrawerItem.ACTIVITY);
        assertEquals("", countOf(DrawerItem.ACTIVITY));
        assertFalse(shows(R.id.activity_main_toolbar_dot));
    }

    @Test
    public void aPushRaisesTheCountsOnTheOpenScreen() throws Exception {
        signIn(MEMBER_PHONE);
        startFromLauncher();
        waitUntil("this install's push token", () -> FirebaseInstanceId.getInstance().getToken()
                .equals(backend.pushToken(MEMBER_PHONE)));

        JsonObject comment = new JsonObject();
        comment.addProperty("content", "Nights are the hardest part");
        send("POST", myPost().get("remarks-url").getAsString(), "remark-content", comment, join(OTHER_PHONE));
        push(MEMBER_PHONE);
        waitUntil("the new count", () -> countOf(DrawerItem.ACTIVITY).equals("1"));
        assertTrue(dotOf(DrawerItem.PROFILE));
        assertTrue(shows(R.id.activity_main_toolbar_dot));
    }

    /**
     * Opening activity and profile marks their notices seen, and that survives a new start from
     * the launcher. So the third start counts only the one comment posted after them.
     */
    @Test
    public void aLaterStartCountsOnlyTheNoticesThatCameSince() throws Exception {
        signIn(MEMBER_PHONE);
        String other = othersCommentAndThankMyPost();
        startFromLauncher();
        openPlace(DrawerItem.ACTIVITY);
        openPlace(DrawerItem.PROFILE);

        startFromLauncher();
        assertEquals("", countOf(DrawerItem.ACTIVITY));
        assertFalse(dotOf(DrawerItem.PROFILE));

        JsonObject comment = new JsonObject();
        comment.addProperty("content", "And the weekends");
        send("POST", myPost().get("remarks-url").getAsString(), "remark-content", comment, other);
        startFromLauncher();
        assertEquals("1", countOf(DrawerItem.ACTIVITY));
    }

    /**
     * With the network off, each place shows a retry dialog aimed at it. The feed ends EMPTY, the
     * activity list holds exactly one item, and the profile shows its empty view.
     */
    @Test
    public void offlineEachPlaceShowsItsRetryDialogAndEmptyState() throws Exception {
        signIn(MEMBER_PHONE);
        setOnline(false);
        openMain(null);

        MessagesFeedFragment feed = page(MainTab.FEED.ordinal());
        waitUntil("the feed's retry", () -> retryDialogFor(feed));
        assertEquals(ViewState.EMPTY, feed.getContentState());

        openPlace(DrawerItem.ACTIVITY);
        NotificationFragment all = page(0);
        waitUntil("the activity's retry", () -> retryDialogFor(all));
        assertEquals(1, all.getRecyclerView().getAdapter().getItemCount());

        openPlace(DrawerItem.PROFILE);
        waitUntil("the profile's retry", () -> retryDialogFor(place(ProfileFragment.TAG)));
        assertTrue(shows(R.id.fragment_profile_empty));

        openPlace(DrawerItem.PRIVATE_MESSAGE);
        waitUntil("the private messages' retry", () -> retryDialogFor(place(PrivateConversationsFragment.TAG)));
    }

    /**
     * What the compose button opens depends on the place. On the feed it opens
     * NewConversationActivity with argument_fab true; in private messages it opens the message
     * composer with no extras.
     */
    @Test
    public void theComposeButtonAndTheMenuOpenTheirScreens() throws Exception {
        signIn(MEMBER_PHONE);
        openMain(null);
        ShadowActivity screen = shadowOf(main);

        main.findViewById(R.id.activity_main_fab_image).performClick();
        Intent post = screen.getNextStartedActivity();
        assertEquals(NewConversationActivity.class.getName(), post.getComponent().getClassName());
        assertTrue(post.getBooleanExtra("argument_fab", false));

        openPlace(DrawerItem.PRIVATE_MESSAGE);
        main.findViewById(R.id.activity_main_fab_image).performClick();
        Intent message = screen.getNextStartedActivity();
        assertEquals(PrivateConversationComposeActivity.class.getName(), message.getComponent().getClassName());
        assertNull(message.getExtras());

        screen.clickMenuItem(R.id.menu_settings);
        assertEquals(SettingsActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
        screen.clickMenuItem(R.id.menu_invite);
        assertEquals(InviteActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Back closes the sort menu first, then the more menu, and only a back with nothing open
     * finishes the activity.
     */
    @Test
    public void backClosesTheSortAndMoreMenusBeforeLeaving() throws Exception {
        signIn(MEMBER_PHONE);
        openMain(null);
        openTab(MainTab.HISTORY.ordinal());

        main.findViewById(R.id.activity_main_sliding_tabs_filter).performClick();
        assertTrue(shows(R.id.view_filter_menu));
        // Placed on the screen from its first opening.
        shadowOf(Looper.getMainLooper()).idle();
        View box = main.findViewById(R.id.view_filter_menu_container);
        // The menu box must start at a positive x and end within the menu's width; this is checked
        // after idling so that layout has run.
        assertTrue(box.getX() > 0 && box.getX() + box.getWidth() <= main.findViewById(R.id.view_filter_menu).getWidth());
        main.onBackPressed();
        assertFalse(shows(R.id.view_filter_menu));

        openTab(MainTab.FEED.ordinal());
        RecyclerView list = feed().getRecyclerView();
        // Child 1 is used for the more button, so the feed must have at least two laid-out rows.
        list.getChildAt(1).findViewById(R.id.view_conversation_item_more).performClick();
        assertTrue(shows(R.id.view_more_menu));
        main.onBackPressed();
        assertFalse(shows(R.id.view_more_menu));
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Collapsing the app bar without animation disables pull-to-refresh on the feed's content
     * container, and expanding it enables it again.
     */
    @Test
    public void pullToRefreshPausesWhileTheBarsAreScrolledAway() throws Exception {
        signIn(MEMBER_PHONE);
        openMain(null);
        View pull = feed().getView().findViewById(R.id.container_content);
        AppBarLayout bars = (AppBarLayout) main.findViewById(R.id.activity_main_appbar);

        bars.setExpanded(false, false);
        waitUntil("pull paused", () -> !pull.isEnabled());
        bars.setExpanded(true, false);
        waitUntil("pull back", pull::isEnabled);
    }

    /**
     * A stored invite post id makes the screen open CommentActivity with that id. The stored value
     * is then cleared, so a later opening of the main screen won't open the post again.
     */
    @Test
    public void aPostNamedByAnInviteLinkOpensOnce() throws Exception {
        signIn(MEMBER_PHONE);
        new AppPreferences(context).setBranchCnv("42");
        openMain(null);

        Intent post = shadowOf(main).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("42", post.getStringExtra("argument_branch_cnv"));
        assertNull(new AppPreferences(context).getBranchCnv());
    }

    // ---- the pages it hosts ---------------------------------------------------------------------

    @Test
    public void theFeedPagesAndRefreshes() throws Exception {
        // Twenty-five extra posts from the other member push the seed's own posts past the first
        // page. Scrolling to the last item until a seed post's text appears shows that the next
        // page loaded. A post made afterwards appears only after onRefresh.
        String other = join(OTHER_PHONE);
        for (int i = 1; i <= 25; i++) {
            JsonObject post = new JsonObject();
            post.addProperty("content", "Post number " + i);
            post.addProperty("is-public", true);
            send("POST", "/api/conversations", "conversation-content", post, other);
        }
        signIn(MEMBER_PHONE);
        openMain(null);
        RecyclerView list = feed().getRecyclerView();

        waitUntil("the next page at the bottom", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return shown(list).contains("Tax season starts soon");
        });

        JsonObject post = new JsonObject();
        post.addProperty("content", "A fresh post");
        post.addProperty("is-public", true);
        send("POST", "/api/conversations", "conversation-content", post, other);
        list.scrollToPosition(0);
        ((MessagesFeedFragment) page(MainTab.FEED.ordinal())).onRefresh();
        waitUntil("the fresh post", () -> shown(list).contains("A fresh post"));
    }

    /**
     * The feed opens the post for a result with request code 71. A result that flags the post
     * removed, with its conversation-url, drops that row from the list.
     */
    @Test
    public void aPostOpenedFromTheFeedComesBackToIt() throws Exception {
        signIn(MEMBER_PHONE);
        JsonObject newest = get("/api/conversations?filter=public", "conversations")
                .getAsJsonArray("conversations").get(0).getAsJsonObject();
        openMain(null);
        RecyclerView list = feed().getRecyclerView();

        rowShowing(list, newest.get("content").getAsString()).findViewById(R.id.view_conversation_item_container).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(71, opened.requestCode);
        shadowOf(main).receiveResult(opened.intent, Activity.RESULT_OK, new Intent()
                .putExtra("argument_conversation_removed", true)
                .putExtra("argument_conversation_url", newest.get("conversation-url").getAsString()));
        waitUntil("the post gone", () -> !shown(list).contains(newest.get("content").getAsString()));
    }

    /**
     * Takes the second post of the thanked-sorted archive and comments on it as the member. The
     * default order must list the member's own post before it, and Recent must list it after.
     * Choosing Recent also retitles the filter.
     */
    @Test
    public void theHistorySortsByPopularOrRecent() throws Exception {
        signIn(MEMBER_PHONE);
        JsonObject older = get("/api/conversations?filter=public&archive=true&sort=thanked", "conversations")
                .getAsJsonArray("conversations").get(1).getAsJsonObject();
        JsonObject comment = new JsonObject();
        comment.addProperty("content", "Ask with numbers");
        send("POST", older.get("remarks-url").getAsString(), "remark-content", comment,
                new AppPreferences(context).getSessionToken());
        String olderText = older.get("content").getAsString();
        openMain(null);
        openTab(MainTab.HISTORY.ordinal());
        ConversationHistoryFragment history = page(MainTab.HISTORY.ordinal());
        waitUntil("the history", () -> history.getViewState() == ViewState.CONTENT);
        String mine = myPost().get("content").getAsString();
        String popular = shown(history.getRecyclerView());
        // indexOf is -1 for a missing text, so this also needs the older post's text to be
        // present.
        assertTrue(popular, popular.indexOf(mine) < popular.indexOf(olderText));
        // Seen now: the feed's banner counts the posts moved to the history after this.
        assertTrue(new AppPreferences(context).getHomeHistoryViewed() > 0);

        main.findViewById(R.id.activity_main_sliding_tabs_filter).performClick();
        main.findViewById(R.id.view_filter_menu_recent).performClick();
        waitUntil("recent first", () -> shown(history.getRecyclerView()).indexOf(olderText) >= 0
                && shown(history.getRecyclerView()).indexOf(olderText) < shown(history.getRecyclerView()).indexOf(mine));
        assertEquals("Recent", ((TextView) main.findViewById(R.id.activity_main_sliding_tabs_filter_title)).getText().toString());
    }

    /**
     * Each activity tab filters by kind: All lists both notices, Thanks only the thank, and
     * Comments only the comment.
     */
    @Test
    public void theActivityTabsListTheirNotices() throws Exception {
        signIn(MEMBER_PHONE);
        othersCommentAndThankMyPost();
        openMain(null);
        openPlace(DrawerItem.ACTIVITY);
        String comment = "Oh, a Teacher commented on your post.", thanks = "Oh, a Teacher thanked your post.";

        NotificationFragment all = page(ActivityTab.All.ordinal());
        waitUntil("all", () -> shown(all.getRecyclerView()).contains(comment) && shown(all.getRecyclerView()).contains(thanks));
        openTab(ActivityTab.THANKS.ordinal());
        NotificationFragment thanked = page(ActivityTab.THANKS.ordinal());
        waitUntil("thanks", () -> shown(thanked.getRecyclerView()).contains(thanks));
        assertFalse(shown(thanked.getRecyclerView()).contains(comment));
        openTab(ActivityTab.COMMENTS.ordinal());
        NotificationFragment comments = page(ActivityTab.COMMENTS.ordinal());
        waitUntil("comments", () -> shown(comments.getRecyclerView()).contains(comment));
        assertFalse(shown(comments.getRecyclerView()).contains(thanks));
    }

    /**
     * The profile shows the dashboard's post, comment and thanks counts, with the thanks count
     * inside a longer text. The drawer repeats the post and thanks counts and shows the seeded
     * member's title.
     */
    @Test
    public void theProfileShowsTheDashboardsCountsHereAndInTheDrawer() throws Exception {
        signIn(MEMBER_PHONE);
        othersCommentAndThankMyPost();
        JsonObject dashboard = get("/api/dashboard", "dashboard");
        openMain(null);
        openPlace(DrawerItem.PROFILE);

        String posts = dashboard.get("conversation-count").getAsString();
        waitUntil("the counts", () -> posts.equals(((TextView) main.findViewById(R.id.fragment_profile_posts_count)).getText().toString()));
        assertEquals(dashboard.get("remark-count").getAsString(),
                ((TextView) main.findViewById(R.id.fragment_profile_comments_count)).getText().toString());
        String thanks = dashboard.getAsJsonObject("thanks").getAsJsonObject("overall").get("count").getAsString();
        assertTrue(((TextView) main.findViewById(R.id.fragment_profile_thanks_count)).getText().toString().contains(thanks));
        assertEquals(posts, ((TextView) main.findViewById(R.id.activity_main_drawer_posts)).getText().toString());
        assertEquals(thanks, ((TextView) main.findViewById(R.id.activity_main_drawer_thanks)).getText().toString());
        assertEquals("Registered Nurse", ((TextView) main.findViewById(R.id.activity_main_drawer_title)).getText().toString());
    }
}
