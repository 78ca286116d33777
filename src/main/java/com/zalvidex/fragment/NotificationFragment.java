/*
 * Shows the notifications of one tab in a RecyclerView, with pull-to-refresh, a progress item in
 * the action bar and one empty-state row when the list is empty. Loading goes through loadNotices.
 * When connected it hands a SetupSubmitCallback to the application's runWhenSessionReady; when
 * offline it shows a retry dialog and redraws from the notifications already held. The helper
 * listeners and broadcast receivers built here call back into setRefreshing, loadNotices,
 * showContent and setupRecyclerView. Because the instance is retained, viewState, the lists and
 * both flags outlive the view, and onActivityCreated replays them onto each new one.
 */
package com.zalvidex.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.R;
import com.zalvidex.action.ActivityTab;
import com.zalvidex.action.DrawerItem;
import com.zalvidex.action.MainTab;
import com.zalvidex.action.NotificationType;
import com.zalvidex.activity.CommentActivity;
import com.zalvidex.activity.HighlyThankedActivity;
import com.zalvidex.activity.MainActivity;
import com.zalvidex.activity.NewConversationActivity;
import com.zalvidex.activity.PrivateConversationActivity;
import com.zalvidex.adapter.ItemListener;
import com.zalvidex.adapter.NotificationAdapter;
import com.zalvidex.api.NotificationRequests;
import com.zalvidex.base.DeferredFragment;
import com.zalvidex.dialog.ErrorDialogFragment;
import com.zalvidex.dialog.ErrorDialogListener;
import com.zalvidex.entity.NoticesEntity;
import com.zalvidex.entity.NotificationEmptyEntity;
import com.zalvidex.entity.NotificationEntity;
import com.zalvidex.entity.TappedEntity;
import com.zalvidex.util.AnalyticsTracker;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.CustomTypefaceSpan;
import com.zalvidex.util.NetworkUtils;
import com.zalvidex.view.ViewState;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment itself is the swipe layout's refresh listener, the adapter's listener for row and
 * empty-row clicks, and the ErrorDialogListener set as target of its error dialog.
 */
