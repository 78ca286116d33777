/*
 * Lists the user's private conversations in a RecyclerView, with pull-to-refresh in both the
 * content and empty views, a loading footer for the next page, an action mode for archiving
 * selected rows and an offline retry dialog. A load starts in loadConversations, which waits for
 * the application session through ConversationsSessionCallback. The response and error callbacks
 * in this package then run through runWhenReady and write back into the package-visible fields
 * before calling setupAdapter and one of the show methods. viewState records which of the three
 * containers is visible; because the instance is retained, onActivityCreated uses it to redraw
 * recreated views instead of reloading.
 */
package com.zalvidex.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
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
import com.zalvidex.activity.PrivateConversationActivity;
import com.zalvidex.adapter.ConversationDetailAdapter;
import com.zalvidex.adapter.ConversationListener2;
import com.zalvidex.api.ConversationRequests;
import com.zalvidex.base.DeferredFragment;
import com.zalvidex.dialog.ErrorDialogFragment;
import com.zalvidex.dialog.ErrorDialogListener;
import com.zalvidex.entity.ArchiveSendEntity;
import com.zalvidex.entity.AuthorEntity;
import com.zalvidex.entity.ConversationDetailEntity;
import com.zalvidex.entity.ConversationListEntity;
import com.zalvidex.entity.PagingEntity;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.AnalyticsTracker;
import com.zalvidex.util.Logger;
import com.zalvidex.util.NetworkUtils;
import com.zalvidex.view.DividerItemDecoration;
import com.zalvidex.view.ViewState;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivateConversationsFragment extends DeferredFragment implements SwipeRefreshLayout.OnRefreshListener, ConversationListener2, ErrorDialogListener {

    public static final String TAG = PrivateConversationsFragment.class.getSimpleName();

    /**
     * Mirrors the swipe indicator state set through updateRefreshing, so onActivityCreated can
     * restore it on recreated views.
     */
    private boolean refreshing = false;
    /**
     * True while the loading footer is shown; only setLoadingFooter changes it, and the response
     * and error runnables read it to choose between appending a page and rebuilding the list.
     */
    boolean loadingMore = false;
    /**
     * Null until a show method runs for the first time; onActivityCreated treats null like OFFLINE
     * and starts a load.
     */
    ViewState viewState;
    /**
     * Backing list handed to the adapter; adapter positions and indices in this list are converted
     * with toDetailIndex and toDetailPosition.
     */
    ArrayList<ConversationDetailEntity> conversations = new ArrayList<>();
    /**
     * Holds at most one placeholder object, added and removed by setLoadingFooter, which the
     * adapter receives as its footer items.
     */
    private List<Object> footerItems = new ArrayList<>();
    private MenuItem progressMenuItem;
    /**
     * Remembered so the progress item can be restored when the options menu is built after a
     * request started.
     */
    private boolean progressVisible = false;
    /**
     * Set by onResume when the list is scrolled away from the top; ConversationsScrollListener
     * clears it and reloads once the first row is fully visible.
     */
    boolean refreshPending = false;
    View rootView;
    ConversationDetailAdapter adapter;
    /**
     * Checked by loadConversations so that no new load starts while it is true; the response and
     * error runnables reset it to false.
     */
    boolean loading;
    PagingEntity paging;
    /**
     * Set by the response runnable to the size of the most recently fetched list, not a running
     * total; ConversationsScrollListener compares it with paging.getCount().
     */
    int totalCount;

    /**
     * Non-null while the contextual action bar is open; ActionModeCallback.onDestroyActionMode
     * sets it back to null.
     */
    ActionMode actionMode;

    /**
     * Created in initReceiver, registered in onResume and unregistered in onPause, so it only
     * receives broadcasts while the fragment is resumed.
     */
    private BroadcastReceiver refreshReceiver;
    private IntentFilter refreshFilter;

    /**
     * Each listener object is created once per fragment instance and holds this fragment, so
     * request results are routed back to it.
     */
    com.android.volley.Response.ErrorListener conversationsErrorListener = new ConversationsErrorCallback(this);
    com.android.volley.Response.Listener<ConversationListEntity> conversationsResponseListener = new ConversationsResponseCallback(this);

    private com.android.volley.Response.ErrorListener conversationDeleteErrorListener = new ConversationDeleteErrorCallback(this);
    private com.android.volley.Response.ErrorListener conversationArchiveErrorListener = new ConversationArchiveErrorCallback(this);
    private com.android.volley.Response.ErrorListener conversationBlockErrorListener = new ConversationBlockErrorCallback(this);

    public PrivateConversationsFragment() {
        // Required empty public constructor
    }

    /**
     * Attaches an empty argument Bundle; no arguments are read in this class.
     */
    public static PrivateConversationsFragment newInstance() {
        PrivateConversationsFragment fragment = new PrivateConversationsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps conversations, paging and viewState across configuration
        // changes; only the views are rebuilt in onCreateView.
        setRetainInstance(true);

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout
                .fragment_private_conversations, container, false);

        // Must follow the assignment above because getRecyclerView looks the list up in rootView.
        setupLayoutManager();

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupSwipeRefresh();

        //Set up receiver for updating dots (new unread items)
        initReceiver();

        // Null or OFFLINE means no usable data, so a full load with progress starts; the other
        // states redraw the new views from the retained data without a request.
        if (viewState == null || viewState == ViewState.OFFLINE) {
            loadConversations(true);

        } else if (viewState == ViewState.CONTENT) {

            if (conversations != null) {
                setupAdapter();
            }
            showContent();

        } else if (viewState == ViewState.PROGRESS) {
            showProgress();

        } else if (viewState == ViewState.EMPTY) {
            showEmptyState();
        }

        // Reinstate ActionBar state
        setMenuProgressVisible(progressVisible);

        // Reinstate SwipeRefresh state
        updateRefreshing(refreshing);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.logMessage("onResume");

        // While content is shown, a reload is deferred if the user is scrolled down (first fully
        // visible position above 0); at the top, or with no fully visible row (-1), it reloads at
        // once.
        if (viewState == ViewState.CONTENT) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
            int firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            Logger.logMessage("" + firstVisiblePosition);
            if (firstVisiblePosition > 0) {
                refreshPending = true;
            } else {
                loadConversations(false);
            }
        } else if (viewState == ViewState.EMPTY) {
            Logger.logMessage("load data");
            // An empty list is retried, with progress shown, each time the fragment resumes.
            loadConversations(true);
        }

        //Close any contextual action bars
        finishActionMode();

        //Register receiver for updating dots (new unread items)
        getActivity().registerReceiver(refreshReceiver, refreshFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; unregistering a receiver that is not registered
        // throws IllegalArgumentException, so the two calls must stay balanced.
        getActivity().unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The show methods and updateRefreshing read rootView, and getRecyclerView returns null,
        // until onCreateView sets it again.
        rootView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        BetterCompanyApplication.getInstance().trackScreen("fragment_private_messages");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_progress, menu);

        // The progress item shows a custom progress layout as its action view; its visibility
        // comes from progressVisible because a request may already be running when the menu is
        // built.
        progressMenuItem = menu.findItem(R.id.menu_progress);
        LayoutInflater layoutInflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.view_ab_progress, null);
        MenuItemCompat.setActionView(progressMenuItem, view);

        setMenuProgressVisible(progressVisible);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Allow superclass to handle Action Bar item clicks
        boolean result = false;
        // Home finishes the hosting activity; any other item falls through to the superclass.
        switch(item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                result = true;
                break;
        }
        if (!result) {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            // 77 is the request code onItemClick uses to open a conversation; the returned extras
            // identify it by URL and report whether it was blocked or got a new update timestamp.
            case 77:
                //Update in listview if needed

                if (resultCode == Activity.RESULT_OK && adapter != null) {

                    final String CONVERSATION_URL = data.getStringExtra("argument_conversation_url");
                    final boolean CONVERSATION_BLOCK = data.getBooleanExtra("argument_conversation_block", false);
                    final String CONVERSATION_TIMESTAMP = data.getStringExtra("argument_conversation_updated");

                    if (CONVERSATION_URL != null) {

                        // Only the first conversation with a matching URL is changed: a block
                        // removes it, a timestamp updates it in place and redraws its row at the
                        // position from toDetailPosition, and a result with neither removes it.
                        for (int x = 0; x < conversations.size(); x++) {
                            if (conversations.get(x).getConversationUrl().equals(CONVERSATION_URL)) {
                                if (CONVERSATION_BLOCK) {
                                    //Remove if blocked
                                    adapter.removeDetail(conversations.get(x));
                                } else if (CONVERSATION_TIMESTAMP != null) {
                                    //Update timestamp
                                    conversations.get(x).setUpdated(CONVERSATION_TIMESTAMP);
                                    adapter.notifyItemChanged(adapter.toDetailPosition(x));

                                } else {
                                    //Remove from list
                                    adapter.removeDetail(conversations.get(x));
                                }
                                break;
                            }
                        }
                    }
                }
                break;

            default:
                //Nothing
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // Mark remaining remark count as 0, clicking conversation marks as read.
        conversations.get(adapter.toDetailIndex(position)).setUnmarkedRemarkCount(0);

        // If not the initiator mark the conversation as 'read'.
        if (!conversations.get(adapter.toDetailIndex(position)).getInitiator().isUser()) {
            conversations.get(adapter.toDetailIndex(position)).setIsRead(true);
        }

        // Analytics origin is operator when the first participant or the initiator has the avatar
        // value operator, else initiated when the user started the conversation, else invited.
        if((!conversations.get(adapter.toDetailIndex(position)).getParticipantList().isEmpty()
                && ((AuthorEntity) conversations.get(adapter.toDetailIndex(position)).getParticipantList().get(0)).getAvatar().equals("operator"))
                || conversations.get(adapter.toDetailIndex(position)).getInitiator().getAvatar().equals("operator")){
            JSONObject params = new JSONObject();
            try{
                params.put("location", "pm");
                params.put("state", "default");
                params.put("origin", "operator");

            }catch (JSONException e){
                e.printStackTrace();
            }
            AnalyticsTracker.trackHit(getActivity(), "pm-detail",params);
        }else if(conversations.get(adapter.toDetailIndex(position)).getInitiator().isUser()){
            JSONObject params = new JSONObject();
            try{
                params.put("location", "pm");
                params.put("state", "default");
                params.put("origin", "initiated");

            }catch (JSONException e){
                e.printStackTrace();
            }
            AnalyticsTracker.trackHit(getActivity(), "pm-detail",params);
        } else{
            JSONObject params = new JSONObject();
            try{
                params.put("location", "pm");
                params.put("state", "default");
                params.put("origin", "invited");

            }catch (JSONException e){
                e.printStackTrace();
            }
            AnalyticsTracker.trackHit(getActivity(), "pm-detail",params);
        }


        // position is an adapter position, converted by toDetailIndex into a conversations index;
        // the row is redrawn so the cleared count and read flag show before the detail screen
        // opens with request code 77.
        adapter.notifyItemChanged(position);

        startActivityForResult(PrivateConversationActivity.createIntent(getActivity(),
                conversations.get(adapter.toDetailIndex(position))), 77);
    }

    @Override
    public void onAvatarClick(int position) {
        JSONObject params = new JSONObject();
        try{
            params.put("location", "pm");
            params.put("state", "default");

        }catch (JSONException e){
            e.printStackTrace();
        }
        AnalyticsTracker.trackHit(getActivity(), "avatar",params);

        // Tapping the avatar selects or deselects the row instead of opening it.
        toggleSelection(position);
    }

    @Override
    public void onHeaderClick() {
        // Switches to the empty view without changing the conversations list.
        showEmptyState();
    }

    @Override
    public void onRetry(final int requestCode) {
        // Code 1 is what loadConversations passes to showErrorDialog when offline, so a retry
        // repeats the load without the progress view.
        switch (requestCode) {
            //Load conversations
            case 1:
                loadConversations(false);
                break;
        }
    }

    @Override
    public void onDismissed() {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads without the full-screen progress view, since the swipe indicator
        // is already showing.
        loadConversations(false);
    }

    ///////////////////////////////////////////////////////////////
    // External handlers
    ///////////////////////////////////////////////////////////////

    public void finishActionMode() {
        // Does nothing when no action mode is open; finishing one runs
        // ActionModeCallback.onDestroyActionMode.
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    ///////////////////////////////////////////////////////////////
    // Internal methods
    ///////////////////////////////////////////////////////////////

    private void toggleSelection(int position) {
        // Flips the selected flag of the conversation behind the adapter position, then uses the
        // adapter's selected count: the first selection starts the action mode, dropping to zero
        // finishes it, and the title shows the count, e.g. 2 after selecting two rows.
        conversations.get(adapter.toDetailIndex(position)).setSelected(!conversations.get(adapter.toDetailIndex(position)).isSelected());
        adapter.notifyItemChanged(position);

        final boolean selectionActive = (adapter.getSelectedCount() > 0);

        if (selectionActive && actionMode == null) {
            // Without an attached activity no action mode can be started, so the method returns
            // after the flag change and skips the title update.
            if (getActivity() == null) {
                return;
            }

            actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(new ActionModeCallback(this));
        } else if (!selectionActive && actionMode != null) {
            actionMode.finish();
        }

        if (actionMode != null) {
            actionMode.setTitle(String.valueOf(adapter.getSelectedCount()));
        }
    }


    void loadConversations(boolean showProgress) {
        // While a load is running, the call does nothing. Online, the request waits for the
        // application session through ConversationsSessionCallback, which carries showProgress as
        // its reload flag; offline, an error dialog with request code 1 is shown.
        if (!loading) {
            if (NetworkUtils.isOnline(getContext())) {

                    BetterCompanyApplication.getInstance().runWhenSessionReady(
                            new ConversationsSessionCallback(this, showProgress)
                    );

            } else {
                showErrorDialog(1);
            }
        }
    }


    final void archiveSelected() {
        // Each selected conversation is deselected and gets its own archive request, with the menu
        // progress shown and the archive error runnable hiding it on failure; offline, nothing is
        // sent and a toast is shown.
        if (NetworkUtils.isOnline(getContext())){

            for (int x = 0; x < conversations.size(); x++) {
                if (conversations.get(x).isSelected()) {

                    //Signal in progress
                    setMenuProgressVisible(true);

                    //Unselect item
                    conversations.get(x).setSelected(false);

                    ConversationDetailEntity conversationDetailEntity = conversations.get(x);

                    //ArchiveSendEntity
                    ArchiveSendEntity sendEntity = new ArchiveSendEntity();

                    //Session
                    AppPreferences appPrefs = new AppPreferences(getActivity());
                    String sessionToken = appPrefs.getSessionToken();

                    //Archive conversation

                    ConversationRequests.archiveConversation(conversations.get(x).getConversationUrl(),
                            sessionToken,
                            sendEntity,
                            getContext(),
                            "fragment_home_messages_feed",
                            new ConversationStatusCallback(this, conversationDetailEntity),
                            conversationArchiveErrorListener);
                }
            }
        } else {
            Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG).show();
        }
    }

    private void showErrorDialog(int requestCode) {
        // The request code travels with the dialog, and this fragment is set as its target so the
        // dialog can reach it.
        DialogFragment dialogFragment = ErrorDialogFragment.newInstance(requestCode);
        dialogFragment.setTargetFragment(this, 0);
        dialogFragment.show(getFragmentManager(), ErrorDialogFragment.TAG);
    }

    private void initReceiver() {
        // Only this one action is matched once the receiver is registered in onResume.
        refreshFilter = new IntentFilter();
        refreshFilter.addAction("com.zalvidex.broadcast.REFRESH_DOTS");

        refreshReceiver = new RefreshDotsReceiver4(this);

    }

    /**
     * Each show method makes exactly one of the three containers visible and records it in
     * viewState for redrawing after recreation; showContent and showEmptyState also log an
     * analytics view, showProgress does not.
     */
    final void showContent() {

        ViewGroup contentContainer = ((ViewGroup) rootView.findViewById(R.id.container_content));
        ViewGroup progressContainer = ((ViewGroup) rootView.findViewById(R.id.container_progress));
        ViewGroup emptyContainer = ((ViewGroup) rootView.findViewById(R.id.container_empty));

        contentContainer.setVisibility(View.VISIBLE);
        progressContainer.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.GONE);

        viewState = ViewState.CONTENT;

        JSONObject params = new JSONObject();
        try{
            params.put("state", "default");

        }catch (JSONException e){
            e.printStackTrace();
        }
        AnalyticsTracker.logView(getActivity(), "pm",params);
    }

    final void showProgress() {
        ViewGroup contentContainer = ((ViewGroup) rootView.findViewById(R.id.container_content));
        ViewGroup progressContainer = ((ViewGroup) rootView.findViewById(R.id.container_progress));
        ViewGroup emptyContainer = ((ViewGroup) rootView.findViewById(R.id.container_empty));

        contentContainer.setVisibility(View.GONE);
        progressContainer.setVisibility(View.VISIBLE);
        emptyContainer.setVisibility(View.GONE);

        viewState = ViewState.PROGRESS;
    }

    final void showEmptyState() {
        ViewGroup contentContainer = ((ViewGroup) rootView.findViewById(R.id.container_content));
        ViewGroup progressContainer = ((ViewGroup) rootView.findViewById(R.id.container_progress));
        ViewGroup emptyContainer = ((ViewGroup) rootView.findViewById(R.id.container_empty));

        contentContainer.setVisibility(View.GONE);
        progressContainer.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.VISIBLE);

        viewState = ViewState.EMPTY;
        JSONObject params = new JSONObject();
        try{
            params.put("state", "empty");

        }catch (JSONException e){
            e.printStackTrace();
        }
        AnalyticsTracker.logView(getActivity(), "pm",params);
    }

    private void setupSwipeRefresh() {

        SwipeRefreshLayout swipeRefreshLayoutContent;
        SwipeRefreshLayout swipeRefreshLayoutEmptyState;

        // The content and empty containers are themselves SwipeRefreshLayouts, so a pull in either
        // view reaches onRefresh.
        swipeRefreshLayoutContent = (SwipeRefreshLayout) rootView.findViewById(R.id.container_content);
        swipeRefreshLayoutEmptyState = (SwipeRefreshLayout) rootView.findViewById(R.id.container_empty);

        swipeRefreshLayoutContent.setColorSchemeResources(
                R.color.global_color_primary,
                R.color.global_color_primary,
                R.color.global_color_primary,
                R.color.global_color_primary);
        swipeRefreshLayoutContent.setOnRefreshListener(this);

        swipeRefreshLayoutEmptyState.setColorSchemeResources(
                R.color.global_color_primary,
                R.color.global_color_primary,
                R.color.global_color_primary,
                R.color.global_color_primary);
        swipeRefreshLayoutEmptyState.setOnRefreshListener(this);
    }

    void updateRefreshing(boolean refreshing) {

        SwipeRefreshLayout swipeRefreshLayoutContent;
        SwipeRefreshLayout swipeRefreshLayoutEmptyState;

        swipeRefreshLayoutContent = (SwipeRefreshLayout) rootView.findViewById(R.id.container_content);
        swipeRefreshLayoutEmptyState = (SwipeRefreshLayout) rootView.findViewById(R.id.container_empty);

        // Disabling the layout while the indicator runs stops a second pull from starting another
        // load.
        swipeRefreshLayoutContent.setRefreshing(refreshing);
        swipeRefreshLayoutContent.setEnabled(!refreshing);

        swipeRefreshLayoutEmptyState.setRefreshing(refreshing);
        swipeRefreshLayoutEmptyState.setEnabled(!refreshing);

        this.refreshing = refreshing;
    }

    void setLoadingFooter(boolean loading) {
        // The placeholder is added only if none exists, so repeated true calls insert one footer
        // row; the adapter must already exist whenever the list changes. loadingMore is set before
        // the insert and cleared after the removal.
        if (loading) {
            loadingMore = true;

            if (footerItems.size() <= 0) {
                // Placeholder object for the loading footer row
                footerItems.add(new Object());
                adapter.notifyItemInserted(adapter.toFooterPosition(0));
            }
        } else {
            if (footerItems.size() > 0) {
                footerItems.remove(0);
                adapter.notifyItemRemoved(adapter.toFooterPosition(0));
            }

            loadingMore = false;
        }
    }

    void setMenuProgressVisible(boolean visible) {
        // progressMenuItem is null until onCreateOptionsMenu runs, which applies the stored flag.
        if (progressMenuItem != null) {
            progressMenuItem.setVisible(visible);
        }
        progressVisible = visible;
    }

    // Accessor for setMenuProgressVisible used by ConversationStatusCallback.
    static void access$7700(PrivateConversationsFragment fragment, boolean visible) {
        fragment.setMenuProgressVisible(visible);
    }

    final void setupAdapter() {
        RecyclerView recyclerView = getRecyclerView();

        // The RecyclerView has no adapter on the first call and again after the views are
        // recreated, so this branch also replaces the adapter field and adds the divider and
        // scroll listener to each new RecyclerView.
        if (recyclerView.getAdapter() == null) {
            // First time, one time initialization
            adapter = new ConversationDetailAdapter(conversations, footerItems, this);

            recyclerView.addItemDecoration(
                    new DividerItemDecoration(
                            getResources().getDrawable(R.drawable.shape_divider))
            );
            recyclerView.addOnScrollListener(new ConversationsScrollListener(this));
        } else {
            // Update
            adapter.updateData(conversations, footerItems, this);
        }

        recyclerView.setHasFixedSize(true);
        // setAdapter runs in both branches, so the RecyclerView is rebound after updateData as
        // well.
        recyclerView.setAdapter(adapter);
    }

    final RecyclerView getRecyclerView() {
        // Returns null before onCreateView and after onDestroyView.
        return (rootView != null) ? (RecyclerView) rootView.findViewById(R.id.fragment_private_conversations_recycler) : null;
    }

    private void setupLayoutManager() {
        // ConversationsScrollListener and onResume cast the layout manager to LinearLayoutManager,
        // which relies on this setup.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        getRecyclerView().setLayoutManager(layoutManager);
    }
}
