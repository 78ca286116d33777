/*
 * Shows the home conversations feed in a RecyclerView and switches between content, progress and
 * empty containers, loading data through listeners that wait for the session to be ready. The
 * instance is retained, so lifecycle callbacks redraw a new view from the kept contentState, items
 * and paging, reload on resume, and register the refresh-dots and swipe receivers only between
 * onResume and onPause. Row actions come in through the adapter listener interfaces and record an
 * analytics hit. Each action then opens an activity for a result, shows a dialog that calls back
 * here, or sends a hide, block or delete request. onActivityResult finds the affected row in items
 * by conversation URL and edits it in place before notifying the adapter. selectedConversation
 * carries the chosen row from the action to the later dialog callback or activity result.
 */
package com.zalvidex.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.util.Pair;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.R;
import com.zalvidex.activity.BlockActivity;
import com.zalvidex.activity.CommentActivity;
import com.zalvidex.activity.MainActivity;
import com.zalvidex.activity.NewConversationActivity;
import com.zalvidex.activity.PrivateConversationComposeActivity;
import com.zalvidex.activity.ShareActivity;
import com.zalvidex.adapter.ConversationActionListener;
import com.zalvidex.adapter.ConversationAdapter3;
import com.zalvidex.action.PostMenuAction;
import com.zalvidex.action.ShareOption;
import com.zalvidex.api.ConversationRequests;
import com.zalvidex.api.UserApi;
import com.zalvidex.base.DeferredFragment;
import com.zalvidex.dialog.DeleteMessageDialog;
import com.zalvidex.dialog.DeleteMessageListener;
import com.zalvidex.dialog.ErrorDialogFragment;
import com.zalvidex.dialog.ErrorDialogListener;
import com.zalvidex.dialog.FlagDialogCallback;
import com.zalvidex.dialog.FlagDialogFragment;
import com.zalvidex.dialog.RateDialog;
import com.zalvidex.dialog.RateListener;
import com.zalvidex.dialog.ShareListener;
import com.zalvidex.dialog.ShareSheetDialog;
import com.zalvidex.entity.ArchiveCountEntity;
import com.zalvidex.entity.BlockEntity;
import com.zalvidex.entity.ConversationDetailEntity;
import com.zalvidex.entity.ConversationListEntity;
import com.zalvidex.entity.HideEntity;
import com.zalvidex.entity.PagingEntity;
import com.zalvidex.util.AnalyticsTracker;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.NetworkUtils;
import com.zalvidex.util.TransitionPairs;
import com.zalvidex.view.ActionListener;
import com.zalvidex.view.ActionListener2;
import com.zalvidex.view.ViewState;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter, dialog and refresh listener interfaces itself, so dialogs are given this
 * fragment through setTargetFragment and the adapter receives it for its listener arguments.
 */