public class NotificationFragment extends DeferredFragment
        implements SwipeRefreshLayout.OnRefreshListener, ItemListener, ErrorDialogListener {

    public static final String TAG = NotificationFragment.class.getSimpleName();
    View rootView;
    private MenuItem progressMenuItem;
    /**
     * Stored even while progressMenuItem is still null, so onCreateOptionsMenu and
     * onActivityCreated can apply it once the views exist.
     */
    private boolean progressVisible = false;
    private IntentFilter refreshFilter;
    private BroadcastReceiver refreshReceiver;
    private IntentFilter swipeFilter;
    private BroadcastReceiver swipeReceiver;
    /**
     * Null until showProgress or showContent first runs. onActivityCreated treats null like
     * OFFLINE and starts a load with the progress view.
     */
    private ViewState viewState;
    /**
     * Mirrors the swipe layout's refreshing state so that onActivityCreated can restore it on a
     * recreated view.
     */
    private boolean refreshing = false;
    /**
     * The same three list objects go to the adapter on creation and to updateData later.
     * loadNotices clears emptyItems before it may add emptyEntity, so that path leaves it with
     * zero or one entry.
     */
    List<NotificationEmptyEntity> emptyItems = new ArrayList<>();
    List<NotificationEntity> notifications = new ArrayList<>();
    List<Object> extraItems = new ArrayList<>();
    /**
     * The one empty-state row. onCreateView sets its icon and caption from tab each time the view
     * is created.
     */
    NotificationEmptyEntity emptyEntity = new NotificationEmptyEntity();
    NotificationAdapter adapter;
    /**
     * Volley callbacks for the notices request. They are built once per fragment instance and so
     * are kept across view recreation along with the retained fields.
     */
    com.android.volley.Response.Listener<NoticesEntity> noticesListener = new NoticesListener(this);
    com.android.volley.Response.ErrorListener errorListener = new ErrorForwardListener(this);
    /**
     * Read from the arguments in onCreate. It stays null if "argument_tab" is missing, and
     * onCreateView and onEmptyClick both switch on it.
     */
    ActivityTab tab;
    /**
     * Set by onResume when the list is not at its top, in place of an immediate reload.
     */
    boolean refreshPending = false;

    // Static helpers that forward to the private methods.
    static void setRefreshing(NotificationFragment fragment, boolean refreshing) {
        fragment.setRefreshing(refreshing);
    }

    static void loadNotices(NotificationFragment fragment, boolean showProgress) {
        fragment.loadNotices(showProgress);
    }

    /**
     * Stores the tab under "argument_tab", the key readArguments looks up in onCreate.
     */
    public static NotificationFragment newInstance(ActivityTab tab) {
        NotificationFragment fragment = new NotificationFragment();

        Bundle arguments = new Bundle();
        arguments.putSerializable("argument_tab", tab);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Keeps this instance, its lists, flags and viewState across configuration changes while
        // only the view is rebuilt. onActivityCreated relies on that to restore the screen.
        setRetainInstance(true);

        Bundle arguments = getArguments();
        if (arguments != null) {
            readArguments(arguments);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_activity, container, false);
        // Needs rootView set first, because it reaches the RecyclerView through getRecyclerView.
        // It installs the LinearLayoutManager that onResume and updateActionBar later cast to.
        setupLayoutManager();

        // The span offsets below are fixed character positions in each string resource, so
        // rewording a resource means changing its offsets too.
        switch (tab) {
            case All:
                Spannable captionAll = new SpannableString(getString(R.string.fragment_activity_empty_all));


                // Characters 0-8 are regular, 9-28 bold and 29 to the end regular. setSpan throws
                // if the resource is shorter than 29 characters.
                captionAll.setSpan(new CustomTypefaceSpan(getActivity(), "Quicksand-Regular.otf"), 0, 9,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                captionAll.setSpan(new CustomTypefaceSpan(getActivity(), "Quicksand-Bold.otf"), 9, 29,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                captionAll.setSpan(new CustomTypefaceSpan(getActivity(), "Quicksand-Regular.otf"), 29,
                        captionAll.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                emptyEntity.setIconResId(R.drawable.ic_activity_community_filled);
                emptyEntity.setCaption(captionAll);
                break;
            case THANKS:
                Spannable captionThanks = new SpannableString(getString(R.string.fragment_activity_empty_thanks));


                // Characters 0-14 are bold and the rest regular.
                captionThanks.setSpan(new CustomTypefaceSpan(getActivity(), "Quicksand-Bold.otf"), 0, 15,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                captionThanks.setSpan(new CustomTypefaceSpan(getActivity(), "Quicksand-Regular.otf"), 15,
                        captionThanks.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                emptyEntity.setIconResId(R.drawable.ic_activity_thanks_filled);
                emptyEntity.setCaption(captionThanks);
                break;
            case COMMENTS:
                Spannable captionComments = new SpannableString(getString(R.string.fragment_activity_empty_comments));


                // Characters 0-19 are bold and the rest regular.
                captionComments.setSpan(new CustomTypefaceSpan(getActivity(), "Quicksand-Bold.otf"), 0, 20,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                captionComments.setSpan(new CustomTypefaceSpan(getActivity(), "Quicksand-Regular.otf"), 20,
                        captionComments.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                emptyEntity.setIconResId(R.drawable.ic_activity_comment_filled);
                emptyEntity.setCaption(captionComments);
                break;
            // Any other tab leaves emptyEntity with no icon or caption.
            default:
                break;
        }


        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // These read rootView, so they run here after onCreateView. The receivers must exist
        // before onResume registers them.
        setupSwipeRefresh();
        initRefreshReceiver();
        initSwipeReceiver();

        // Restores the retained state onto the new view. No state yet, or offline, loads with the
        // full-screen progress. Content reloads quietly and reattaches the list right away.
        // Progress shows the spinner again.
        if (viewState == null || viewState == ViewState.OFFLINE) {
            loadNotices(true);
        } else if (viewState == ViewState.CONTENT) {
            loadNotices(false);
            if (notifications != null) {
                setupRecyclerView();
            }
            showContent();
        } else if (viewState == ViewState.PROGRESS) {
            showProgress();
        }

        // Applies the retained flags to the new views. progressMenuItem may still be null here, in
        // which case onCreateOptionsMenu applies the flag later.
        setProgressVisible(progressVisible);
        setRefreshing(refreshing);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewState == ViewState.CONTENT) {
            // Reloads at once only when row 0 is the first fully visible row. Scrolled down, or -1
            // when no row is fully visible, it sets refreshPending instead so the list is not
            // reloaded under the user.
            int itemPosition = ((LinearLayoutManager) getRecyclerView().getLayoutManager())
                    .findFirstCompletelyVisibleItemPosition();

            if (itemPosition != 0) {
                refreshPending = true;
            } else {
                loadNotices(false);
            }
        }
        // Registered here and unregistered in onPause to keep the pair balanced.
        // unregisterReceiver throws for a receiver that is not registered.
        getActivity().registerReceiver(refreshReceiver, refreshFilter);
        getActivity().registerReceiver(swipeReceiver, swipeFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(refreshReceiver);
        getActivity().unregisterReceiver(swipeReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, getRecyclerView returns null and updateActionBar does nothing until a new
        // view is created.
        rootView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same "fragment_activity" tag that markNoticeRead passes with its request.
        BetterCompanyApplication.getInstance().cancelPendingRequests("fragment_activity");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_progress, menu);

        // The progress item shows an inflated spinner layout as its action view. The stored flag
        // is applied because setProgressVisible may run before this menu exists.
        progressMenuItem = menu.findItem(R.id.menu_progress);
        View progressView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_ab_progress, null);

        MenuItemCompat.setActionView(progressMenuItem, progressView);

        setProgressVisible(progressVisible);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRetry(int requestCode) {
        // Only code 1 retries. It is the code loadNotices uses for its offline dialog, and the
        // retry reloads with the progress view. Other codes are ignored.
        switch (requestCode) {
            case 1:
                loadNotices(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismissed() {

    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reload keeps the list on screen rather than switching to the progress
        // view.
        loadNotices(false);
    }
    @Override
    public void onItemClick(int position) {

        // Sends the tapped flag to the server first, which is skipped offline. It then marks the
        // notification tapped locally and redraws its row, so the row changes at once whatever the
        // request's outcome.
        markNoticeRead(position);
        // position is an adapter position. notificationPosition maps it to an index in
        // notifications, because the adapter is also given the empty and extra rows.
        notifications.get(adapter.notificationPosition(position)).setIsTapped(true);
        adapter.notifyItemChanged(position);


        // Each handled kind logs an analytics hit and opens a screen. A kind with no case here is
        // only marked tapped.
        switch (NotificationType.fromLabel
                (notifications.get(adapter.notificationPosition(position)).getKind())) {
            case REMARK_THANKED:
                startActivity(CommentActivity.createIntentForMessageUrl(getActivity(),
                        notifications.get(adapter.notificationPosition(position)).getConversationUrl(),
                        notifications.get(adapter.notificationPosition(position)).getRemarkUrl()));
                // A non-null reason selects the super-thanked analytics label, otherwise the plain
                // thanked label. The screen opened is the same either way.
                if (notifications.get(adapter.notificationPosition(position)).getReason() != null) {
                    JSONObject propertiesSuperThanked = new JSONObject();
                    try {
                        propertiesSuperThanked.put("location", "notification");
                        propertiesSuperThanked.put("state", "default");
                        propertiesSuperThanked.put("notification-type", "superthanked-your-comment");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AnalyticsTracker.trackHit(getActivity(), "post-detail", propertiesSuperThanked);
                } else {
                    JSONObject propertiesThanked = new JSONObject();
                    try {
                        propertiesThanked.put("location", "notification");
                        propertiesThanked.put("state", "default");
                        propertiesThanked.put("notification-type", "thanked-your-comment");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AnalyticsTracker.trackHit(getActivity(), "post-detail", propertiesThanked);
                }
                break;
            case CONVERSATION_THANKED:
                // Same label split as REMARK_THANKED, but here the hit is tracked before the
                // conversation opens.
                if (notifications.get(adapter.notificationPosition(position)).getReason() != null) {
                    JSONObject propertiesSuperThanked = new JSONObject();
                    try {
                        propertiesSuperThanked.put("location", "notification");
                        propertiesSuperThanked.put("state", "default");
                        propertiesSuperThanked.put("notification-type", "superthanked-your-post");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AnalyticsTracker.trackHit(getActivity(), "post-detail", propertiesSuperThanked);
                } else {
                    JSONObject propertiesThanked = new JSONObject();
                    try {
                        propertiesThanked.put("location", "notification");
                        propertiesThanked.put("state", "default");
                        propertiesThanked.put("notification-type", "thanked-your-post");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AnalyticsTracker.trackHit(getActivity(), "post-detail", propertiesThanked);
                }
                startActivity(CommentActivity.createIntentForMessageUrl(getActivity(),
                        notifications.get(adapter.notificationPosition(position)).getConversationUrl(),
                        notifications.get(adapter.notificationPosition(position)).getRemarkUrl()));
                break;
            case HIGHLY_THANKED:

                // Logs under "profile", switches the host's drawer to the profile item, then opens
                // the highly thanked screen. The cast requires the host to be MainActivity.
                JSONObject propertiesHighlyThanked = new JSONObject();
                try {
                    propertiesHighlyThanked.put("location", "notification");
                    propertiesHighlyThanked.put("state", "default");
                    propertiesHighlyThanked.put("notification-type", "highly-thanked");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AnalyticsTracker.trackHit(getActivity(), "profile", propertiesHighlyThanked);

                ((MainActivity) getActivity()).selectDrawerItem(DrawerItem.PROFILE, null);

                startActivity(HighlyThankedActivity.createIntent(getActivity()));
                break;
            case INVITE_TO_POST:
                // Public conversations open in the comment screen with no remark URL; others open
                // as a private conversation.
                if (notifications.get(adapter.notificationPosition(position)).isPublic()) {
                    startActivity(CommentActivity.createIntentForMessageUrl(getActivity(),
                            notifications.get(adapter.notificationPosition(position)).getConversationUrl(),null));
                } else {
                    startActivity(PrivateConversationActivity
                            .createIntentFromUrl(getActivity(),
                                    notifications.get(adapter.notificationPosition(position)).getConversationUrl()));
                }
                JSONObject propertiesInvToPost = new JSONObject();
                try {
                    propertiesInvToPost.put("location", "notification");
                    propertiesInvToPost.put("state", "default");
                    propertiesInvToPost.put("notification-type", "invite-to-post");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AnalyticsTracker.trackHit(getActivity(), "post-detail", propertiesInvToPost);
                break;
            case CONVERSATION_REPOSTED:
                JSONObject propertiesReposted = new JSONObject();
                try {
                    propertiesReposted.put("location", "notification");
                    propertiesReposted.put("state", "default");
                    propertiesReposted.put("notification-type", "reposted-your-post");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AnalyticsTracker.trackHit(getActivity(), "post-detail", propertiesReposted);
                startActivity(CommentActivity.createIntentForMessageUrl(getActivity(),
                        notifications.get(adapter.notificationPosition(position)).getConversationUrl(),null));
                break;
            case REMARK_POSTED:

                // Private conversations open directly with no analytics hit. Public ones pick the
                // label by isAtReplyYou, then isCoComment, else "comment-your-post", then open at
                // the remark.
                if (notifications.get(adapter.notificationPosition(position)).isPublic()) {

                    if (notifications.get(adapter.notificationPosition(position)).isAtReplyYou()) {
                        JSONObject propertiesAtReply = new JSONObject();
                        try {
                            propertiesAtReply.put("location", "notification");
                            propertiesAtReply.put("state", "default");
                            propertiesAtReply.put("notification-type", "replied-comment");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        AnalyticsTracker.trackHit(getActivity(), "post-detail", propertiesAtReply);
                    } else if (notifications.get(adapter.notificationPosition(position)).isCoComment()) {
                        JSONObject propertiesCoComment = new JSONObject();
                        try {
                            propertiesCoComment.put("location", "notification");
                            propertiesCoComment.put("state", "default");
                            propertiesCoComment.put("notification-type", "commented-your-comment");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        AnalyticsTracker.trackHit(getActivity(), "post-detail", propertiesCoComment);
                    } else {
                        JSONObject propertiesComment = new JSONObject();
                        try {
                            propertiesComment.put("location", "notification");
                            propertiesComment.put("state", "default");
                            propertiesComment.put("notification-type", "comment-your-post");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        AnalyticsTracker.trackHit(getActivity(), "post-detail", propertiesComment);
                    }
                    startActivity(CommentActivity.createIntentForMessageUrl(getActivity(),
                            notifications.get(adapter.notificationPosition(position)).getConversationUrl(),
                            notifications.get(adapter.notificationPosition(position)).getRemarkUrl()));
                } else {
                    startActivity(PrivateConversationActivity
                            .createIntentFromUrl(getActivity(),
                                    notifications.get(adapter.notificationPosition(position)).getConversationUrl()));
                }


                break;
            default:
                break;
        }
    }

    @Override
    public void onEmptyClick() {

        // The empty row's action depends on the tab. All and COMMENTS log a feed hit and switch
        // the host's drawer to the community feed. THANKS logs a compose hit and opens the new
        // conversation screen.
        switch (tab) {
            case All:
                JSONObject propertiesFeedEmpty = new JSONObject();
                try {
                    propertiesFeedEmpty.put("location", "notification");
                    propertiesFeedEmpty.put("state", "empty");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AnalyticsTracker.trackHit(getActivity(), "feed", propertiesFeedEmpty);


                ((MainActivity) getActivity()).selectDrawerItem(DrawerItem.COMMUNITY,
                        MainTab.FEED);
                break;
            case THANKS:
                JSONObject propertiesComposeEmpty = new JSONObject();
                try {
                    propertiesComposeEmpty.put("location", "notification");
                    propertiesComposeEmpty.put("state", "empty");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AnalyticsTracker.trackHit(getActivity(), "compose-post", propertiesComposeEmpty);
                startActivity(NewConversationActivity.createIntent(getActivity(),null,-1,-1, false));
                break;
            case COMMENTS:
                JSONObject propertiesCommentEmpty = new JSONObject();
                try {
                    propertiesCommentEmpty.put("location", "notification");
                    propertiesCommentEmpty.put("state", "empty");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AnalyticsTracker.trackHit(getActivity(), "feed", propertiesCommentEmpty);
                ((MainActivity) getActivity()).selectDrawerItem(DrawerItem.COMMUNITY,
                        MainTab.FEED);
                break;
            default:
                break;
        }


    }

    /**
     * Returns null once onDestroyView has cleared rootView, so callers in this file need the view
     * to exist.
     */
    public RecyclerView getRecyclerView() {
        return rootView != null ? (RecyclerView) rootView.findViewById(R.id.fragment_activity_recycler) : null;
    }

    /**
     * Does nothing without a view. In the empty state it hides the host's shadow. Otherwise it
     * tells the host whether the list is at its top and can still scroll down. In both cases it
     * then reloads quietly.
     */
    public void updateActionBar() {
        if (rootView != null) {
            if (viewState == ViewState.EMPTY) {
                ((MainActivity) getActivity()).hideShadow();
            } else {
                int itemPosition = ((LinearLayoutManager) getRecyclerView().getLayoutManager())
                        .findFirstCompletelyVisibleItemPosition();

                // Below 1 covers row 0 and also -1, which is returned when no row is fully
                // visible. For example, first fully visible row 3 gives atTop false.
                boolean atTop = itemPosition < 1;
                // Direction 1 asks whether the list can still scroll downward, that is, whether
                // more rows lie below.
                boolean hasShadow = getRecyclerView().canScrollVertically(1);

                ((MainActivity) getActivity()).updateShadow(atTop, hasShadow);

            }
            loadNotices(false);
        }
    }

    private void markNoticeRead(int position) {
        // Offline, the tap is not sent and nothing is queued for later, though onItemClick still
        // marks it tapped locally.
        if (NetworkUtils.isConnected(getActivity())) {

            AppPreferences appPreferences = new AppPreferences(getActivity());

            // The request is tagged "fragment_activity" so that onDestroy's cancel covers it. Its
            // answers go to RefreshCallback and HostFragmentErrorListener.
            NotificationRequests.markNoticeTapped(notifications.get(adapter.notificationPosition(position)).getNoticeUrl(),
                            new TappedEntity(true), appPreferences.getSessionToken(), getActivity(),
                            "fragment_activity", new
                                    RefreshCallback(this), new HostFragmentErrorListener(this));
        }
    }

    /**
     * showProgress true switches to the full-screen progress view; false keeps the current
     * content, as refreshes do.
     */
    private void loadNotices(boolean showProgress) {

        boolean isConnected = NetworkUtils.isConnected(getActivity());

        if (isConnected) {
            if (showProgress) {
                showProgress();
            }

            // The request itself is made by SetupSubmitCallback, which the application runs
            // through runWhenSessionReady.
            BetterCompanyApplication.getInstance().runWhenSessionReady(new SetupSubmitCallback(this));

        } else {
            // Offline: shows the retry dialog with code 1, which onRetry answers with
            // loadNotices(true), then redraws from the notifications already held.
            showDialog(1);

            emptyItems.clear();

            // The empty row appears only when nothing is held, so an offline reload keeps a
            // previously loaded list visible.
            if (notifications.isEmpty()) {
                emptyItems.add(emptyEntity);
            }

            setupRecyclerView();
            // Stops a pull-to-refresh spinner, since no request will end it.
            setRefreshing(false);
        }
    }

    private void readArguments(Bundle arguments) {
        if (arguments.containsKey("argument_tab")) {
            // Cast back from the Serializable that newInstance stored.
            tab = (ActivityTab) arguments.get("argument_tab");
        }
    }

    /**
     * Also works before the menu exists. Then only the field is updated, and onCreateOptionsMenu
     * applies it.
     */
    private void setProgressVisible(boolean progressVisible) {
        if (progressMenuItem != null) {
            progressMenuItem.setVisible(progressVisible);
        }

        this.progressVisible = progressVisible;
    }

    /**
     * container_content is the SwipeRefreshLayout. Disabling it while refreshing stops a second
     * pull from starting another load, and enabling it when done allows the next one.
     */
    final void setRefreshing(boolean refreshing) {
        SwipeRefreshLayout layoutSwipe = (SwipeRefreshLayout) rootView.findViewById(R.id.container_content);
        layoutSwipe.setRefreshing(refreshing);
        layoutSwipe.setEnabled(!refreshing);
        this.refreshing = refreshing;
    }

    /**
     * Also logs a view hit whose state is "empty" or "default", depending on whether notifications
     * is empty at this moment.
     */
    final void showContent() {
        ViewGroup layoutContent = (ViewGroup) rootView.findViewById(R.id.container_content);
        ViewGroup layoutProgress = (ViewGroup) rootView.findViewById(R.id.container_progress);

        layoutContent.setVisibility(View.VISIBLE);
        layoutProgress.setVisibility(View.GONE);

        viewState = ViewState.CONTENT;

        if (notifications.isEmpty()) {
            JSONObject propertiesEmptyView = new JSONObject();
            try {
                propertiesEmptyView.put("state", "empty");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsTracker.trackView(getActivity(), "notification", propertiesEmptyView);
        } else {
            JSONObject propertiesView = new JSONObject();
            try {
                propertiesView.put("state", "default");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsTracker.trackView(getActivity(), "notification", propertiesView);
        }
    }

    /**
     * Hides the swipe container and shows the progress container. viewState PROGRESS is what
     * onActivityCreated restores later.
     */
    private void showProgress() {
        ViewGroup layoutContent = (ViewGroup) rootView.findViewById(R.id.container_content);
        ViewGroup layoutProgress = (ViewGroup) rootView.findViewById(R.id.container_progress);

        layoutContent.setVisibility(View.GONE);
        layoutProgress.setVisibility(View.VISIBLE);

        viewState = ViewState.PROGRESS;
    }

    private void setupSwipeRefresh() {
        SwipeRefreshLayout layoutSwipe = (SwipeRefreshLayout) rootView.findViewById(R.id.container_content);
        // All four spinner colors are the primary color. Pulls reach the fragment through
        // onRefresh.
        layoutSwipe.setColorSchemeResources(R.color.global_color_primary, R.color.global_color_primary,
                R.color.global_color_primary, R.color.global_color_primary);
        layoutSwipe.setOnRefreshListener(this);
    }

    final void setupRecyclerView() {
        RecyclerView list = getRecyclerView();

        // A RecyclerView without an adapter, on first load or after the view was recreated, gets a
        // new adapter and one ListScrollListener. Otherwise the existing adapter gets updateData,
        // so repeated loads add no extra scroll listeners.
        if (list.getAdapter() == null) {
            adapter = new NotificationAdapter(emptyItems, notifications, extraItems, this);
            list.addOnScrollListener(new ListScrollListener(this));
        } else {
            adapter.updateData(emptyItems, notifications, extraItems, this);
        }

        list.setHasFixedSize(true);
        list.setItemAnimator(new DefaultItemAnimator());
        // setAdapter runs on both paths, so the adapter is reattached even when it was only
        // updated.
        list.setAdapter(adapter);
    }

    private void setupLayoutManager() {
        // The casts in onResume and updateActionBar assume this LinearLayoutManager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getRecyclerView().setLayoutManager(layoutManager);
    }

    private void showDialog(int requestCode) {
        DialogFragment dialog = ErrorDialogFragment.newInstance(requestCode);
        // The dialog gets this fragment as its target, the ErrorDialogListener that handles
        // onRetry and onDismissed.
        dialog.setTargetFragment(this, 0);
        dialog.show(getFragmentManager(), ErrorDialogFragment.TAG);
    }

    private void initRefreshReceiver() {
        refreshFilter = new IntentFilter();
        // Only the filter and receiver are built here. onResume registers them with the host
        // activity and onPause unregisters them.
        refreshFilter.addAction("com.zalvidex.broadcast.REFRESH_DOTS");
        refreshReceiver = new
                CommentRefreshReceiver(this );
    }

    private void initSwipeReceiver() {
        swipeFilter = new IntentFilter();
        // Same pattern for the SWIPE broadcast, which is handled by SwipeRefreshReceiver.
        swipeFilter.addAction("com.zalvidex.broadcast.SWIPE");
        swipeReceiver = new SwipeRefreshReceiver(
                this);
    }



}
