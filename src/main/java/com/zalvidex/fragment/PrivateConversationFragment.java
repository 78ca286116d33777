/*
 * Shows one private conversation and its messages, and lets the user reply, delete their own
 * message, archive, delete, block the other party or flag the thread. The conversation object or
 * its URL comes from the host activity's intent extras. The conversation is loaded first, then its
 * remarks, through Volley request helpers whose listener objects write back into this fragment's
 * fields. The fields survive rotation through a retained instance, and viewState decides on view
 * creation whether to rebind or reload. Between onResume and onPause a handler runnable and a
 * broadcast receiver are active, and dialogs report back through the target-fragment callbacks
 * onRetry, onConfirmDelete and onFlagged.
 */
package com.zalvidex.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.R;
import com.zalvidex.action.NavigationTarget;
import com.zalvidex.activity.BlockActivity;
import com.zalvidex.activity.CommentActivity;
import com.zalvidex.adapter.ConversationAdapter2;
import com.zalvidex.adapter.ConversationListener;
import com.zalvidex.api.ConversationRequests;
import com.zalvidex.api.RemarkApi;
import com.zalvidex.api.UserApi;
import com.zalvidex.base.DeferredFragment;
import com.zalvidex.dialog.DeleteMessageDialog;
import com.zalvidex.dialog.DeleteMessageListener;
import com.zalvidex.dialog.ErrorDialogFragment;
import com.zalvidex.dialog.ErrorDialogListener;
import com.zalvidex.dialog.FlagDialogCallback;
import com.zalvidex.dialog.FlagDialogFragment;
import com.zalvidex.entity.ArchiveSendEntity;
import com.zalvidex.entity.BlockEntity;
import com.zalvidex.entity.CommentEntity;
import com.zalvidex.entity.CommentListEntity;
import com.zalvidex.entity.CommentSendEntity;
import com.zalvidex.entity.ConversationDetailEntity;
import com.zalvidex.entity.MarkEntity;
import com.zalvidex.entity.PagingEntity;
import com.zalvidex.entity.StatusEntity;
import com.zalvidex.util.AnalyticsTracker;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.InputDraftStore;
import com.zalvidex.util.NetworkUtils;
import com.zalvidex.util.ViewUtils;
import com.zalvidex.view.ViewState;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivateConversationFragment extends DeferredFragment implements
        SwipeRefreshLayout.OnRefreshListener, ConversationListener, DeleteMessageListener,
        ErrorDialogListener, FlagDialogCallback {

    static final String logTag = PrivateConversationFragment.class.getSimpleName();

    /**
     * Constants
     */
    private final int refreshIntervalMs = 30 * 1000;

    /**
     * View/Layout
     */
    View rootView;
    /**
     * Records which of the three containers is showing: content, progress or empty. Only
     * showContent, showProgress and showEmpty set it. Because the instance is retained,
     * onActivityCreated reads it to rebuild the same screen on a new view; null means the first
     * creation.
     */
    ViewState viewState;

    /**
     * Stays null until onCreateOptionsMenu runs, which can happen after a request has already
     * started, so setProgressVisible also records the wanted state in progressVisible.
     */
    private MenuItem progressMenuItem;
    private MenuItem blockMenuItem;
    private MenuItem flagMenuItem, removeMenuItem;
    /**
     * progressVisible and refreshing mirror UI state so onActivityCreated and onCreateOptionsMenu
     * can reapply it after the view or menu is rebuilt.
     */
    private boolean progressVisible = false;
    private boolean refreshing = false;

    /**
     * Created in onActivityCreated, registered in onResume and unregistered in onPause. The
     * pairing matters because Android throws IllegalArgumentException when a receiver that is not
     * registered is unregistered.
     */
    private BroadcastReceiver refreshReceiver;
    private IntentFilter refreshFilter;

    /**
     * Interaction
     */
    private List<String> commentUrls = new ArrayList<>();
    /**
     * The same list objects, together with commentUrls, are handed to the adapter in bindComments,
     * so the adapter always reads these retained lists rather than copies held here.
     */
    List<CommentEntity> comments = new ArrayList<>();
    /**
     * Created in onCreate without arguments, so it posts to the looper of the thread that runs
     * onCreate, the main thread.
     */
    private Handler handler;
    private Runnable refreshRunnable;

    /**
     * Filled from the intent extras when prefetched, otherwise null until the conversation request
     * succeeds. Many methods check it for null before touching remarks or menu state.
     */
    ConversationDetailEntity conversation;
    /**
     * When non-null, loadMoreRemarks requests paging.getNext() instead of the first page from the
     * conversation's remarks URL.
     */
    PagingEntity paging;
    ConversationAdapter2 commentAdapter;
    /**
     * Set by a long press and read later by deleteComment once the user confirms the dialog.
     */
    CommentEntity selectedComment;

    /**
     * Read from the extras. It is the URL fetched by loadConversation and the draft key used while
     * no conversation object exists yet.
     */
    private String conversationUrl;

    /**
     * Set true when a reply request starts; sendReply returns early while it is true, so a second
     * tap cannot post the same text twice.
     */
    boolean replyPending = false;
    boolean loadingMore = false;
    /**
     * Both delete dialogs call back into the same onConfirmDelete, so this flag, set just before a
     * dialog is shown, tells it whether to delete the selected comment or the whole conversation.
     */
    private boolean commentDeletePending;
    /**
     * Set in onActivityResult after the block screen returns; the following onResume skips one
     * remark reload and clears it.
     */
    private boolean blockResultPending = false;

    /**
     * Listeners
     */
    private com.android.volley.Response.ErrorListener conversationErrorListener = new ConversationErrorListener(this);
    /**
     * Each listener is built once per fragment instance and, with the retained instance, survives
     * rotation. Each one receives this fragment so its callback can update the fragment's fields
     * and views.
     */
    private com.android.volley.Response.ErrorListener remarksErrorListener = new RemarksErrorListener(this);
    private com.android.volley.Response.Listener<StatusEntity> markSuccessListener = new MarkSuccessListener(this);
    private com.android.volley.Response.ErrorListener markErrorListener = new MarkErrorListener(this);
    private com.android.volley.Response.Listener<CommentListEntity> remarksSuccessListener = new RemarksSuccessListener(this);
    private com.android.volley.Response.Listener<ConversationDetailEntity> conversationSuccessListener = new ConversationSuccessListener(this);
    private com.android.volley.Response.Listener<StatusEntity> deleteSuccessListener = new DeleteConversationSuccessListener2(this);
    private com.android.volley.Response.ErrorListener deleteErrorListener = new DeleteConversationErrorListener(this);
    private com.android.volley.Response.Listener<StatusEntity> archiveSuccessListener = new DeleteConversationSuccessListener(this);
    private com.android.volley.Response.ErrorListener archiveErrorListener = new ArchiveConversationErrorListener(this);
    private com.android.volley.Response.Listener<StatusEntity> blockSuccessListener = new BlockConversationSuccessListener(this);
    private com.android.volley.Response.ErrorListener blockErrorListener = new BlockConversationErrorListener(this);
    private com.android.volley.Response.ErrorListener removeCommentErrorListener = new DeleteCommentErrorListener2(this);
    private com.android.volley.Response.Listener<StatusEntity> replySuccessListener = new PostCommentsSuccessListener(this);
    private com.android.volley.Response.ErrorListener replyErrorListener = new PostCommentsErrorListener2(this);

    /**
     * LIFECYCLE
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any state the base DeferredFragment sets up is created first.
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        // Keeps conversation, comments, paging and viewState across configuration changes, so a
        // rotation rebinds them instead of fetching again.
        setRetainInstance(true);

        // Extras come from the host activity's intent, not the fragment arguments; without extras
        // both conversation and conversationUrl stay null.
        Bundle b = getActivity().getIntent().getExtras();
        if (b != null) {
            readArguments(b);
        }

        handler = new Handler();
        // Built once here and reused by startAutoRefresh and stopAutoRefresh, which post and
        // remove this same runnable object.
        refreshRunnable = new DeleteConversationRunnable(this);

        AnalyticsTracker.trackView(getActivity(), "pm-detail", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment manager adds it to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_private_conversation, container, false);

        // Must run after rootView is assigned, since getRecyclerView looks the list up in rootView
        // and returns null without it.
        setupLayoutManager();

        EditText input = (EditText) rootView.findViewById(R.id.fragment_private_conversation_message);
        // restoreDraft later sets a different click listener on the same field, and
        // setOnClickListener replaces rather than adds, so this one only stays when restoreContent
        // is not reached.
        input.setOnClickListener(new ScrollToBottomClickListener(this));

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // swipe refresh
        setupSwipeRefresh();

        // create filter and receiver for refresh broadcasts
        registerRefreshReceiver();

        // Example: after a rotation with viewState CONTENT and a loaded conversation, the retained
        // comments are rebound to the new RecyclerView with no network call. With viewState null
        // on first launch, or OFFLINE, restoreContent wires the draft input and starts loading.
        // The CONTENT, PROGRESS and EMPTY branches do not call restoreDraft.
        if (viewState != null && viewState != ViewState.OFFLINE) {
            if (viewState == ViewState.CONTENT) {
                if (conversation != null) {
                    bindComments();
                }
                showContent();
            } else if (viewState == ViewState.PROGRESS) {
                showProgress();
            } else if (viewState == ViewState.EMPTY) {
                showEmpty();
            }
        } else {
            restoreContent();
        }
        // restore progress visibility
        setProgressVisible(progressVisible);
        setRefreshing(refreshing);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Pulls newer remarks whenever the screen comes back with content or the empty view,
        // unless it is returning from the block screen, where a block request may be in flight.
        if ((viewState == ViewState.CONTENT || viewState == ViewState.EMPTY) && !blockResultPending) {
            if (conversation != null) {
                loadMoreRemarks(false);
            }
        }

        if (blockResultPending) {
            blockResultPending = false;
        }

        // Posted on every resume and removed on every pause, so a queued refresh never fires while
        // the fragment is paused.
        startAutoRefresh();

        // re-register broadcast listener for refreshing
        getActivity().registerReceiver(refreshReceiver, refreshFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopAutoRefresh();

        // unregister broadcast listener for refreshing
        getActivity().unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        rootView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops Volley requests still queued under this fragment's tag, so their listeners do not
        // run against a destroyed fragment.
        BetterCompanyApplication.getInstance().cancelPendingRequests("fragment_private_conversation");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_pm_detail, menu);

        // Find items
        progressMenuItem = menu.findItem(R.id.menu_progress);
        // Kept in fields so updateMenuVisibility can toggle them once the conversation arrives,
        // which may be after the menu was built.
        blockMenuItem = menu.findItem(R.id.menu_block);
        flagMenuItem = menu.findItem(R.id.menu_flag);
        removeMenuItem = menu.findItem(R.id.menu_remove);

        // init menu items and set view state
        LayoutInflater layoutInflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The action view replaces the progress item's icon; setProgressVisible then shows or
        // hides the item as a whole.
        View view = layoutInflater.inflate(R.layout.view_ab_progress, null);
        MenuItemCompat.setActionView(progressMenuItem, view);
        setProgressVisible(progressVisible);

        // update visibility on recreation
        updateMenuVisibility();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Starts true so every handled item reports the event as consumed; only the default branch
        // defers to the superclass.
        boolean execution = true;

        switch (itemId) {
            case android.R.id.home:
                // The Up button hides the soft keyboard before finishing the activity.
                ViewUtils.hideKeyboardAndFinish(getContext());
                break;

            case R.id.menu_archive:
                JSONObject pmDefaultProps = new JSONObject();
                try {
                    pmDefaultProps.put("location", "pm-detail");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                AnalyticsTracker.trackHit(getActivity(), "archive-pm", pmDefaultProps);
                archiveConversation();
                break;

            case R.id.menu_block:
                JSONObject blockPersonDetail = new JSONObject();
                try {
                    blockPersonDetail.put("location", "pm-detail");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AnalyticsTracker.trackHit(getActivity(), "block-user", blockPersonDetail);

                Intent blockIntent = BlockActivity.createIntent(getActivity());
                // Request code 71 must match the case in onActivityResult, which performs the
                // actual block request.
                startActivityForResult(blockIntent, 71);
                break;

            case R.id.menu_flag:
                JSONObject pmFlagEvent = new JSONObject();
                try {
                    pmFlagEvent.put("location", "pm-detail");
                    pmFlagEvent.put("type", "pm");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AnalyticsTracker.trackHit(getActivity(), "flag", pmFlagEvent);

                showFlagDialog();
                break;

            case R.id.menu_remove:
                JSONObject deleteDetail = new JSONObject();
                try {
                    deleteDetail.put("location", "pm-detail");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AnalyticsTracker.trackHit(getActivity(), "delete", deleteDetail);

                // No request is sent here; deleteConversation only runs after the dialog calls
                // onConfirmDelete with commentDeletePending false.
                showConversationDeleteDialog();
                break;

            default:
                execution = super.onOptionsItemSelected(item);
                break;
        }
        return execution;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        setUserVisibleHint(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 71:
                // Only a confirmed block, RESULT_OK, sends the request. The pending flag is set
                // for any result, so onResume skips its reload either way.
                if (resultCode == Activity.RESULT_OK) {
                    blockParticipant();
                }
                blockResultPending = true;
                break;
        }
    }

    /**
     * CALLBACKS
     */

    @Override
    public void onRetry(int viewId) {
        // The id is the one passed to showErrorDialog: 0 comes from loadConversation going offline
        // and reloads the whole conversation, 1 comes from loadRemarks and reloads only the
        // remarks with the progress view.
        switch (viewId) {
            case 0:
                loadConversation();
                break;

            case 1:
                showProgress();
                loadRemarks(true);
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
        // A swipe before the conversation exists repeats the full load; afterwards it refetches
        // only the first page of remarks.
        if (conversation == null) {
            loadConversation();
        } else {
            loadRemarks(false);
        }
    }

    @Override
    public void onHeaderLinkClick() {
        JSONObject openPostFromMsg = new JSONObject();
        try {
            openPostFromMsg.put("location", "pm-detail");
            openPostFromMsg.put("type", "pm");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsTracker.trackHit(getActivity(), "post-detail", openPostFromMsg);
        // Index 0 is the header URL that bindComments adds before the adapter exists, so this link
        // is only clickable once that entry is present.
        startActivity(CommentActivity.createIntentForMessageUrl(
                getActivity(), commentUrls.get(0), null));
    }

    @Override
    public void onItemLongClick(int position) {
        // select a comment
        selectedComment = comments.get(commentAdapter.toCommentIndex(position));
        // Only a comment written by the current user that has its own remark URL can be deleted; a
        // long press on any other comment does nothing.
        if (selectedComment.getAuthor().isUser() && selectedComment.getRemarkUrl() != null) {
            showCommentDeleteDialog();
        }
    }

    @Override
    public void onConfirmDelete() {
        if (commentDeletePending) {
            deleteComment();
        } else {
            deleteConversation();
        }
    }

    @Override
    public void onFlagged(boolean isSpam) {
        if (commentAdapter != null) {

            Intent returnIntent = new Intent();
            // Hands the conversation URL back to the calling activity with RESULT_OK before
            // finishing.
            returnIntent.putExtra("argument_conversation_url", conversation.getConversationUrl());
            getActivity().setResult(Activity.RESULT_OK, returnIntent);

            ViewUtils.hideKeyboardAndFinish(getContext());
        }
    }

    /**
     * CONTENT
     */

    private void restoreContent() {

        // The draft is restored first so the input and send button are wired even while the
        // conversation is still loading.
        restoreDraft();

        // load conversation if not pre-fetched
        if (conversation == null) {
            loadConversation();
        } else {
            // With a prefetched conversation the menu can be set at once, and only the remarks
            // still need fetching.
            updateMenuVisibility();
            showProgress();
            loadRemarks(false);
        }
    }

    private void readArguments(Bundle b) {
        // Either value may be missing; the parcelable wins in restoreDraft, the URL is used by
        // loadConversation.
        conversation = b.getParcelable("argument_conversation");
        conversationUrl = b.getString("argument_conversation_url");
    }

    private void restoreDraft() {
        // get handle on input field and send button
        EditText input = (EditText) rootView.findViewById(R.id.fragment_private_conversation_message);
        TextView sendBtn = (TextView) rootView.findViewById(R.id.fragment_private_conversation_send);
        // Send stays disabled unless a recent, non-blank draft is restored; after that the text
        // watcher takes over.
        sendBtn.setEnabled(false);

        // get url of message to store draft
        String messageUrl;
        // Drafts are keyed by conversation URL. Before the conversation object exists the intent
        // URL serves as the key, which must equal the object's URL for the same draft to be found
        // after loading.
        if (conversation == null) {
            messageUrl = conversationUrl;
        } else {
            messageUrl = conversation.getConversationUrl();
        }

        // restore unsent draft if it is younger than one day
        InputDraftStore inputDraftStore = new InputDraftStore(getActivity(), NavigationTarget.PM_DETAIL);
        if (inputDraftStore.getInput(messageUrl) != null) {

            // One day is 1000 × 60 × 60 × 24 = 86,400,000 ms. A draft saved at time T is restored
            // only while the current time is below T + 86,400,000; older drafts are left in the
            // field empty.
            long oneDay = 1000L * 60L * 60L * 24L;

            if (inputDraftStore.getDate(messageUrl) + oneDay > new Date().getTime()) {
                input.setText(inputDraftStore.getInput(messageUrl));
                input.setSelection(input.getText().length());

                // A draft of only spaces is still restored into the field but keeps send disabled.
                if (input.getText().toString().trim().isEmpty()) {
                    sendBtn.setEnabled(false);
                } else {
                    sendBtn.setEnabled(true);
                }
            }
        }

        input.setOnClickListener(new PmInputClickListener(this));

        // The send listener and the text watcher get the same store and key, so saving, restoring
        // and sending all use one draft entry.
        sendBtn.setOnClickListener(new CommentSendClickListener(this, inputDraftStore, messageUrl));
        input.addTextChangedListener(new CommentTextWatcher(this, inputDraftStore, messageUrl, sendBtn));
    }

    /**
     * REST
     */

    final void sendMark() {
        // Offline, only a toast is shown and no request is made.
        if (NetworkUtils.isOnline(getContext())) {
            MarkEntity mark = new MarkEntity();
            AppPreferences preferences = new AppPreferences(getActivity());
            RemarkApi.putMark(conversation.getMarkUrl(), preferences.getSessionToken(), mark,
                    getActivity().getApplicationContext(), "fragment_private_conversation",
                    markSuccessListener, markErrorListener);
        } else {
            Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Load the conversation
     * <p/>
     * Show the progress view and request the conversation; when offline,
     * show the error dialog and the empty view.
     */
    private void loadConversation() {

        // Offline, error dialog 0 is shown together with the empty view, and the dialog's retry
        // goes back through onRetry to this method.
        if (NetworkUtils.isOnline(getActivity())) {
            showProgress();

            AppPreferences preferences = new AppPreferences(getActivity());
            // Asks the application to cancel requests pending under this fragment's tag before
            // issuing a new conversation request.
            BetterCompanyApplication.getInstance().cancelPendingRequests("fragment_private_conversation");
            ConversationRequests.getConversation(conversationUrl, preferences.getSessionToken(),
                    getActivity().getApplicationContext(), "fragment_private_conversation",
                    conversationSuccessListener, conversationErrorListener);
        } else {
            showErrorDialog(0);
            showEmpty();
        }
    }

    /**
     * Reads the first page from the conversation's remarks URL, so conversation must be non-null;
     * onRefresh, restoreContent and loadMoreRemarks check this first.
     */
    private void loadRemarks(boolean showProgress) {
        if (NetworkUtils.isOnline(getActivity())) {
            if (showProgress) {
                setProgressVisible(true);
            }
            AppPreferences preferences = new AppPreferences(getActivity());
            RemarkApi.fetchComments(conversation.getRemarksUrl(), preferences.getSessionToken(),
                    getActivity(), "fragment_private_conversation",
                    remarksSuccessListener, remarksErrorListener);
        } else {
            showErrorDialog(1);
            showEmpty();
        }
    }

    /**
     * Static entry point so listener classes in this package can reach the private instance
     * method.
     */
    static void loadRemarks(PrivateConversationFragment fragment, boolean showProgress) {
        fragment.loadRemarks(showProgress);
    }

    /**
     * With a page cursor it asks for the next page and marks loadingMore. Without one it falls
     * back to the first page, provided a conversation exists. Offline it does nothing, unlike
     * loadRemarks, which shows the error dialog.
     */
    final void loadMoreRemarks(boolean showProgress) {
        if (NetworkUtils.isOnline(getActivity())) {
            if (showProgress) {
                setProgressVisible(true);
            }
            if (paging != null) {
                loadingMore = true;
                AppPreferences preferences = new AppPreferences(getActivity());
                RemarkApi.fetchComments(paging.getNext(), preferences.getSessionToken(), getActivity(),
                        "fragment_private_conversation", remarksSuccessListener,
                        remarksErrorListener);
            } else if (conversation != null) {
                loadRemarks(showProgress);
            }
        }
    }

    /**
     * Archive, delete and block share one pattern: skip without a conversation, toast when
     * offline, else show the progress item and send the request.
     */
    private void archiveConversation() {
        if (conversation != null) {
            if (NetworkUtils.isOnline(getContext())) {
                setProgressVisible(true);
                AppPreferences preferences = new AppPreferences(getContext());
                ConversationRequests.archiveConversation(
                        conversation.getConversationUrl(),
                        preferences.getSessionToken(), new ArchiveSendEntity(),
                        getContext(), "fragment_private_conversation",
                        archiveSuccessListener, archiveErrorListener);
            } else {
                Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG).show();
            }
        }
    }

    private void deleteConversation() {
        if (conversation != null) {
            if (NetworkUtils.isOnline(getContext())) {
                setProgressVisible(true);
                AppPreferences preferences = new AppPreferences(getContext());
                ConversationRequests.deleteConversation(
                        conversation.getConversationUrl(), preferences.getSessionToken(),
                        getContext(), "fragment_private_conversation",
                        deleteSuccessListener, deleteErrorListener);
            } else {
                Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG).show();
            }
        }
    }

    private void blockParticipant() {
        if (conversation != null) {
            if (NetworkUtils.isOnline(getContext())) {
                setProgressVisible(true);
                AppPreferences preferences = new AppPreferences(getContext());
                String participantUrl = null;
                // Picks the other party: if the current user started the thread, the first
                // participant is blocked; otherwise the initiator is. Example: a thread started by
                // someone else blocks getInitiator().getUrl().
                if (conversation.getInitiator().isUser()) {
                    if (!conversation.getParticipantList().isEmpty()) {
                        participantUrl = conversation.getParticipantList().get(0).getUrl();
                    }
                } else {
                    participantUrl = conversation.getInitiator().getUrl();
                }
                UserApi.patchBlock(participantUrl, new BlockEntity(true),
                        preferences.getSessionToken(), getActivity(),
                        "fragment_private_conversation", blockSuccessListener,
                        blockErrorListener);
            } else {
                Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG).show();
            }
        }
    }

    final void sendReply() {
        // Needs a conversation for the remarks URL and no reply already in flight.
        if (conversation != null && !replyPending) {
            if (NetworkUtils.isOnline(getContext())) {
                setProgressVisible(true);
                // Set before the request is queued; the reply listeners are what clear it.
                replyPending = true;
                EditText commentText = (EditText) rootView
                        .findViewById(R.id.fragment_private_conversation_message);
                CommentSendEntity commentSend = new CommentSendEntity();
                // The field text is sent untrimmed, exactly as typed.
                commentSend.setContent(commentText.getText().toString());
                AppPreferences preferences = new AppPreferences(getActivity());
                RemarkApi.postComment(conversation.getRemarksUrl(),
                        preferences.getSessionToken(), commentSend, getActivity(),
                        "fragment_private_conversation",
                        replySuccessListener, replyErrorListener);
            } else {
                Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG).show();
            }

            // The submit event is tracked even when offline, because it sits outside the online
            // check.
            JSONObject sendReplyEvent = new JSONObject();
            try {
                sendReplyEvent.put("location", "pm-detail");
                sendReplyEvent.put("type", "pm-reply");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsTracker.trackHit(getActivity(), "compose-submit", sendReplyEvent);
        }
    }

    /**
     * Removes the remark long-pressed earlier by sending the conversation delete request to
     * selectedComment's own remark URL.
     */
    private void deleteComment() {
        if (NetworkUtils.isOnline(getContext())) {
            setProgressVisible(true);
            AppPreferences preferences = new AppPreferences(getContext());
            ConversationRequests.deleteConversation(
                    selectedComment.getRemarkUrl(), preferences.getSessionToken(),
                    getContext(), "fragment_home_messages_feed",
                    new DeleteCommentSuccessListener(this), removeCommentErrorListener);
        } else {
            Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * DIALOGS
     */

    private void showErrorDialog(int viewId) {
        // create an error dialog
        DialogFragment messageDialog = ErrorDialogFragment.newInstance(viewId);
        // Targeting this fragment lets the dialog call back onRetry with the same view id.
        messageDialog.setTargetFragment(this, 0);
        messageDialog.show(getFragmentManager(), ErrorDialogFragment.TAG);
    }

    /**
     * Show or hide the progress menu item
     *
     * @param show whether the progress item is visible
     */
    private void setProgressVisible(boolean show) {
        // use property, since UI might not be inflated
        if (progressMenuItem != null) {
            // The stored flag is updated even when the item does not exist yet, so
            // onCreateOptionsMenu can apply it later.
            progressMenuItem.setVisible(show);
        }
        progressVisible = show;
    }

    /**
     * Static entry point for listener classes that need to toggle the progress item.
     */
    static void setProgressVisible(PrivateConversationFragment fragment, boolean show) {
        fragment.setProgressVisible(show);
    }

    final void setRefreshing(boolean refreshing) {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)
                rootView.findViewById(R.id.fragment_private_conversation_swipe_refresh);
        swipeRefreshLayout.setRefreshing(refreshing);
        // Disables pulling while a refresh is shown, so a second swipe cannot start overlapping
        // requests; it needs rootView to exist.
        swipeRefreshLayout.setEnabled(!refreshing);
        this.refreshing = refreshing;
    }

    /**
     * showContent, showProgress and showEmpty each make exactly one of the three containers
     * visible and record that choice in viewState for restoration.
     */
    final void showContent() {
        ViewGroup container = (ViewGroup) rootView.findViewById(R.id.container_content);
        ViewGroup progressContainer = (ViewGroup) rootView.findViewById(R.id.container_progress);
        ViewGroup emptyContainer = (ViewGroup) rootView.findViewById(R.id.container_empty);

        container.setVisibility(View.VISIBLE);
        progressContainer.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.GONE);
        viewState = ViewState.CONTENT;
    }

    private void showProgress() {
        ViewGroup container = (ViewGroup) rootView.findViewById(R.id.container_content);
        ViewGroup progressContainer = (ViewGroup) rootView.findViewById(R.id.container_progress);
        ViewGroup emptyContainer = (ViewGroup) rootView.findViewById(R.id.container_empty);

        container.setVisibility(View.GONE);
        progressContainer.setVisibility(View.VISIBLE);
        emptyContainer.setVisibility(View.GONE);
        viewState = ViewState.PROGRESS;
    }

    final void showEmpty() {
        ViewGroup container = (ViewGroup) rootView.findViewById(R.id.container_content);
        ViewGroup progressContainer = (ViewGroup) rootView.findViewById(R.id.container_progress);
        ViewGroup emptyContainer = (ViewGroup) rootView.findViewById(R.id.container_empty);

        container.setVisibility(View.GONE);
        progressContainer.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.VISIBLE);
        viewState = ViewState.EMPTY;
    }

    private void setupSwipeRefresh() {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)
                rootView.findViewById(R.id.fragment_private_conversation_swipe_refresh);
        // Four equal color entries give the spinner a single color throughout its cycle.
        swipeRefreshLayout.setColorSchemeResources(
                R.color.global_color_primary, R.color.global_color_primary,
                R.color.global_color_primary, R.color.global_color_primary);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    final void bindComments() {
        RecyclerView recyclerView = getRecyclerView();
        // The header URL is added only once, so repeated binds after new remarks or rotations do
        // not add more header entries. Without a source summary a placeholder entry keeps index 0
        // present.
        if (commentUrls.isEmpty()) {
            if (conversation.getSource() != null && conversation.getSource().getConversationSummary() != null) {
                commentUrls.add(conversation.getSource().getConversationSummary().getConversationUrl());
            } else {
                commentUrls.add("");
            }
        }

        // A RecyclerView recreated after rotation has no adapter, so a new ConversationAdapter2 is
        // built over the retained lists; on the same view the existing adapter only gets the new
        // data.
        if (recyclerView.getAdapter() == null) {
            commentAdapter = new ConversationAdapter2(commentUrls, comments, this);
        } else {
            commentAdapter.updateData(commentUrls, comments);
        }

        // hinting to improve performance, we know the size will not change after creation
        recyclerView.setHasFixedSize(true);
        // animate changes to list
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Slows removal animations to 500 ms, so a deleted message visibly fades out.
        recyclerView.getItemAnimator().setRemoveDuration(500L);

        // bind the adapter to the recycler view
        recyclerView.setAdapter(commentAdapter);
    }

    /**
     * Returns null after onDestroyView clears rootView, so callers running after the view is gone
     * must handle null.
     */
    final RecyclerView getRecyclerView() {
        return (this.rootView != null) ? (RecyclerView) this.rootView
                .findViewById(R.id.fragment_private_conversation_recycler) : null;
    }


    /**
     * Called from onCreateView, so every recreated RecyclerView gets a fresh vertical layout
     * manager.
     */
    private void setupLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getRecyclerView().setLayoutManager(layoutManager);
    }

    /**
     * Posts the runnable once after 30,000 ms; whether refreshing repeats depends on the runnable
     * itself.
     */
    final void startAutoRefresh() {
        // start refresh runnable
        handler.postDelayed(refreshRunnable, refreshIntervalMs);
    }

    private void stopAutoRefresh() {
        // stop auto-refresh
        handler.removeCallbacks(refreshRunnable);
    }

    /**
     * Comment Delete
     */

    private void showCommentDeleteDialog() {
        // show delete confirmation dialog
        commentDeletePending = true;
        // This dialog is shown on getFragmentManager(), while the conversation delete dialog uses
        // the activity's support fragment manager; both target this fragment for onConfirmDelete.
        DialogFragment dialog = DeleteMessageDialog.newInstanceWithTitle(
                getString(R.string.dialog_delete_message_comment_title),
                getString(R.string.dialog_delete_message_comment_content
                ));
        dialog.setTargetFragment(this, 0);
        dialog.show(getFragmentManager(), DeleteMessageDialog.TAG);
    }

    private void showConversationDeleteDialog() {
        // show delete confirmation dialog
        commentDeletePending = false;
        DialogFragment dialog = DeleteMessageDialog.newInstance();
        dialog.setTargetFragment(this, 0);
        dialog.show(getActivity().getSupportFragmentManager(), DeleteMessageDialog.TAG);
    }

    private void showFlagDialog() {
        if (conversation != null) {
            // Passes the conversation's flag URL; the dialog reports back through onFlagged.
            DialogFragment messageDialog = FlagDialogFragment.newInstance(conversation.getFlagUrl(), false);
            messageDialog.setTargetFragment(this, 0);
            messageDialog.show(getFragmentManager(), ErrorDialogFragment.TAG);
        }
    }

    final void updateMenuVisibility() {
        if (conversation != null) {
            // The block item is hidden when either side's avatar is "operator", when the first
            // participant's URL has not loaded, or when the other party is already blocked.
            // Example: an initiator avatar "Operator" matches case-insensitively and hides block.
            boolean initiatorIsOperator = conversation.getInitiator().getAvatar().equalsIgnoreCase("operator");
            boolean participant1IsOperator = conversation.getParticipantList() != null
                    && !conversation.getParticipantList().isEmpty()
                    && conversation.getParticipantList().get(0).getAvatar() != null
                    && conversation.getParticipantList().get(0).getAvatar().equalsIgnoreCase("operator");
            boolean participantIsOperatorOrNotSet = initiatorIsOperator || participant1IsOperator;
            boolean p1UrlNotLoaded = conversation.getParticipantList() != null && !conversation.getParticipantList().isEmpty()
                    && conversation.getParticipantList().get(0).getUrl() == null;
            boolean participantIsBlocked = false;
            if (conversation.getInitiator().isUser()) {
                participantIsBlocked = conversation.getParticipantList() != null
                        && !conversation.getParticipantList().isEmpty()
                        && conversation.getParticipantList()
                        .get(0).isBlocked();
            } else {
                participantIsBlocked = conversation.getInitiator().isBlocked();
            }
            boolean isUserInitiator = conversation.getInitiator().isUser();
            if (blockMenuItem != null) {
                if (participantIsOperatorOrNotSet || p1UrlNotLoaded || participantIsBlocked) {
                    blockMenuItem.setVisible(false);
                } else {
                    blockMenuItem.setVisible(true);
                }
            }

            if (removeMenuItem != null) {
                // Remove and flag are complementary: a thread the user started offers remove and
                // hides flag, and a thread started by someone else shows flag and hides remove.
                if (isUserInitiator) {
                    removeMenuItem.setVisible(true);
                } else {
                    removeMenuItem.setVisible(false);
                }
            }

            if (flagMenuItem != null) {
                if (isUserInitiator) {
                    flagMenuItem.setVisible(false);
                } else {
                    flagMenuItem.setVisible(true);
                }
            }
        }
    }

    /**
     * BROADCASTS
     */

    private void registerRefreshReceiver() {
        // Only builds the filter and receiver; onResume does the registering, and
        // onActivityCreated runs this first so onResume never registers a null receiver.
        refreshFilter = new IntentFilter();
        refreshFilter.addAction("com.zalvidex.broadcast.REFRESH_DOTS");
        refreshReceiver = new ConversationNotificationReceiver(this);
    }

}
