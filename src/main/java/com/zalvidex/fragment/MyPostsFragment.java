/*
 * Shows the signed-in user's own conversations in a RecyclerView, with pull-to-refresh, an empty
 * state and a loading footer, and handles each item's menu and share actions. Loading runs from
 * loadPosts to fetchPosts to a session-ready callback, and separate listener objects built with
 * this fragment handle the network replies. Those listeners and the view methods share viewState,
 * the busy flag and the conversations and items lists. Because the instance is retained,
 * onActivityCreated rebuilds the UI from the remembered view state, progress-menu flag and refresh
 * flag instead of always refetching. Results from launched activities arrive in onActivityResult
 * by request code and patch the matching entry in place, found by conversation URL.
 */
package com.zalvidex.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.Response;
import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.R;
import com.zalvidex.action.PostMenuAction;
import com.zalvidex.action.ShareOption;
import com.zalvidex.activity.BlockActivity;
import com.zalvidex.activity.CommentActivity;
import com.zalvidex.activity.NewConversationActivity;
import com.zalvidex.activity.PrivateConversationComposeActivity;
import com.zalvidex.activity.ShareActivity;
import com.zalvidex.adapter.ConversationAdapter;
import com.zalvidex.adapter.EmptyListener;
import com.zalvidex.base.DeferredFragment;
import com.zalvidex.databinding.FragmentMyPostsBinding;
import com.zalvidex.dialog.DeleteMessageDialog;
import com.zalvidex.dialog.DeleteMessageListener;
import com.zalvidex.dialog.ErrorDialogFragment;
import com.zalvidex.dialog.ErrorDialogListener;
import com.zalvidex.dialog.FlagDialogCallback;
import com.zalvidex.dialog.FlagDialogFragment;
import com.zalvidex.dialog.ShareListener;
import com.zalvidex.dialog.ShareSheetDialog;
import com.zalvidex.entity.BlockEntity;
import com.zalvidex.entity.ConversationDetailEntity;
import com.zalvidex.entity.ConversationListEntity;
import com.zalvidex.entity.HideEntity;
import com.zalvidex.entity.PagingEntity;
import com.zalvidex.api.ConversationRequests;
import com.zalvidex.api.UserApi;
import com.zalvidex.util.AnalyticsTracker;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.NetworkUtils;
import com.zalvidex.util.ViewUtils;
import com.zalvidex.view.ActionListener;
import com.zalvidex.view.ActionListener2;
import com.zalvidex.view.ViewState;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment showing the Messages of the currently signed-in user.
 */
