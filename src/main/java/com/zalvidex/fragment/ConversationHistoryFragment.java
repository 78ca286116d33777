/*
 * Shows a paged, sortable list of conversations in a RecyclerView and switches among content,
 * progress and empty containers, recording the choice in viewState. A load goes from
 * loadConversations to HistorySessionCallback, then to SessionSuccessRunnable, which issues the
 * request. The listeners then pass MessagesResponseRunnable or MessagesErrorRunnable through
 * runWhenReady, and these write back into this class's package-visible fields (conversations,
 * paging, conversationCount, loading, loadingMore). The headers, conversations and footers lists
 * are shared with ConversationsAdapter. Two broadcast receivers, registered in onResume and
 * unregistered in onPause, trigger reloads or toggle pull-to-refresh. Sort changes arrive through
 * onSortChanged from the menu that FilterClickListener opens.
 */
package com.zalvidex.fragment;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.R;
import com.zalvidex.action.SortOrder;
import com.zalvidex.activity.CommentActivity;
import com.zalvidex.activity.MainActivity;
import com.zalvidex.adapter.ConversationItemClickListener;
import com.zalvidex.adapter.ConversationsAdapter;
import com.zalvidex.base.DeferredFragment;
import com.zalvidex.dialog.ErrorDialogFragment;
import com.zalvidex.dialog.ErrorDialogListener;
import com.zalvidex.entity.ConversationDetailEntity;
import com.zalvidex.entity.ConversationListEntity;
import com.zalvidex.entity.PagingEntity;
import com.zalvidex.util.AnalyticsTracker;
import com.zalvidex.util.NetworkUtils;
import com.zalvidex.view.SortListener;
import com.zalvidex.view.ViewState;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ConversationHistoryFragment extends DeferredFragment implements SwipeRefreshLayout.OnRefreshListener, ConversationItemClickListener, ErrorDialogListener, SortListener {
    public static final String TAG = ConversationHistoryFragment.class.getSimpleName();
    private MenuItem progressMenuItem;
    /**
     * True while a next-page request is pending. HistoryScrollListener checks it so that only one
     * page load starts, and the response runnable uses it to choose between appending and
     * replacing.
     */
    boolean loadingMore = false;
    /**
     * Together with refreshing, this mirrors the last requested indicator state, so that
     * onActivityCreated and onCreateOptionsMenu can reapply it after the view or menu is rebuilt.
     */
    private boolean progressVisible = false;
    private boolean refreshing = false;
    /**
     * These three lists are handed to ConversationsAdapter. Every edit to them below is followed
     * by an adapter notify call at the matching adapter position.
     */
    List<Object> headers = new ArrayList<>();
    ArrayList<ConversationDetailEntity> conversations = new ArrayList<>();
    List<Object> footers = new ArrayList<>();

    View rootView;
    /**
     * This is null until something is first shown. Because the instance is retained, it survives
     * view recreation, and onActivityCreated reads it to rebuild the screen.
     */
    ViewState viewState;
    /**
     * Holds the size of the last response page only. HistoryScrollListener compares it with
     * paging.getCount() to decide whether another page may exist.
     */
    int conversationCount;
    PagingEntity paging;
    ConversationsAdapter adapter;
    /**
     * Set when a refresh was wanted while the list was not at its top. HistoryScrollListener runs
     * the load once the first completely visible item is position 0.
     */
    boolean pendingRefresh = false;
    SortOrder sortOrder = SortOrder.POPULAR;
    /**
     * loadConversations does nothing while this is true. The response and error runnables reset it
     * to false.
     */
    boolean loading;

    private BroadcastReceiver refreshDotsReceiver;
    private IntentFilter refreshDotsFilter;
    private IntentFilter swipeFilter;
    private BroadcastReceiver swipeReceiver;

    /**
     * Arguments are attached as an empty bundle; nothing is read from them.
     */
    public static ConversationHistoryFragment newInstance() {
        ConversationHistoryFragment fragment = new ConversationHistoryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The options menu provides the progress action item. Retaining the instance keeps the
        // list, paging and viewState across configuration changes while the views are recreated.
        setHasOptionsMenu(true);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be assigned before setupLayoutManager runs, because getRecyclerView
        // searches inside rootView and returns null otherwise.
        rootView = inflater.inflate(R.layout.fragment_conversations_history, container, false);
        setupLayoutManager();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupSwipeRefresh();
        initRefreshDotsReceiver();
        initSwipeReceiver();
        // The filter bar and its title belong to the activity's layout, not to rootView, so they
        // are looked up through getActivity().
        LinearLayout filterLayout = (LinearLayout) getActivity().findViewById(R.id.activity_main_sliding_tabs_filter);
        updateFilterTitle();
        filterLayout.setOnClickListener(new FilterClickListener(this, filterLayout));
        // On first creation (null) or after OFFLINE, the list is fetched with the progress
        // container shown. For CONTENT, the retained conversations are bound again to the new
        // RecyclerView without a request.
        if (viewState == null || viewState == ViewState.OFFLINE) {
            loadConversations(true);
        } else if (viewState == ViewState.CONTENT) {
            if (conversations != null) {
                setupRecyclerView();
            }
            showContent();
        } else if (viewState == ViewState.PROGRESS) {
            showProgress();
        } else if (viewState == ViewState.EMPTY) {
            showEmpty();
        }
        // Reapplies the retained indicator state to the freshly created views.
        setProgressVisible(progressVisible);
        setRefreshing(refreshing);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (viewState == ViewState.CONTENT) {
            // Reloads only when item 0 is completely visible. Any other value, including -1 when
            // no item is fully visible, defers the reload through pendingRefresh.
            LinearLayoutManager layoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
            int offset = layoutManager.findFirstCompletelyVisibleItemPosition();
            if (offset != 0) {
                pendingRefresh = true;
            } else {
                loadConversations(false);
            }
        }
        // An empty screen is retried each time the fragment resumes, this time with the progress
        // container shown.
        if (viewState == ViewState.EMPTY) {
            loadConversations(true);
        }
        // Registered here and unregistered in onPause, so the receivers only act while the
        // fragment is resumed and rootView exists.
        getActivity().registerReceiver(refreshDotsReceiver, refreshDotsFilter);
        getActivity().registerReceiver(swipeReceiver, swipeFilter);

    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(refreshDotsReceiver);
        getActivity().unregisterReceiver(swipeReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing rootView makes getRecyclerView return null. The session runnables check
        // rootView so they skip their work once the view is gone.
        rootView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BetterCompanyApplication.getInstance().cancelPendingRequests("fragment_home_messages_history");
    }

    public ViewState getViewState() {
        return viewState;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 71 is the one that onItemClick passes to startActivityForResult. The first
        // conversation with the matching URL is removed or replaced. When the result is OK, data
        // must be present, because its extras are read without a null check.
        switch (requestCode) {
            case 71: {
                if (resultCode == Activity.RESULT_OK && adapter != null) {
                    if (data.getBooleanExtra("argument_conversation_removed", false)) {
                        String conversationUrl = data.getStringExtra("argument_conversation_url");
                        if (conversationUrl != null) {
                            for (int i = 0; i < conversations.size(); i++) {
                                if (conversations.get(i).getConversationUrl().equals(conversationUrl)) {
                                    conversations.remove(i);
                                    // The list index i is converted to an adapter position before
                                    // notifying, since the adapter rows include headers as well as
                                    // conversations.
                                    adapter.notifyItemRemoved(adapter.conversationPosition(i));
                                    break;
                                }
                            }
                        }
                    } else {
                        ConversationDetailEntity conversation = (ConversationDetailEntity) data.getParcelableExtra("argument_conversation");
                        if (conversation != null) {
                            for (int i = 0; i < conversations.size(); i++) {
                                if (conversations.get(i).getConversationUrl().equals(conversation.getConversationUrl())) {
                                    conversations.set(i, conversation);
                                    adapter.notifyItemChanged(adapter.conversationPosition(i));
                                    break;
                                }
                            }
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_progress, menu);
        // The progress spinner is used as an action view. Its visibility is reapplied because a
        // load may have started before the menu existed.
        progressMenuItem = menu.findItem(R.id.menu_progress);
        LayoutInflater inf = (LayoutInflater) getActivity().getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        View progressView = inf.inflate(R.layout.view_ab_progress, null);
        MenuItemCompat.setActionView(progressMenuItem, progressView);
        setProgressVisible(progressVisible);
    }

    @Override
    public void onRetry(int id) {
        // Id 0 is the error dialog that loadConversations shows when there is no network, so
        // retrying it loads the list again.
        switch (id) {
            case 0:
                loadConversations(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismissed() {

    }

    /**
     * SwipeRefreshLayout.OnRefreshListener
     */
    @Override
    public void onRefresh() {
        // A pull-to-refresh reload passes false, so the progress container is not shown over the
        // list.
        loadConversations(false);
    }

    /**
     * ConversationItemClickListener
     */
    @Override
    public void onItemClick(int pos) {
        JSONObject params;
        // pos is an adapter position, and conversationIndex maps it to the list index. The
        // analytics status is "old" when no remarks are unmarked and "new" otherwise. The count is
        // then reset to 0, the row is redrawn, and CommentActivity opens under request code 71.
        if (conversations.get(adapter.conversationIndex(pos)).getUnmarkedRemarkCount() == 0) {
            params = new JSONObject();
            try {
                params.put("location", "history");
                params.put("state", "default");
                params.put("type", "history");
                params.put("status", "old");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsTracker.trackHit(getActivity(), "post-detail", params);
        } else {
            params = new JSONObject();
            try {
                params.put("location", "history");
                params.put("state", "default");
                params.put("type", "history");
                params.put("status", "new");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsTracker.trackHit(getActivity(), "post-detail", params);
        }
        conversations.get(adapter.conversationIndex(pos)).setUnmarkedRemarkCount(0);
        adapter.notifyItemChanged(pos);
        startActivityForResult(
                CommentActivity.createIntentForMessage(
                        getActivity(), conversations.get(adapter.conversationIndex(pos)), null, null), 71
        );
    }

    /**
     * SortListener
     */
    @Override
    public void onSortChanged(SortOrder sortOrder) {
        // The order matters here. Pending requests are cancelled and the footer is dropped, which
        // sets loadingMore to false, before reloading. That way SessionSuccessRunnable requests
        // the first page with the new sortOrder instead of the next page under the old one.
        this.sortOrder = sortOrder;
        setProgressVisible(true);
        BetterCompanyApplication.getInstance().cancelPendingRequests("fragment_home_messages_history");
        setLoadingMoreFooter(false);
        loadConversations(false);
        updateFilterTitle();
        switch (sortOrder) {
            case POPULAR:
                JSONObject params = new JSONObject();
                try {
                    params.put("location", "history");
                    params.put("state", "default");
                    params.put("sort by", "popular");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AnalyticsTracker.trackHit(getActivity(), "sort", params);
                break;
            case RECENT:
                params = new JSONObject();
                try {
                    params.put("location", "history");
                    params.put("state", "default");
                    params.put("sort by", "recent");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AnalyticsTracker.trackHit(getActivity(), "sort", params);
                break;
            default:
                break;
        }
    }

    /**
     * Listeners
     */
    com.android.volley.Response.ErrorListener errorListener = new MessagesErrorListener(this);
    /**
     * These listeners are shared by every list request issued from SessionSuccessRunnable, for
     * both the first page and later pages.
     */
    com.android.volley.Response.Listener<ConversationListEntity> responseListener = new MessagesResponseListener(this);


    /**
     * The view is looked up on each call. It returns null after onDestroyView.
     */
    public RecyclerView getRecyclerView() {
        return rootView != null ? (RecyclerView) rootView.findViewById(R.id.fragment_conversations_recycler) : null;
    }

    /**
     * For a non-empty list, this tells the activity whether the list is at its top and whether it
     * can scroll down. offset < 1 holds for 0 and also for -1, when no item is fully visible. A
     * reload follows in both cases.
     */
    public void updateMainActivityTabs() {
        if (rootView != null) {
            if (viewState == ViewState.EMPTY) {
                ((MainActivity) getActivity()).resetTabs();
            } else {
                LinearLayoutManager layoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
                int offset = layoutManager.findFirstCompletelyVisibleItemPosition();
                ((MainActivity) getActivity()).setRefreshEnabled(offset < 1, getRecyclerView().canScrollVertically(1));
            }
            loadConversations(false);
        }
    }

    /**
     * The parameter is passed to HistorySessionCallback, where true shows the progress container
     * before the request. Without a network, this shows error dialog 0, falls back to the empty
     * screen if no data is held, and stops the refresh spinner.
     */
    void loadConversations(boolean loading) {
        if (!this.loading) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                BetterCompanyApplication.getInstance().runWhenSessionReady(new HistorySessionCallback(this, loading));
            } else {
                showDialog(0);
                if (conversations.isEmpty()) {
                    showEmpty();
                }
                setRefreshing(false);
            }
        }
    }

    /**
     * The flag is stored even before the menu exists, so onCreateOptionsMenu can apply it later.
     */
    void setProgressVisible(boolean visible) {
        if (progressMenuItem != null) {
            progressMenuItem.setVisible(visible);
        }
        progressVisible = visible;
    }

    /**
     * footers holds at most one placeholder row. An item is inserted only when the list is empty
     * and removed only when it is not, so repeated calls do not send unmatched notifications.
     * adapter must exist before a footer is added or removed.
     */
    void setLoadingMoreFooter(boolean loadingMore) {
        if (loadingMore) {
            this.loadingMore = true;
            if (footers.size() <= 0) {
                footers.add(new Object());
                adapter.notifyItemInserted(adapter.footerPosition(0));
            }
        } else {
            if (footers.size() > 0) {
                footers.remove(0);
                adapter.notifyItemRemoved(adapter.footerPosition(0));
            }
            this.loadingMore = false;
        }
    }

    /**
     * Both swipe layouts are kept in step. Disabling them while refreshing stops a second pull
     * from starting a parallel reload. rootView must be non-null.
     */
    void setRefreshing(boolean refreshing) {
        SwipeRefreshLayout content = (SwipeRefreshLayout) rootView.findViewById(R.id.container_content);
        SwipeRefreshLayout empty = (SwipeRefreshLayout) rootView.findViewById(R.id.container_empty);
        content.setRefreshing(refreshing);
        content.setEnabled(!refreshing);
        empty.setRefreshing(refreshing);
        empty.setEnabled(!refreshing);
        this.refreshing = refreshing;
    }

    /**
     * Besides switching containers, each call logs a "history" view with state "default".
     * showEmpty logs state "empty" the same way.
     */
    final void showContent() {
        ViewGroup content = (ViewGroup) rootView.findViewById(R.id.container_content);
        ViewGroup progress = (ViewGroup) rootView.findViewById(R.id.container_progress);
        ViewGroup empty = (ViewGroup) rootView.findViewById(R.id.container_empty);
        content.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
        viewState = ViewState.CONTENT;
        JSONObject params = new JSONObject();
        try {
            params.put("state", "default");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsTracker.trackView(getActivity(), "history", params);
    }

    final void showProgress() {
        ViewGroup content = (ViewGroup) rootView.findViewById(R.id.container_content);
        ViewGroup progress = (ViewGroup) rootView.findViewById(R.id.container_progress);
        ViewGroup empty = (ViewGroup) rootView.findViewById(R.id.container_empty);
        content.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        viewState = ViewState.PROGRESS;
    }

    final void showEmpty() {
        ViewGroup content = (ViewGroup) rootView.findViewById(R.id.container_content);
        ViewGroup progress = (ViewGroup) rootView.findViewById(R.id.container_progress);
        ViewGroup empty = (ViewGroup) rootView.findViewById(R.id.container_empty);
        content.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);
        viewState = ViewState.EMPTY;
        JSONObject params = new JSONObject();
        try {
            params.put("state", "empty");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsTracker.trackView(getActivity(), "history", params);
    }

    private void setupSwipeRefresh() {
        SwipeRefreshLayout content = (SwipeRefreshLayout) rootView.findViewById(R.id.container_content);
        SwipeRefreshLayout empty = (SwipeRefreshLayout) rootView.findViewById(R.id.container_empty);
        content.setColorSchemeResources(R.color.global_color_primary, R.color.global_color_primary, R.color.global_color_primary, R.color.global_color_primary);
        content.setOnRefreshListener(this);
        empty.setColorSchemeResources(R.color.global_color_primary, R.color.global_color_primary, R.color.global_color_primary, R.color.global_color_primary);
        empty.setOnRefreshListener(this);
    }

    /**
     * The adapter is created, and the scroll listener added, only when this RecyclerView has no
     * adapter yet. For example, after the view is recreated the retained adapter field is
     * replaced. Later calls only rebind data, so the scroll listener is never attached twice.
     */
    final void setupRecyclerView() {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView.getAdapter() == null) {
            adapter = new ConversationsAdapter(headers, conversations, footers, this);
            recyclerView.addOnScrollListener(new HistoryScrollListener(this));
        } else {
            adapter.updateData(headers, conversations, footers, this);
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Removal animations run for 500 ms, as used by the remove path in onActivityResult.
        recyclerView.getItemAnimator().setRemoveDuration(500);
        recyclerView.setAdapter(adapter);
    }

    private void setupLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getRecyclerView().setLayoutManager(layoutManager);
    }

    /**
     * Setting this fragment as the target lets the dialog reach it as its ErrorDialogListener for
     * onRetry and onDismissed.
     */
    private void showDialog(int id) {
        DialogFragment progressBar = ErrorDialogFragment.newInstance(id);
        progressBar.setTargetFragment(this, 0);
        progressBar.show(getFragmentManager(), ErrorDialogFragment.TAG);
    }

    private void initRefreshDotsReceiver() {
        refreshDotsFilter = new IntentFilter();
        refreshDotsFilter.addAction("com.zalvidex.broadcast.REFRESH_DOTS");
        refreshDotsReceiver = new RefreshDotsReceiver3(this);
    }

    private void initSwipeReceiver() {
        swipeFilter = new IntentFilter();
        swipeFilter.addAction("com.zalvidex.broadcast.SWIPE");
        swipeReceiver = new SwipeReceiver(this);
    }

    /**
     * Sort orders other than POPULAR and RECENT leave the title unchanged.
     */
    private void updateFilterTitle() {
        TextView title = (TextView) getActivity().findViewById(R.id.activity_main_sliding_tabs_filter_title);
        switch (sortOrder) {
            case POPULAR:
                title.setText(R.string.view_filter_menu_popular);
                break;
            case RECENT:
                title.setText(R.string.view_filter_menu_recent);
                break;
            default:
                break;
        }
    }

}