public class MessagesFeedFragment extends DeferredFragment implements SwipeRefreshLayout.OnRefreshListener,
        ConversationActionListener, RateListener, ShareListener, DeleteMessageListener, ErrorDialogListener, FlagDialogCallback,
        ActionListener, ActionListener2 {
    public static final String TAG = MessagesFeedFragment.class.getSimpleName();

    /**
     * True while the loading footer row is shown; setLoadingFooter sets and clears it, and
     * refreshFeed skips loadNextPage while it is true.
     */
    boolean loadingMore = false;

    /**
     * Compared with paging.getCount() in setupAdapter; the adapter's last argument is true
     * whenever the two values differ.
     */
    int lastCount;
    /**
     * Read by refreshFeed: while it is true, refresh calls are dropped, not queued.
     */
    boolean isLoading;

    ConversationAdapter3 adapter;
    /**
     * Which container is showing, or null/OFFLINE before a successful load; because the instance
     * is retained, onActivityCreated uses it to choose between reloading and redrawing.
     */
    ViewState contentState;

    /**
     * setupAdapter reads its count, so the adapter can only be built once paging is set.
     */
    PagingEntity paging;
    /**
     * Last value given to onItemClick, stored before the debounced refreshRunnable fires.
     */
    int pendingOffset;

    // ui
    View rootView;
    /**
     * Null until onCreateOptionsMenu runs, which is why progressVisible is kept separately and
     * reapplied there.
     */
    private MenuItem progressMenuItem;
    private boolean progressVisible = false;
    /**
     * Last value given to setRefreshing, reapplied to a new view in onActivityCreated.
     */
    private boolean refreshing = false;

    // lists to display
    List<Integer> pendingIds = new ArrayList<>();
    /**
     * Feed rows of mixed types: each lookup tests instanceof ConversationDetailEntity before
     * casting, and an index here goes through adapter.entityPosition before the adapter is
     * notified.
     */
    ArrayList<Object> items = new ArrayList<>();
    /**
     * Holds zero or one placeholder object that stands for the loading footer row.
     */
    List<Object> loadingItems = new ArrayList<>();

    /**
     * Set by the SHARE, BLOCK, FLAG and DELETE actions; read later by the share sheet callbacks,
     * showFlagDialog, onFlagged, blockUser, submitThanks and the 79 result, so those paths need it
     * set first.
     */
    private ConversationDetailEntity selectedConversation;
    /**
     * Created in onCreate on the main thread, so refreshRunnable runs there; onItemClick uses it
     * to debounce.
     */
    private Handler handler;
    private Runnable refreshRunnable;
    /**
     * Set by the 70 and 79 results so the onResume that follows does not reload the feed; onResume
     * clears it after that one use.
     */
    private boolean skipRefresh = false;

    /**
     * Receivers and filters are built in onActivityCreated, registered in onResume and
     * unregistered in onPause, so broadcasts only arrive while the fragment is resumed.
     */
    private BroadcastReceiver refreshReceiver;
    private IntentFilter refreshFilter;

    private IntentFilter swipeFilter;
    private BroadcastReceiver swipeReceiver;

    /**
     * Set by onResume in place of a reload when the list is not at its first row.
     */
    boolean pendingScrollRefresh = false;

    /**
     * Volley callbacks, each constructed with a reference to this fragment.
     */
    com.android.volley.Response.Listener<ArchiveCountEntity> archiveCountCallback = new ArchiveCountResponseListener(this);
    com.android.volley.Response.ErrorListener feedCallback = new ArchiveErrorListener(this);
    com.android.volley.Response.Listener<ConversationListEntity> conversationListCallback = new ConversationsResponseListener(this);
    com.android.volley.Response.ErrorListener blockCallback = new ConversationsErrorListener(this);

    public static MessagesFeedFragment newInstance() {
        MessagesFeedFragment f = new MessagesFeedFragment();
        f.setArguments(new Bundle());

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        // Items, paging, contentState, the handler and the callbacks outlive a configuration
        // change; only the view is rebuilt, and onActivityCreated redraws it from these fields.
        setRetainInstance(true);

        handler = new Handler();
        refreshRunnable = new FeedPostTask(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_conversations_feed, container, false);

        // Looks up the RecyclerView through rootView, so rootView must be assigned on the line
        // above first.
        setupLayoutManager();

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both swipe layouts come from the view inflated in onCreateView, which runs before this.
        setupRefreshLayouts();

        // These only build filters and receivers; registration happens in onResume, which runs
        // after this method.
        registerRefreshReceiver();
        registerSwipeReceiver();

        // First creation (no state) or a previous offline result: load from scratch with the
        // progress screen.
        if (contentState == null || contentState == ViewState.OFFLINE) {
            refreshFeed(true);
        } else {
            if (contentState == ViewState.CONTENT) {
                // setupAdapter dereferences paging, so the adapter is rebuilt only when the
                // retained data exists.
                if (items != null && paging != null) {
                    setupAdapter();
                }
                showContent();
            } else if (contentState == ViewState.PROGRESS) {
                showProgress();
            } else if (contentState == ViewState.EMPTY) {
                showEmpty();
            }
        }

        // Reapply the spinner flags saved before the old view was destroyed.
        setProgressVisible(progressVisible);
        setRefreshing(refreshing);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reload only when the first row is fully visible; otherwise set pendingScrollRefresh.
        // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully visible, which
        // also takes the deferred branch.
        if (contentState == ViewState.CONTENT && !skipRefresh) {
            LinearLayoutManager manager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
            int firstPosition = manager.findFirstCompletelyVisibleItemPosition();
            if (firstPosition != 0) {
                pendingScrollRefresh = true;
            } else {
                refreshFeed(false);
            }
        }

        // An empty feed is reloaded with the progress screen shown.
        if (contentState == ViewState.EMPTY && !skipRefresh) {
            refreshFeed(true);
        }

        // skipRefresh suppresses exactly one resume and is cleared here.
        if (skipRefresh) {
            skipRefresh = false;
        }

        // Each register here is matched by one unregister in onPause.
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

        rootView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Uses the same tag string as the delete, hide and block requests sent below.
        BetterCompanyApplication.getInstance().cancelPendingRequests("fragment_home_messages_feed");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case needs RESULT_OK and a built adapter, finds the row by conversation URL,
        // changes it and notifies only that row.
        switch (requestCode) {
            // Result from the comment screen opened by the ITEM action: either the conversation
            // was removed, or an updated copy comes back.
            case 71: {
                if (resultCode == Activity.RESULT_OK && adapter != null) {

                    // was the conversation removed?
                    if (data.getBooleanExtra("argument_conversation_removed", false)) {
                        String url = data.getStringExtra("argument_conversation_url");
                        if (url != null) {
                            for (int i = 0; i < items.size(); i++) {
                                if (items.get(i) instanceof ConversationDetailEntity && ((ConversationDetailEntity) items.get(i)).getConversationUrl().equals(url)) {
                                    // The row leaves items before the adapter is notified, and the
                                    // break stops the loop so no later index shifts under it.
                                    items.remove(i);
                                    adapter.notifyItemRemoved(adapter.entityPosition(i));

                                    // The empty screen needs pendingIds to be empty too, the same
                                    // rule as onConversationsEmpty.
                                    if (items.isEmpty() && pendingIds.isEmpty())
                                        showEmpty();
                                    else
                                        showContent();
                                    break;
                                }
                            }
                        }
                    } else {
                        // The returned copy replaces the stored row whole, carrying its new
                        // comment counts.
                        ConversationDetailEntity conversation = data.getParcelableExtra("argument_conversation");
                        if (conversation != null) {
                            for (int i = 0; i < items.size(); i++) {
                                if (items.get(i) instanceof ConversationDetailEntity && ((ConversationDetailEntity) items.get(i)).getConversationUrl().equals(conversation.getConversationUrl())) {

                                    // update comments, etc
                                    items.set(i, conversation);
                                    adapter.notifyItemChanged(adapter.entityPosition(i));
                                    break;
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Result from the repost composer opened in onRepost: the matching row's repost count
            // goes up by one, e.g. 4 becomes 5, and it is marked reposted.
            case 73: {
                if (resultCode == Activity.RESULT_OK && adapter != null) {

                    String url = data.getStringExtra("argument_conversation_url");
                    if (url != null) {
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i) instanceof ConversationDetailEntity && ((ConversationDetailEntity) items.get(i)).getConversationUrl().equals(url)) {
                                ((ConversationDetailEntity) items.get(i)).setRepostCount(((ConversationDetailEntity) items.get(i)).getRepostCount() + 1);
                                ((ConversationDetailEntity) items.get(i)).setHasReposted(true);
                                adapter.notifyItemChanged(adapter.entityPosition(i));
                                break;
                            }
                        }
                    }
                }
                break;
            }
            // Result from BlockActivity opened by the BLOCK action; blockUser acts on
            // selectedConversation. skipRefresh is set whether or not the user confirmed.
            case 70: {
                if (resultCode == Activity.RESULT_OK && adapter != null) {
                    blockUser();
                }
                skipRefresh = true;
                break;
            }
            // Marks the row with the returned URL as invited.
            case 77: {
                if (resultCode == Activity.RESULT_OK && adapter != null) {
                    String url = data.getStringExtra("argument_conversation_url");
                    if (url != null) {
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i) instanceof ConversationDetailEntity && ((ConversationDetailEntity) items.get(i)).getConversationUrl().equals(url)) {
                                ((ConversationDetailEntity) items.get(i)).setHasInvited(true);
                                adapter.notifyItemChanged(adapter.entityPosition(i));
                                break;
                            }
                        }
                    }
                }
                break;
            }
            // Matches on selectedConversation instead of a URL extra. The isHasThanked check stops
            // a repeat from counting twice: 3 thanks becomes 4 the first time and stays 4 after.
            case 79: {
                if (resultCode == Activity.RESULT_OK && adapter != null) {
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i) instanceof ConversationDetailEntity && ((ConversationDetailEntity) items.get(i)).getConversationUrl().equals(selectedConversation.getConversationUrl())) {
                            if (!((ConversationDetailEntity) items.get(i)).isHasThanked()) {
                                ((ConversationDetailEntity) items.get(i)).setHasThanked(true);
                                ((ConversationDetailEntity) items.get(i)).setThanksCount(((ConversationDetailEntity) items.get(i)).getThanksCount() + 1);
                                adapter.notifyItemChanged(adapter.entityPosition(i));
                            }
                            break;
                        }
                    }
                }
                skipRefresh = true;
                break;
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_progress, menu);

        progressMenuItem = menu.findItem(R.id.menu_progress);
        if (getActivity() != null) {
            LayoutInflater mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A custom spinner view replaces the item's icon; its visibility then comes from the
            // saved progressVisible.
            View menuProgressView = mInflater.inflate(R.layout.view_ab_progress, null);

            MenuItemCompat.setActionView(progressMenuItem, menuProgressView);
            setProgressVisible(progressVisible);
        }
    }

    @Override
    public void onRetry(int requestId) {
        // Code 1 is the status dialog loadFeed shows when offline, so retrying reruns the full
        // load with the progress screen.
        switch (requestId) {
            case 1:
                refreshFeed(true);
                break;
        }
    }

    @Override
    public void onDismissed() {

    }

    @Override
    public void onFlagged(boolean success) {
        // Removes the flagged row from the adapter whatever the success flag says.
        adapter.removeEntity(selectedConversation);
    }

    @Override
    public void onConfirmDelete() {
        // Called when DeleteMessageDialog, shown by the DELETE action, is confirmed; submitThanks
        // sends the delete request for selectedConversation.
        submitThanks();
    }

    @Override
    public void onHeaderClick() {
        if (adapter != null) {
            // Drops the header row; if no feed rows remain, the empty screen is shown.
            adapter.removeFirstHeader();
            if (items.isEmpty())
                showEmpty();

            // mark as viewed
            AppPreferences preferences = new AppPreferences(getActivity());
            // Stores the current time in epoch milliseconds as the moment history was viewed.
            preferences.setHomeHistoryViewed(new Date().getTime());
        }

        // The analytics state is empty or default depending on whether any rows remain in items.
        if (items.isEmpty()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("location", "feed");
                properties.put("state", "empty");
                properties.put("type", "banner notification");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsTracker.trackHit(getActivity(), "history", properties);
        } else {
            JSONObject properties = new JSONObject();
            try {
                properties.put("location", "feed");
                properties.put("state", "default");
                properties.put("type", "banner notification");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsTracker.trackHit(getActivity(), "history", properties);
        }
    }

    @Override
    public void onConversationsEmpty() {
        // The adapter reports no conversations; the empty screen waits until no pending ids remain
        // either.
        if (pendingIds.isEmpty())
            showEmpty();
    }

    @Override
    public void onItemClick(int rating) {
        // Each call replaces pendingOffset and restarts the one-second timer, so three calls 300
        // ms apart fire refreshRunnable once, 1000 ms after the third, seeing the last value.
        pendingOffset = rating;

        // run the delayed task one second after the last call
        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable, 1000);
    }

    @Override
    public void onRateDismissed() {
        // Needs items to be non-empty: it drops the first entry and notifies that entry's adapter
        // position.
        if (items.get(0) instanceof Object) {
            items.remove(0);
            adapter.notifyItemRemoved(adapter.entityPosition(0));
        }
    }

    @Override
    public void onAction(ShareOption option, int position, View view) {
        switch (option) {
            case ITEM: {
                JSONObject properties = new JSONObject();
                try {
                    properties.put("location", "feed");
                    properties.put("state", "default");
                    properties.put("type", "post");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AnalyticsTracker.trackHit(getActivity(), "post-detail", properties);

                // mark post as read
                ((ConversationDetailEntity) items.get(adapter.entityIndex(position))).setUnmarkedRemarkCount(0);
                adapter.notifyItemChanged(position);

                // The row container and the main activity's fab image become shared elements; the
                // fab image gets the transition name "fab" so its pair has a name.
                View target = view.findViewById(R.id.view_conversation_item_container);
                View fabImage = getActivity().findViewById(R.id.activity_main_fab_image);
                ViewCompat.setTransitionName(fabImage, "fab");
                Pair<View, String>[] shared = TransitionPairs.getSharedElementPairs(getActivity(),
                        true, new Pair<>(target, ViewCompat.getTransitionName(target)),
                        new Pair<>(fabImage, ViewCompat.getTransitionName(fabImage)));

                Intent commentIntent = CommentActivity.createIntentForMessage(getActivity(),
                        (ConversationDetailEntity) items.get(adapter.entityIndex(position)), null,
                        ViewCompat.getTransitionName(target));
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), shared);
                // Request code 71 matches the comment-screen case in onActivityResult.
                getActivity().startActivityForResult(commentIntent, 71, options.toBundle());
                break;
            }
            case REPOST_COMMENTS: {
                JSONObject properties = new JSONObject();
                try {
                    properties.put("location", "feed");
                    properties.put("state", "default");
                    properties.put("type", "repost");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AnalyticsTracker.trackHit(getActivity(), "post-detail", properties);

                // Opens comments for the source conversation behind the repost, not the repost row
                // itself, and asks for no result.
                Intent intent = CommentActivity.createIntentForMessageUrl(getActivity(),
                        ((ConversationDetailEntity) items.get(adapter.entityIndex(position))).getSource().getConversationSummary().getConversationUrl(), null);
                startActivity(intent);
                break;
            }
            case SHARE: {
                // Kept for the share sheet, whose onSaveToGallery and onRepost callbacks read
                // selectedConversation.
                selectedConversation = (ConversationDetailEntity) items.get(adapter.entityIndex(position));

                JSONObject properties = new JSONObject();
                try {
                    properties.put("location", "feed");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AnalyticsTracker.trackHit(getActivity(), "share", properties);

                ShareSheetDialog sheetDialog = ShareSheetDialog.newInstance();
                sheetDialog.setTargetFragment(this, 0);
                sheetDialog.show(getFragmentManager(), ShareSheetDialog.TAG);
                break;
            }
        }
    }

    @Override
    public void onMenuAction(PostMenuAction action, int position) {
        switch (action) {
            // AUTHOR and MORE only record an analytics hit here.
            case AUTHOR: {
                JSONObject properties = new JSONObject();
                try {
                    properties.put("location", "feed");
                    properties.put("state", "default");
                    properties.put("type", "post");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AnalyticsTracker.trackHit(getActivity(), "avatar", properties);
                break;
            }
            case BLOCK: {
                JSONObject properties = new JSONObject();
                try {
                    properties.put("location", "feed");
                    properties.put("state", "default");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AnalyticsTracker.trackHit(getActivity(), "block-user", properties);

                // Stored first, because BlockActivity's result under code 70 calls blockUser,
                // which reads it.
                selectedConversation = (ConversationDetailEntity) items.get(adapter.entityIndex(position));
                startActivityForResult(BlockActivity.createIntent(getActivity()), 70);
                break;
            }
            case MORE: {
                JSONObject properties = new JSONObject();
                try {
                    properties.put("location", "feed");
                    properties.put("state", "default");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AnalyticsTracker.trackHit(getActivity(), "ellipse", properties);
                break;
            }
            case MESSAGE: {
                JSONObject properties = new JSONObject();
                try {
                    properties.put("location", "feed");
                    properties.put("state", "default");
                    properties.put("type", "post");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AnalyticsTracker.trackHit(getActivity(), "compose-pm", properties);

                // The compose screen gets the conversation URL and the initiator's title.
                Intent intent = PrivateConversationComposeActivity.createComposeIntent(getActivity(),
                        ((ConversationDetailEntity) items.get(adapter.entityIndex(position))).getConversationUrl(),
                        ((ConversationDetailEntity) items.get(adapter.entityIndex(position))).getInitiator().getTitle());

                startActivity(intent);
                break;
            }
            case FLAG: {
                JSONObject properties = new JSONObject();
                try {
                    properties.put("location", "feed");
                    properties.put("state", "default");
                    properties.put("type", "post");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AnalyticsTracker.trackHit(getActivity(), "flag", properties);

                selectedConversation = (ConversationDetailEntity) items.get(adapter.entityIndex(position));
                showFlagDialog();
                break;
            }
            case HIDE_POST: {
                JSONObject properties = new JSONObject();
                try {
                    properties.put("location", "feed");
                    properties.put("state", "default");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AnalyticsTracker.trackHit(getActivity(), "hide-post", properties);

                // Hides this row directly; selectedConversation is left unchanged.
                hideConversation((ConversationDetailEntity) items.get(adapter.entityIndex(position)));
                break;
            }
            case DELETE: {
                JSONObject properties = new JSONObject();
                try {
                    properties.put("location", "feed");
                    properties.put("state", "default");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AnalyticsTracker.trackHit(getActivity(), "delete", properties);

                // Stored for the confirm dialog; onConfirmDelete then sends the request.
                selectedConversation = (ConversationDetailEntity) items.get(adapter.entityIndex(position));
                showDeleteDialog();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onSaveToGallery() {
        startActivity(ShareActivity.createIntent(getActivity(), selectedConversation));
    }

    @Override
    public void onRepost() {
        JSONObject properties = new JSONObject();
        try {
            properties.put("location", "post-detail");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsTracker.trackHit(getActivity(), "repost", properties);

        // Request code 73 brings the result back to the repost case in onActivityResult.
        startActivityForResult(NewConversationActivity.createIntent(getActivity(), selectedConversation, -1, -1, false), 73);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh from either swipe layout reloads without the progress screen, since the
        // swipe spinner is already showing.
        refreshFeed(false);
    }

    public void showDeleteDialog() {
        DeleteMessageDialog deleteDialog = DeleteMessageDialog.newInstance();
        deleteDialog.setTargetFragment(this, 0);
        deleteDialog.show(getFragmentManager(), DeleteMessageDialog.TAG);
    }

    public void showFlagDialog() {
        // Uses the selected row's flag URL; the dialog reports back through onFlagged.
        DialogFragment flagDialog = FlagDialogFragment.newInstance(selectedConversation.getFlagUrl(), false);
        flagDialog.setTargetFragment(this, 0);
        flagDialog.show(getFragmentManager(), ErrorDialogFragment.TAG);
    }

    public RecyclerView getRecyclerView() {
        // Returns null once onDestroyView has cleared rootView; onResume and updateFab use the
        // result without a null check.
        if (rootView != null)
            return (RecyclerView) rootView.findViewById(R.id.fragment_conversations_recycler);

        return null;
    }

    public void updateFab() {
        // Does nothing without a view. setScrollState gets whether the first fully visible row is
        // index 0 or none is fully visible (-1), and whether the list can still scroll down; the
        // feed then refreshes without the progress screen.
        if (rootView != null) {
            if (contentState == ViewState.EMPTY) {
                ((MainActivity) getActivity()).showEmptyState();
            } else {
                LinearLayoutManager manager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
                int firstPosition = manager.findFirstCompletelyVisibleItemPosition();

                ((MainActivity) getActivity()).setScrollState(firstPosition < 1, getRecyclerView().canScrollVertically(1));
            }

            refreshFeed(false);
        }
    }

    private void submitThanks() {
        // are we online?
        if (NetworkUtils.isOnline(getActivity())) {
            setProgressVisible(true);

            // post keeps the row as it was when the request was sent, so the response listener
            // gets that row even if selectedConversation changes before the reply.
            final ConversationDetailEntity post = selectedConversation;
            AppPreferences preferences = new AppPreferences(getContext());
            ConversationRequests.deleteConversation(selectedConversation.getConversationUrl(),
                    preferences.getSessionToken(), getContext(), "fragment_home_messages_feed",
                    new ResponseSendDeleteListener(this, post), thanksErrorCallback);
        } else
            Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG).show();
    }

    /**
     * Shared entry for reloads: does nothing while isLoading; otherwise it can show the progress
     * screen, starts loadFeed, and starts loadNextPage unless the footer is already loading more.
     */
    final void refreshFeed(boolean drawLoading) {
        if (!isLoading) {
            if (drawLoading) {
                showProgress();
            }

            loadFeed();
            if (!loadingMore)
                loadNextPage();
        }
    }

    private void loadFeed() {
        // are we online?
        if (NetworkUtils.isOnline(getActivity())) {
            // The request waits until the session is ready. When offline, status dialog code 1 is
            // shown (retried through onRetry), the screen falls back to content or empty by items,
            // and the swipe spinner stops.
            BetterCompanyApplication.getInstance().runWhenSessionReady(new FeedSessionListener(this));
        } else {
            showStatusDialog(1);

            if (items.isEmpty())
                showEmpty();
            else
                showContent();
            setRefreshing(false);
        }
    }

    private void loadNextPage() {
        // Does nothing offline; when called from refreshFeed, loadFeed has already shown the
        // offline dialog.
        if (NetworkUtils.isOnline(getActivity())) {
            BetterCompanyApplication.getInstance().runWhenSessionReady(new SessionRefreshListener(this));

        }
    }

    private void hideConversation(ConversationDetailEntity conversation) {
        // are we online?
        if (NetworkUtils.isOnline(getActivity())) {
            // The spinner is shown before the hide request, whose listener is built with the row
            // being hidden.
            setProgressVisible(true);

            AppPreferences preferences = new AppPreferences(getActivity());
            ConversationRequests.hideConversation(conversation.getConversationUrl(), new HideEntity(true),
                    preferences.getSessionToken(), getActivity(),
                    "fragment_home_messages_feed", new HidePostResponseListener(this, conversation), genericErrorCallback);
        } else {
            Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG).show();
        }
    }

    private void blockUser() {
        // are we online?
        if (NetworkUtils.isOnline(getActivity())) {
            setProgressVisible(true);

            // The URL is read now, so the listener gets this row's URL even if
            // selectedConversation changes before the reply.
            String url = selectedConversation.getConversationUrl();
            AppPreferences preferences = new AppPreferences(getActivity());
            UserApi.patchBlock(selectedConversation.getInitiator().getUrl(), new BlockEntity(true),
                    preferences.getSessionToken(), getActivity(),
                    "fragment_home_messages_feed", new BlockUserResponseListener(this, url),
                    genericErrorCallback);
        } else {
            Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG).show();
        }
    }

    final void setProgressVisible(boolean visible) {
        if (progressMenuItem != null)
            progressMenuItem.setVisible(visible);

        // Saved even when the menu item does not exist yet; onCreateOptionsMenu and
        // onActivityCreated reapply it.
        progressVisible = visible;
    }

    /**
     * Keeps at most one placeholder in loadingItems, so a repeated show adds nothing and a
     * repeated hide removes nothing; loadingMore follows each call. The adapter must exist
     * whenever the list size changes.
     */
    final void setLoadingFooter(boolean show) {
        if (show) {
            loadingMore = true;
            if (loadingItems.size() <= 0) {
                loadingItems.add(new Object());
                adapter.notifyItemInserted(adapter.footerPosition(0));
            }
        } else {
            if (loadingItems.size() > 0) {
                loadingItems.remove(0);
                adapter.notifyItemRemoved(adapter.footerPosition(0));
            }
            loadingMore = false;
        }
    }

    final void setRefreshing(boolean refreshing) {
        // Applied to both layouts, since either the content or the empty one may be visible; each
        // is disabled while spinning, so another pull cannot start during a load.
        SwipeRefreshLayout content = (SwipeRefreshLayout) rootView.findViewById(R.id.container_content);
        SwipeRefreshLayout empty = (SwipeRefreshLayout) rootView.findViewById(R.id.container_empty);

        content.setRefreshing(refreshing);
        content.setEnabled(!refreshing);
        empty.setRefreshing(refreshing);
        empty.setEnabled(!refreshing);

        this.refreshing = refreshing;
    }

    public ViewState getContentState() {
        return contentState;
    }

    final void showContent() {
        // Needs rootView to be set; of the three state methods only showProgress checks it.
        ViewGroup content = (ViewGroup) rootView.findViewById(R.id.container_content);
        ViewGroup progress = (ViewGroup) rootView.findViewById(R.id.container_progress);
        ViewGroup empty = (ViewGroup) rootView.findViewById(R.id.container_empty);

        content.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);

        contentState = ViewState.CONTENT;

        JSONObject properties = new JSONObject();
        try {
            properties.put("state", "default");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsTracker.trackView(getActivity(), "feed", properties);
    }

    private void showProgress() {
        // Does nothing without a view, so contentState stays as it was.
        if (rootView != null) {
            ViewGroup content = (ViewGroup) rootView.findViewById(R.id.container_content);
            ViewGroup progress = (ViewGroup) rootView.findViewById(R.id.container_progress);
            ViewGroup empty = (ViewGroup) rootView.findViewById(R.id.container_empty);

            content.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);

            contentState = ViewState.PROGRESS;
        }
    }

    final void showEmpty() {
        // Needs rootView to be set; records EMPTY and an analytics view with state empty.
        ViewGroup content = (ViewGroup) rootView.findViewById(R.id.container_content);
        ViewGroup progress = (ViewGroup) rootView.findViewById(R.id.container_progress);
        ViewGroup empty = (ViewGroup) rootView.findViewById(R.id.container_empty);

        content.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);

        contentState = ViewState.EMPTY;


        JSONObject properties = new JSONObject();
        try {
            properties.put("state", "empty");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsTracker.trackView(getActivity(), "feed", properties);
    }

    private void setupRefreshLayouts() {
        // Both containers are SwipeRefreshLayouts with the same colours, and both report to
        // onRefresh.
        SwipeRefreshLayout content = (SwipeRefreshLayout) rootView.findViewById(R.id.container_content);
        SwipeRefreshLayout empty = (SwipeRefreshLayout) rootView.findViewById(R.id.container_empty);

        content.setColorSchemeResources(R.color.global_color_primary, R.color.global_color_primary,
                R.color.global_color_primary, R.color.global_color_primary);
        content.setOnRefreshListener(this);

        empty.setColorSchemeResources(R.color.global_color_primary, R.color.global_color_primary,
                R.color.global_color_primary, R.color.global_color_primary);
        empty.setOnRefreshListener(this);
    }

    final void setupAdapter() {
        RecyclerView recyclerView = getRecyclerView();
        // A RecyclerView with no adapter, as after the retained fragment gets a new view, receives
        // a new adapter and a FeedScrollListener; otherwise the existing adapter's data is
        // replaced. Either way it gets the fragment's pendingIds, items and loadingItems lists.
        if (recyclerView.getAdapter() == null) {
            adapter = new ConversationAdapter3(getActivity(), pendingIds, items, loadingItems, this, this, this, lastCount != paging.getCount());
            recyclerView.addOnScrollListener(new FeedScrollListener(this));
        } else {
            adapter.updateData(pendingIds, items, loadingItems, this, lastCount != paging.getCount());
        }

        recyclerView.setHasFixedSize(true);

        // Removals animate for 500 ms; changes use 0 ms, so in-place updates from onActivityResult
        // and onAction redraw without a cross-fade.
        recyclerView.getItemAnimator().setRemoveDuration(500);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(adapter);
    }

    private void setupLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getRecyclerView().setLayoutManager(layoutManager);
    }

    private void showStatusDialog(int code) {
        // The dialog targets this fragment as its ErrorDialogListener; onRetry handles code 1.
        DialogFragment statusDialog = ErrorDialogFragment.newInstance(code);
        statusDialog.setTargetFragment(this, 0);
        statusDialog.show(getFragmentManager(), ErrorDialogFragment.TAG);
    }

    final void showPromptDialog(int code) {
        // Shows RateDialog with the given code, targeting this fragment as its RateListener.
        DialogFragment rateDialog = RateDialog.newInstance(code);
        rateDialog.setTargetFragment(this, 0);
        rateDialog.show(getFragmentManager(), RateDialog.TAG);
    }

    private void registerRefreshReceiver() {
        // Only builds the filter and receiver; onResume registers them.
        refreshFilter = new IntentFilter();
        refreshFilter.addAction("com.zalvidex.broadcast.REFRESH_DOTS");
        refreshReceiver = new RefreshDotsReceiver2(this);
    }

    private void registerSwipeReceiver() {
        // Only builds the filter and receiver; onResume registers them.
        swipeFilter = new IntentFilter();
        swipeFilter.addAction("com.zalvidex.broadcast.SWIPE");
        swipeReceiver = new SwipeBroadcastReceiver(this);
    }

    /**
     * Error listener for submitThanks; genericErrorCallback serves both the hide and the block
     * requests.
     */
    private com.android.volley.Response.ErrorListener thanksErrorCallback = new DeleteErrorListener2(this);
    private com.android.volley.Response.ErrorListener reportErrorCallback = new DuplicateDeleteErrorListener(this);
    private com.android.volley.Response.ErrorListener genericErrorCallback = new SendErrorListener(this);
}