public class MyPostsFragment extends DeferredFragment
        implements SwipeRefreshLayout.OnRefreshListener, EmptyListener, ShareListener,
        DeleteMessageListener, ErrorDialogListener, FlagDialogCallback, ActionListener, ActionListener2 {

    public static final String TAG = MyPostsFragment.class.getSimpleName();

    /**
     * Tag passed with the delete, hide and block requests so that onDestroy can cancel them
     * together.
     */
    private static final String REQUEST_TAG = "fragment_my_posts";

    FragmentMyPostsBinding binding;
    /**
     * Last screen state shown. It outlives the views because the instance is retained. It is null
     * before the first load, and onActivityCreated treats null the same as OFFLINE by loading with
     * a progress screen.
     */
    ViewState viewState;

    /**
     * bindAdapter compares this with pagingEntity.getCount() to tell the adapter whether more
     * pages remain. For example, 20 loaded of a count of 45 gives true, and 45 of 45 gives false.
     * pagingEntity must therefore be non-null before bindAdapter runs.
     */
    int loadedCount;
    PagingEntity pagingEntity;

    ConversationAdapter adapter;
    private ConversationDetailEntity selectedConversation;

    /**
     * While true, loadPosts does nothing, so a second fetch cannot overlap one already running.
     */
    boolean busy;
    boolean firstLoad = true;
    boolean initialized = true;
    boolean loadingFooterShown = false;

    /**
     * Null until onCreateOptionsMenu runs. setMenuProgressVisible tolerates that and stores the
     * wish in progressMenuVisible, which is applied when the menu appears.
     */
    private MenuItem progressMenuItem;
    private boolean progressMenuVisible = false;

    /**
     * Remembered so the spinner state can be put back on the refresh layouts of a recreated view.
     */
    private boolean swipeRefreshing = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        // Keeps the lists, paging data and flags across configuration changes. For the same reason
        // the binding is dropped in onDestroyView, because the views do not survive.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_my_posts, container, false);

        setupRecyclerView();
        setupRetryButton();

        // Setup toolbar
        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar);
        ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
        ViewUtils.setupBackActionBar(getActivity(), ab, getString(R.string.title_my_posts));

        // Set correct day of week
        Calendar calendar = Calendar.getInstance();
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives an
        // index from 0 to 6. For example, Wednesday is 4, which gives index 3. The week_days array
        // therefore needs seven entries, starting with Sunday.
        int days = calendar.get(Calendar.DAY_OF_WEEK);
        int day = days - 1;
        String[] weekdays = getResources().getStringArray(R.array.week_days);
        String weekdayString = weekdays[day];
        binding.emptyTitle.setText(getString(R.string.fragment_my_posts_empty_title, weekdayString));

        binding.composeButton.setOnClickListener(new NewConversationClickListener(MyPostsFragment.this));

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupSwipeRefresh();

        // Loads with a progress screen when nothing has been loaded yet or the last attempt ended
        // offline. Any other remembered state is shown again without a request.
        if (viewState == null || viewState == ViewState.OFFLINE) {
            loadPosts(true);
        } else {
            if (viewState == ViewState.CONTENT) {
                if (conversations != null) {
                    // A freshly inflated RecyclerView has no adapter, so bindAdapter attaches one
                    // to the retained lists.
                    bindAdapter();
                }
                showContent();
            } else if (viewState == ViewState.PROGRESS) {
                showProgress();
            } else if (viewState == ViewState.EMPTY) {
                showEmpty();
            }
        }

        // Reapplies the remembered menu-progress and refresh flags to the new views. setRefreshing
        // needs the binding, so this must stay after onCreateView.
        setMenuProgressVisible(progressMenuVisible);
        setRefreshing(swipeRefreshing);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Coming back to content refreshes quietly without the progress screen, and coming back to
        // an empty list reloads with progress. After a block or thank result has set
        // reloadOnResume, both reloads are skipped for this one resume and the flag is cleared.
        if (viewState == ViewState.CONTENT && !reloadOnResume) {
            loadPosts(false);
        }

        if (viewState == ViewState.EMPTY && !reloadOnResume) {
            loadPosts(true);
        }

        if (reloadOnResume) {
            reloadOnResume = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Any method that touches binding (setRefreshing and the show methods) must not run
        // between here and the next onCreateView.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels requests carrying REQUEST_TAG so that their listeners do not run against a
        // destroyed fragment.
        BetterCompanyApplication.getInstance().cancelPendingRequests(REQUEST_TAG);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_progress, menu);

        // The progress item shows an inflated action view. Its visibility comes from the stored
        // flag, because a request may have started before the menu existed.
        progressMenuItem = menu.findItem(R.id.menu_progress);
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View progress = layoutInflater.inflate(R.layout.view_ab_progress, null);
        MenuItemCompat.setActionView(progressMenuItem, progress);
        setMenuProgressVisible(progressMenuVisible);
    }

    @Override
    public void onRetry(int requestId) {
        // Request id 1 is the one fetchPosts passes to the error dialog when offline, so a retry
        // reloads with the progress screen.
        switch (requestId) {
            case 1:
                loadPosts(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismissed() {

    }

    @Override
    public void onConfirmDelete() {
        deleteConversation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each case matches a request code given to startActivityForResult. 71 comes from opening
        // CommentActivity, 70 from BlockActivity and 73 from the repost compose screen. In every
        // case the affected entry is found by comparing conversation URLs.
        switch (requestCode) {
            case 71: {
                if (resultCode == Activity.RESULT_OK) {
                    if (adapter != null) {
                        // When the result is RESULT_OK, the result Intent is read without a null
                        // check.
                        boolean wasRemoved = data.getBooleanExtra("argument_conversation_removed", false);

                        if (wasRemoved) {
                            String removedUrl = data.getStringExtra("argument_conversation_url");

                            if (removedUrl != null) {
                                // Removes only the first entry whose URL matches. The list index
                                // goes through adapter.entityPosition before the adapter is
                                // notified. If the list becomes empty, the empty state is shown
                                // instead of the list.
                                for (int i = 0; i < conversations.size(); i++) {
                                    if (conversations.get(i).getConversationUrl().equals(removedUrl)) {
                                        conversations.remove(i);
                                        adapter.notifyItemRemoved(adapter.entityPosition(i));

                                        if (conversations.isEmpty()) {
                                            showEmpty();
                                        } else {
                                            showContent();
                                        }

                                        break;
                                    }
                                }
                            }
                        } else {
                            // With no removal, the returned entity replaces the stored entry with
                            // the same URL, so edits made in the comment screen appear in the
                            // list.
                            ConversationDetailEntity conversation = data.getParcelableExtra("argument_conversation");

                            if (conversation != null) {
                                for (int i = 0; i < conversations.size(); i++) {
                                    if (conversations.get(i).getConversationUrl().equals(conversation.getConversationUrl())) {
                                        conversations.set(i, conversation);
                                        adapter.notifyItemChanged(adapter.entityPosition(i));
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                break;
            }
            case 70: {
                if (resultCode == Activity.RESULT_OK && adapter != null) {
                    // Blocks the initiator of selectedConversation, which was saved when the BLOCK
                    // menu action opened the screen. reloadOnResume is set whether or not the
                    // block succeeded.
                    blockUser();
                }

                reloadOnResume = true;
                break;
            }
            case 77: {
                if (resultCode == Activity.RESULT_OK && adapter != null) {
                    String url = data.getStringExtra("argument_conversation_url");

                    if (url != null) {
                        for (int i = 0; i < conversations.size(); i++) {
                            if (conversations.get(i).getConversationUrl().equals(url)) {
                                // Marks the matching conversation as invited and redraws only that
                                // row.
                                conversations.get(i).setHasInvited(true);
                                adapter.notifyItemChanged(adapter.entityPosition(i));
                                break;
                            }
                        }
                    }
                }

                break;
            }
            case 73: {
                if (resultCode == Activity.RESULT_OK && adapter != null) {
                    String url = data.getStringExtra("argument_conversation_url");

                    if (url != null) {
                        for (int i = 0; i < conversations.size(); i++) {
                            if (conversations.get(i).getConversationUrl().equals(url)) {
                                // A successful repost raises the repost count by one and marks the
                                // conversation as reposted by the user.
                                conversations.get(i).setRepostCount(conversations.get(i).getRepostCount() + 1);
                                conversations.get(i).setHasReposted(true);
                                adapter.notifyItemChanged(adapter.entityPosition(i));
                                break;
                            }
                        }
                    }
                }

                break;
            }
            case 79: {
                if (resultCode == Activity.RESULT_OK && adapter != null) {
                    for (int i = 0; i < conversations.size(); i++) {
                        // Relies on selectedConversation having been set earlier. The thanks count
                        // only goes up when the entry was not already thanked, so a repeated
                        // result cannot count twice. For example, 4 thanks become 5 once and then
                        // stay at 5.
                        if (conversations.get(i).getConversationUrl().equals(selectedConversation.getConversationUrl())) {
                            if (!conversations.get(i).isHasThanked()) {
                                conversations.get(i).setHasThanked(true);
                                conversations.get(i).setThanksCount(conversations.get(i).getThanksCount() + 1);
                                adapter.notifyItemChanged(adapter.entityPosition(i));
                            }

                            break;
                        }
                    }
                }

                reloadOnResume = true;
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onMenuAction(PostMenuAction action, int position) {
        switch (action) {
            case BLOCK: {
                // position is an adapter position. entityIndex converts it to an index into
                // conversations. The entry is kept because the block result arrives later in
                // onActivityResult.
                selectedConversation = conversations.get(adapter.entityIndex(position));
                Intent intent = BlockActivity.createIntent(getActivity());
                startActivityForResult(intent, 70);

                break;
            }
            case MESSAGE: {
                String url = conversations.get(adapter.entityIndex(position)).getConversationUrl();
                String name = conversations.get(adapter.entityIndex(position)).getInitiator().getTitle();
                Intent intent = PrivateConversationComposeActivity.createComposeIntent(getActivity(), url, name);
                startActivity(intent);

                break;
            }
            case HIDE_POST: {
                hidePost(conversations.get(adapter.entityIndex(position)));
                break;
            }
            case FLAG: {
                // Kept so that showFlagDialog can read its flag URL.
                selectedConversation = conversations.get(adapter.entityIndex(position));
                showFlagDialog();

                break;
            }
            case DELETE: {
                // Kept so that onConfirmDelete and deleteConversation know which conversation to
                // remove.
                selectedConversation = conversations.get(adapter.entityIndex(position));
                showDeleteDialog();

                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onListEmpty() {
        showEmpty();
    }

    @Override
    public void onAction(ShareOption action, int position, View sender) {
        switch (action) {
            case ITEM: {
                JSONObject properties = new JSONObject();

                try {
                    properties.put("location", "profile-posts");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                AnalyticsTracker.trackHit(getActivity(), "post-detail", properties);

                // Clears the unread remark count before opening the thread. position is already an
                // adapter position, so it goes to notifyItemChanged unconverted.
                conversations.get(adapter.entityIndex(position)).setUnmarkedRemarkCount(0);
                adapter.notifyItemChanged(position);

                Intent intent = CommentActivity.createIntentForMessage(getActivity(), conversations.get(adapter.entityIndex(position)), null, null);
                // Opened with request code 71, so removals and edits made there come back to
                // onActivityResult.
                startActivityForResult(intent, 71);

                break;
            }
            case REPOST_COMMENTS: {
                JSONObject properties = new JSONObject();

                try {
                    properties.put("location", "profile-posts");
                    properties.put("state", "default");
                    properties.put("type", "repost");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                AnalyticsTracker.trackHit(getActivity(), "post-detail", properties);

                // Opens the thread of the reposted source conversation, so getSource() must be
                // non-null for this action.
                Intent intent = CommentActivity.createIntentForBranch(getActivity(), conversations.get(adapter.entityIndex(position)).getSource().getConversationSummary().getConversationUrl());
                startActivity(intent);
                break;
            }
            case SHARE: {
                // Kept so that onSaveToGallery and onRepost, which the share sheet calls back, act
                // on the same conversation.
                selectedConversation = conversations.get(adapter.entityIndex(position));
                ShareSheetDialog dialog = ShareSheetDialog.newInstance();
                dialog.setTargetFragment(this, 0);
                dialog.show(getFragmentManager(), ShareSheetDialog.TAG);

                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // No progress screen here, because the swipe spinner already shows that loading is under
        // way.
        loadPosts(false);
    }

    public void showDeleteDialog() {
        DeleteMessageDialog dialog = DeleteMessageDialog.newInstance();
        dialog.setTargetFragment(this, 0);
        dialog.show(getFragmentManager(), DeleteMessageDialog.TAG);
    }

    public void showFlagDialog() {
        // Reads selectedConversation, so callers must set it first, as the FLAG menu action does.
        DialogFragment dialog = FlagDialogFragment.newInstance(selectedConversation.getFlagUrl(), false);
        dialog.setTargetFragment(this, 0);
        dialog.show(getFragmentManager(), ErrorDialogFragment.TAG);
    }

    @Override
    public void onFlagged(boolean success) {

    }

    @Override
    public void onSaveToGallery() {
        Intent intent = ShareActivity.newIntent(getActivity(), selectedConversation);
        startActivity(intent);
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

        // Opened with request code 73, so a completed repost raises that conversation's repost
        // count in onActivityResult.
        Intent intent = NewConversationActivity.createIntent(getActivity(), selectedConversation, -1, -1, false);
        startActivityForResult(intent, 73);
    }

    private void deleteConversation() {
        if (!NetworkUtils.isOnline(getActivity())) {
            Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG).show();
            return;
        }

        // The progress menu item is shown while the request runs. When offline, the method returns
        // before this point with only a toast.
        setMenuProgressVisible(true);

        // Captures the chosen conversation so that the response listener removes that entry, even
        // if selectedConversation changes before the reply arrives.
        final ConversationDetailEntity entity = selectedConversation;
        AppPreferences preferences = new AppPreferences(getContext());
        String token = preferences.getSessionToken();

        ConversationRequests.deleteConversation(selectedConversation.getConversationUrl(), token, getContext(), REQUEST_TAG,
                new PostsDeleteResponseListener(MyPostsFragment.this, entity), deleteErrorListener);
    }

    Response.Listener<ConversationListEntity> conversationListListener = new PostsConversationsListener(this);
    Response.ErrorListener fetchListener = new PostsConversationsErrorListener(this);

    /**
     * Load a list of Messages.
     *
     * @param startLoading If true, a progress is shown
     */
    final void loadPosts(boolean startLoading) {
        // Does nothing while busy, so a request from refresh, resume or retry is dropped when a
        // load is already in flight.
        if (!busy) {
            if (startLoading) {
                showProgress();
            }

            fetchPosts();
        }
    }

    private void fetchPosts() {
        if (NetworkUtils.isOnline(getActivity())) {
            // When online, the fetch waits until the session is ready and then runs through
            // PostsSessionListener.
            BetterCompanyApplication.getInstance().runWhenSessionReady(new PostsSessionListener(this));
        } else {
            // Offline
            showErrorDialog(1);

            if (conversations.isEmpty()) {
                showEmpty();
            } else {
                showContent();
            }

            setRefreshing(false);
        }
    }

    private void hidePost(ConversationDetailEntity entity) {
        if (!NetworkUtils.isOnline(getActivity())) {
            Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG).show();
            return;
        }

        setMenuProgressVisible(true);

        AppPreferences preferences = new AppPreferences(getActivity());
        String token = preferences.getSessionToken();

        // The hide request sends HideEntity(true) for the chosen conversation and reports failures
        // through errorListener.
        ConversationRequests.hideConversation(entity.getConversationUrl(), new HideEntity(true), token, getActivity(), REQUEST_TAG,
                new HidePostResponseListener2(MyPostsFragment.this, entity), errorListener);
    }

    private void blockUser() {
        if (!NetworkUtils.isOnline(getActivity())) {
            Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG).show();
            return;
        }

        setMenuProgressVisible(true);

        // The conversation URL is captured for the response listener. The block request itself
        // goes to the initiator's URL.
        final String url = selectedConversation.getConversationUrl();

        AppPreferences preferences = new AppPreferences(getActivity());
        String token = preferences.getSessionToken();

        UserApi.patchBlock(selectedConversation.getInitiator().getUrl(), new BlockEntity(true), token, getActivity(),
                REQUEST_TAG, new BlockUserResponseListener2(MyPostsFragment.this, url), errorListener);
    }

    final void setMenuProgressVisible(boolean visible) {
        if (progressMenuItem != null) {
            progressMenuItem.setVisible(visible);
        }

        // The flag is stored even when the menu item does not exist yet, so onCreateOptionsMenu
        // and onActivityCreated can apply it later.
        progressMenuVisible = visible;
    }

    /**
     * items holds at most one placeholder object, which stands for the loading footer. The size
     * checks keep it from being added twice or removed when it is absent. The adapter is notified
     * through footerPosition(0).
     */
    private void setLoadingFooter(final boolean visible) {
        if (visible) {
            loadingFooterShown = true;

            if (items.size() <= 0) {
                items.add(new Object());
                adapter.notifyItemInserted(adapter.footerPosition(0));
            }
        } else {
            if (items.size() > 0) {
                items.remove(0);
                adapter.notifyItemRemoved(adapter.footerPosition(0));
            }

            loadingFooterShown = false;
        }
    }

    /**
     * Lets the separate listener classes toggle the footer by going through the fragment.
     */
    static void setLoadingFooter(MyPostsFragment fragment, boolean visible) {
        fragment.setLoadingFooter(visible);
    }

    /**
     * A next page was asked for before any paging arrived: nothing is sent, so the loading state
     * ends here and the list stays as it is.
     */
    final void onLastPageReached() {
        busy = false;
        setLoadingFooter(false);
        showContent();
    }

    /**
     * Both refresh layouts are kept in step, because either one may be on screen. Each is disabled
     * while refreshing so that a second pull cannot start another load.
     */
    final void setRefreshing(boolean refreshing) {
        binding.contentRefresh.setRefreshing(refreshing);
        binding.contentRefresh.setEnabled(!refreshing);
        binding.emptyRefresh.setRefreshing(refreshing);
        binding.emptyRefresh.setEnabled(!refreshing);
        swipeRefreshing = refreshing;
    }

    /**
     * Exactly one of the three containers is visible at a time. Each show method also records
     * viewState so that a recreated view can return to the same screen.
     */
    final void showContent() {
        binding.contentRefresh.setVisibility(View.VISIBLE);
        binding.contentFrame.setVisibility(View.GONE);
        binding.emptyRefresh.setVisibility(View.GONE);
        viewState = ViewState.CONTENT;
    }

    private void showProgress() {
        binding.contentRefresh.setVisibility(View.GONE);
        // contentFrame is the container shown while loading.
        binding.contentFrame.setVisibility(View.VISIBLE);
        binding.emptyRefresh.setVisibility(View.GONE);
        viewState = ViewState.PROGRESS;
    }

    final void showEmpty() {
        binding.contentRefresh.setVisibility(View.GONE);
        binding.contentFrame.setVisibility(View.GONE);
        binding.emptyRefresh.setVisibility(View.VISIBLE);
        viewState = ViewState.EMPTY;
    }

    private void setupSwipeRefresh() {
        binding.contentRefresh.setColorSchemeResources(R.color.global_color_primary,
                R.color.global_color_primary, R.color.global_color_primary,
                R.color.global_color_primary);
        // Both the content layout and the empty layout trigger the same onRefresh.
        binding.contentRefresh.setOnRefreshListener(this);

        binding.emptyRefresh.setColorSchemeResources(R.color.global_color_primary,
                R.color.global_color_primary, R.color.global_color_primary,
                R.color.global_color_primary);
        binding.emptyRefresh.setOnRefreshListener(this);
    }

    /**
     * conversations holds the loaded entries that the adapter shows. items holds only the optional
     * footer placeholder.
     */
    ArrayList<ConversationDetailEntity> conversations = new ArrayList<>();
    List<Object> items = new ArrayList<>();

    final void bindAdapter() {
        // A new RecyclerView, including one from a recreated view, gets a new adapter and a single
        // scroll listener. Otherwise the existing adapter receives the new data. The last argument
        // tells the adapter whether more pages remain.
        if (binding.postsRecycler.getAdapter() == null) {
            adapter = new ConversationAdapter(getActivity(), conversations, items, this,
                    this, MyPostsFragment.this, loadedCount != pagingEntity.getCount());
            binding.postsRecycler.addOnScrollListener(new PostsScrollListener(MyPostsFragment.this));
        } else {
            adapter.updateData(conversations, items, this, loadedCount != pagingEntity.getCount());
        }

        binding.postsRecycler.setHasFixedSize(true);
        // Removals animate over 500 ms, which covers deleted, hidden and blocked entries.
        binding.postsRecycler.getItemAnimator().setRemoveDuration(500);
        binding.postsRecycler.setAdapter(adapter);
    }

    private void setupRetryButton() {
        // Registers an offset listener on the app bar that receives this fragment.
        binding.appBar.addOnOffsetChangedListener(new AppBarOffsetListener3(MyPostsFragment.this));
    }

    private void setupRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.postsRecycler.setLayoutManager(layoutManager);
    }

    /**
     * Set after a block or thank result. The next onResume then skips its reload once and clears
     * the flag.
     */
    private boolean reloadOnResume = false;
    private Response.ErrorListener deleteErrorListener = new PostsDeleteErrorListener(MyPostsFragment.this);
    private Response.ErrorListener failureListener_HidePost = new PostsSendErrorListener(this);
    /**
     * Shared failure handler for the hide and block requests.
     */
    private Response.ErrorListener errorListener = new PostsDeleteFailureListener(this);

    private void showErrorDialog(int requestId) {
        // The dialog reports back through the target fragment. A retry arrives in onRetry with the
        // same requestId.
        DialogFragment dialog = ErrorDialogFragment.newInstance(requestId);
        dialog.setTargetFragment(MyPostsFragment.this, 0);
        dialog.show(getFragmentManager(), ErrorDialogFragment.TAG);
    }
}
