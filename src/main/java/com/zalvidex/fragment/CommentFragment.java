/*
 * Shows one conversation together with its comments, and lets the user reply, thank, super-thank,
 * block, hide, flag, delete, copy, share and repost. Data arrives in two steps. First the
 * conversation is fetched, or passed in through the activity's intent. Then its comments are
 * fetched from that conversation's remarks URL, and both go into one adapter where the
 * conversation sits at toRowIndex(0) and comments are mapped with toCommentIndex and toCommentRow.
 * Requests use volley listener objects built once per fragment and carry the tag
 * "fragment_comment" or "fragment_home_messages_feed"; onDestroy cancels only the first. The
 * fragment is retained, so viewState, the lists and the indicator flags survive while views are
 * rebuilt, and the comment a sub-screen or sheet acts on is held in selectedComment until its
 * callback returns.
 */
package com.zalvidex.fragment;

import static android.app.Activity.RESULT_OK;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.R;
import com.zalvidex.activity.BlockActivity;
import com.zalvidex.activity.CommentActivity;
import com.zalvidex.activity.NewConversationActivity;
import com.zalvidex.activity.PrivateConversationComposeActivity;
import com.zalvidex.activity.ShareActivity;
import com.zalvidex.activity.SuperThanksActivity;
import com.zalvidex.adapter.CommentActionListener;
import com.zalvidex.adapter.ConversationCommentsAdapter;
import com.zalvidex.base.DeferredFragment;
import com.zalvidex.databinding.FragmentCommentBinding;
import com.zalvidex.dialog.ActionListener;
import com.zalvidex.dialog.BottomSheetOptionsDialog;
import com.zalvidex.dialog.DeleteMessageDialog;
import com.zalvidex.dialog.DeleteMessageListener;
import com.zalvidex.dialog.ErrorDialogFragment;
import com.zalvidex.dialog.ErrorDialogListener;
import com.zalvidex.dialog.FlagDialogCallback;
import com.zalvidex.dialog.FlagDialogFragment;
import com.zalvidex.dialog.ShareListener;
import com.zalvidex.dialog.ShareSheetDialog;
import com.zalvidex.entity.BlockEntity;
import com.zalvidex.entity.CommentEntity;
import com.zalvidex.entity.CommentListEntity;
import com.zalvidex.entity.CommentSendEntity;
import com.zalvidex.entity.ConversationDetailEntity;
import com.zalvidex.entity.HideEntity;
import com.zalvidex.entity.MarkEntity;
import com.zalvidex.entity.SearchEntity;
import com.zalvidex.entity.StatusEntity;
import com.zalvidex.entity.VoteSendEntity;
import com.zalvidex.action.ContentKind;
import com.zalvidex.action.NavigationTarget;
import com.zalvidex.action.PostMenuAction;
import com.zalvidex.action.ShareOption;
import com.zalvidex.api.ConversationRequests;
import com.zalvidex.api.RemarkApi;
import com.zalvidex.api.UserApi;
import com.zalvidex.util.AnalyticsTracker;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.AvatarResolver;
import com.zalvidex.util.InputDraftStore;
import com.zalvidex.util.NetworkUtils;
import com.zalvidex.util.RateReminder;
import com.zalvidex.util.ViewUtils;
import com.zalvidex.view.ActionListener2;
import com.zalvidex.view.ViewState;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment used when showing the comments for a conversation.
 */
public class CommentFragment extends DeferredFragment
        implements SwipeRefreshLayout.OnRefreshListener, CommentActionListener, ShareListener,
        ActionListener, DeleteMessageListener, ErrorDialogListener, FlagDialogCallback,
        ActionListener2, com.zalvidex.view.ActionListener {

    static final String TAG = CommentFragment.class.getSimpleName();
    boolean firstScroll = true;
    boolean firstLayout = true;
    boolean backgroundFaded;
    boolean statusBarFaded;
    /**
     * Holds the inflated views only between onCreateView and onDestroyView; it is null outside
     * that span, which is why animateContentIn tests it before touching any view.
     */
    FragmentCommentBinding binding;
    /**
     * Built once by setupList when the recycler has no adapter yet; later calls reuse it through
     * updateData, so code that maps positions needs setupList to have run first.
     */
    ConversationCommentsAdapter adapter;
    /**
     * The comment a pending action targets: set by long clicks and by the comment branch of BLOCK,
     * then read by the copy, delete, flag, block and request-87 paths after their dialog or
     * activity returns.
     */
    CommentEntity selectedComment;
    /**
     * Conversation URL used by loadConversation and as the draft key before the conversation is
     * loaded; readArguments overwrites it with the passed conversation's own URL when one is
     * given.
     */
    String messageUrl;
    String remarkUrl;
    /**
     * When set and no conversation was passed in, loadData takes the session-gated
     * refreshConversation path instead of calling loadConversation directly.
     */
    String branchConversationUrl;
    /**
     * Together with replyToUrl, decides whether sendComment sets an in-reply-to target;
     * onReplyClick sets both.
     */
    boolean isReplying;
    /**
     * Set to true by sendComment just before the post request goes out.
     */
    boolean isSendingComment;
    /**
     * Holds the shown conversation at index 0; nearly every action reads get(0), so those paths
     * expect the list to be non-empty by the time they run.
     */
    List<ConversationDetailEntity> conversations = new ArrayList<>();
    /**
     * Header data for the adapter, rebuilt by updateCommentHeader to hold either nothing or the
     * single comment count.
     */
    List<Integer> sectionIds = new ArrayList<>();
    List<CommentEntity> comments = new ArrayList<>();
    /**
     * sendComment resets this to false when it finds no network connection.
     */
    boolean hasLoaded = false;
    com.android.volley.Response.ErrorListener emptyCallback = new PostCommentsErrorListener(this);
    /**
     * Last screen shown, written only by showContent, showProgress and showEmpty; null until one
     * of them runs, and read by onActivityCreated and onResume to choose what to do.
     */
    private ViewState viewState;
    private MenuItem progressMenuItem;
    private String replyToUrl;
    /**
     * Remembers the menu spinner state so it can be reapplied once the menu exists or after the
     * views are rebuilt.
     */
    private boolean progressMenuVisible = false;
    /**
     * Remembers the swipe indicator state so onActivityCreated can restore it on the new
     * SwipeRefreshLayout.
     */
    private boolean refreshing = false;
    private List<Object> items = new ArrayList<>();
    /**
     * Set by every handled activity result; it makes the next onResume skip its silent comment
     * reload exactly once.
     */
    private boolean needsRefresh = false;
    /**
     * Picks which delete runs in onConfirmDelete, because both delete dialogs report back through
     * that same callback.
     */
    private boolean isDeletingComment;
    /**
     * Shared element name from the intent; if present alongside a passed conversation, the list
     * starts hidden until animateContentIn reveals it.
     */
    private String transitionName;
    private IntentFilter refreshFilter;
    private BroadcastReceiver refreshReceiver;
    /**
     * Each response and error listener is created once with a reference to this fragment and
     * reused for every request of its kind.
     */
    private com.android.volley.Response.ErrorListener conversationErrorListener = new
            FetchConversationErrorListener(this);
    private com.android.volley.Response.ErrorListener remarksErrorListener = new FetchCommentsListener(this);
    private com.android.volley.Response.Listener<StatusEntity> voteSuccessListener = new ThanksResponseListener(this);
    private com.android.volley.Response.ErrorListener voteErrorListener = new ThanksErrorListener(this);
    private com.android.volley.Response.Listener<StatusEntity> hideSuccessListener = new HidePostListener(this);
    private com.android.volley.Response.ErrorListener hideErrorListener = new HidePostErrorListener(this);
    private com.android.volley.Response.Listener<StatusEntity> markSuccessListener = new MarkCommentsListener(this);
    private com.android.volley.Response.ErrorListener markErrorListener = new CommentMarkErrorListener(this);
    private com.android.volley.Response.Listener<CommentListEntity> remarksSuccessListener = new CommentListListener
            (this);
    private com.android.volley.Response.Listener<ConversationDetailEntity> conversationSuccessListener = new
            ConversationDetailListener(this);
    com.android.volley.Response.Listener<SearchEntity> searchListener = new SearchResponseListener(this);
    private com.android.volley.Response.Listener<StatusEntity> blockSuccessListener = new StatusResponseListener(this);
    private com.android.volley.Response.ErrorListener blockErrorListener = new BlockErrorListener(this);
    private com.android.volley.Response.Listener<StatusEntity> deleteSuccessListener = new
            DeleteResponseListener(this);
    private com.android.volley.Response.ErrorListener deleteErrorListener = new DeleteErrorListener(this);
    private com.android.volley.Response.ErrorListener deleteCommentErrorListener = new DeleteCommentErrorListener(this);
    private com.android.volley.Response.Listener<StatusEntity> sendCommentSuccessListener = new
            PostCommentsResponseListener(this);
    private com.android.volley.Response.ErrorListener sendCommentErrorListener = new PostCommentsListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Keeps this instance, with its lists and flags, across configuration changes, so
        // onActivityCreated can restore the last screen from viewState instead of fetching again.
        setRetainInstance(true);

        // get url from activity
        Bundle bundle = getActivity().getIntent().getExtras();
        if ( bundle != null ) {
            readArguments(bundle);
        }

        AnalyticsTracker.trackScreen(getActivity(), "post-detail", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // init fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_comment, container, false);

        // setup
        setupLayoutManager();
        // The layout manager is attached before any adapter, which setupList adds later when data
        // is ready.
        setupAppBarListener();

        // if transition then don't show any content yet
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                transitionName != null && !conversations.isEmpty()) {
            binding.commentsRecycler.setVisibility(View.GONE);
        }

        // return new view
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // setup views
        setupRefresh();
        setupBroadcastReceiver();

        // check if view state is saved
        if ( viewState == null || viewState == ViewState.OFFLINE ) {

            // -- load data from saved state or network

            // setup views and load data
            loadData();

        } else if ( viewState == ViewState.CONTENT ) {

            // -- get data from saved state and show content

            // check for draft
            setupReplyInput();

            // show data
            if ( comments != null && !conversations.isEmpty()) {

                setupList();

            }
            showContent();

        } else if ( viewState == ViewState.PROGRESS ) {

            // -- show progress page

            showProgress();

        } else if ( viewState == ViewState.EMPTY ) {

            // -- show empty page

            showEmpty();
        }

        // resume
        setProgressVisible(progressMenuVisible);
        setRefreshing(refreshing);
    }

    @Override
    public void onResume() {
        super.onResume();

        // refresh data if needed
        if ( viewState == ViewState.CONTENT && !needsRefresh ) {
            loadComments(false);
        }

        // reset flag
        if ( needsRefresh ) {
            needsRefresh = false;
        }

        // register receiver
        getActivity().registerReceiver(refreshReceiver, refreshFilter);
    }

    @Override
    public void onPause() {
        super.onPause();

        // unregister receiver
        getActivity().unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // free up memory
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // cancel requests
        BetterCompanyApplication.getInstance().cancelPendingRequests("fragment_comment");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // create menu items
        if ( getActivity() != null ) {
            inflater.inflate(R.menu.menu_comment, menu);

            // get indicator item
            progressMenuItem = menu.findItem(R.id.menu_progress);
            MenuItem menuItem = progressMenuItem;
            View actionView = ((LayoutInflater) getActivity().getSystemService(Context
                    .LAYOUT_INFLATER_SERVICE)).inflate(R
                    .layout.view_ab_progress, null);
            MenuItemCompat.setActionView(menuItem, actionView);

            // show menu item
            setProgressVisible(progressMenuVisible);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // -- handle click

        switch ( item.getItemId() ) {
            case R.id.menu_share:
                // track event
                JSONObject properties = new JSONObject();
                try {
                    properties.put("location", "post-detail");
                } catch ( JSONException e ) {
                    e.printStackTrace();
                }
                AnalyticsTracker.trackEvent(getActivity(), "share", properties);

                // show dialog
                ShareSheetDialog sheet = ShareSheetDialog.newInstance();
                // Setting this fragment as target lets the share sheet report back through the
                // ShareListener methods such as onSaveToGallery and onRepost.
                sheet.setTargetFragment(this, 0);
                sheet.show(getFragmentManager(), ShareSheetDialog.TAG);
                break;

            // Home only hides the keyboard; the switch then falls to return true, so the event is
            // reported as handled here.
            case android.R.id.home:
                // hide keyboard
                ViewUtils.hideKeyboard(getContext());
                break;

            default:
                return super.onOptionsItemSelected(item);
        }

        // return
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        setUserVisibleHint(true);
    }

    @Override
    public void onAction(ShareOption action, int position, View view) {

        // -- handle post actions

        switch ( action ) {
            case THANKS:
                // track event
                JSONObject properties = new JSONObject();
                try {
                    properties.put("location", "post-detail");
                    properties.put("type", "post");

                } catch ( JSONException e ) {
                    e.printStackTrace();
                }
                AnalyticsTracker.trackEvent(getActivity(), "thank", properties);

                // submit thanks
                submitThanks();
                break;

            case SUPER_THANKS:
                AnalyticsTracker.trackLongPressEvent(getActivity(), "thank", null);

                // Center of the thanks icon in screen coordinates, handed to SuperThanksActivity.
                // Division binds before addition: an icon at x 100 with width 48 gives cx 100 + 24
                // = 124.
                int[] location1 = new int[2];
                view.findViewById(R.id.view_conversation_item_thanks_icon).getLocationOnScreen
                        (location1);
                int cx = location1[0] + view.findViewById(R.id.view_conversation_item_thanks_icon)
                        .getWidth() /
                        2;
                int cy = location1[1] + view.findViewById(R.id.view_conversation_item_thanks_icon)
                        .getHeight() /
                        2;
                // Request code 79; on RESULT_OK, onActivityResult marks the conversation thanked
                // and bumps its count.
                startActivityForResult(SuperThanksActivity.createIntent(getActivity(),
                        conversations.get(0).getFlagUrl(), cx, cy,
                        ContentKind.CONVERSATION), 79);
                break;

            case REPOST_COMMENTS:

                // track event
                properties = new JSONObject();
                try {
                    properties.put("location", "post-detail");
                    properties.put("type", "repost");
                } catch ( JSONException e ) {
                    e.printStackTrace();
                }
                AnalyticsTracker.trackEvent(getActivity(), "post-detail", properties);

                // open remark activity
                startActivity(
                        CommentActivity.createIntentForMessageUrl(getActivity(), conversations
                                .get(0).getSource().getConversationSummary()
                                .getConversationUrl(), null));
                break;
        }
    }

    @Override
    public void onMenuAction(PostMenuAction action, int position) {

        // -- handle post menu actions

        // switch based on action
        switch ( action ) {
            case AUTHOR:

                if ( position == 0 ) {

                    // track event
                    JSONObject properties = new JSONObject();
                    try {
                        properties.put("location", "post-detail");
                        properties.put("type", "post");
                    } catch ( JSONException e ) {
                        e.printStackTrace();
                    }
                    AnalyticsTracker.trackEvent(getActivity(), "avatar", properties);

                } else {

                    // track event
                    JSONObject properties = new JSONObject();
                    try {
                        properties.put("location", "post-detail");
                        properties.put("type", "comment");
                    } catch ( JSONException e ) {
                        e.printStackTrace();
                    }
                    AnalyticsTracker.trackEvent(getActivity(), "avatar", properties);
                }
                break;

            case BLOCK:

                if ( position == 0 ) {
                    // track event
                    JSONObject properties = new JSONObject();
                    try {
                        properties.put("location", "post-detail");
                        properties.put("type", "post");
                    } catch ( JSONException e ) {
                        e.printStackTrace();
                    }
                    AnalyticsTracker.trackEvent(getActivity(), "block-user", properties);

                    // launch activity
                    startActivityForResult(BlockActivity.createIntent(getActivity()), 71);
                } else {

                    // track event
                    JSONObject properties = new JSONObject();
                    try {
                        properties.put("location", "post-detail");
                        properties.put("type", "comment");
                    } catch ( JSONException e ) {
                        e.printStackTrace();
                    }
                    AnalyticsTracker.trackEvent(getActivity(), "block-user", properties);

                    // launch activity
                    selectedComment = comments.get(adapter.toCommentIndex(position));
                    startActivityForResult(BlockActivity.createIntent(getActivity()), 72);
                }
                break;

            case MESSAGE:

                if ( position == 0 ) {
                    // track event
                    JSONObject properties = new JSONObject();
                    try {
                        properties.put("location", "post-detail");
                        properties.put("type", "post");
                    } catch ( JSONException e ) {
                        e.printStackTrace();
                    }
                    AnalyticsTracker.trackEvent(getActivity(), "compose-pm", properties);

                    // go to compose activity
                    startActivity(PrivateConversationComposeActivity.createComposeIntent
                            (getActivity(), conversations.get(0).getConversationUrl(),
                                    conversations.get(0).getInitiator().getTitle()));
                } else {

                    JSONObject properties = new JSONObject();
                    try {
                        properties.put("location", "post-detail");
                        properties.put("type", "comment");
                    } catch ( JSONException e ) {
                        e.printStackTrace();
                    }
                    AnalyticsTracker.trackEvent(getActivity(), "compose-pm", properties);

                    // go to compose activity
                    startActivity(PrivateConversationComposeActivity.createRemarkComposeIntent
                            (getActivity(), comments.get(adapter.toCommentIndex(position))
                                    .getRemarkUrl(), comments.get(adapter.toCommentIndex(position))
                                    .getAuthor().getTitle()));
                }
                break;

            case MORE:
                // track event
                JSONObject properties = new JSONObject();
                try {
                    properties.put("location", "post-detail");
                } catch ( JSONException e ) {
                    e.printStackTrace();
                }
                // MORE and AUTHOR only record analytics events here.
                AnalyticsTracker.trackEvent(getActivity(), "ellipse", properties);
                break;

            case HIDE_POST:

                // track event
                properties = new JSONObject();
                try {
                    properties.put("location", "post-detail");
                } catch ( JSONException e ) {
                    e.printStackTrace();
                }
                AnalyticsTracker.trackEvent(getActivity(), "hide-post", properties);

                // call webservice
                hideConversation();
                break;

            case FLAG:

                // track event
                properties = new JSONObject();
                try {
                    properties.put("location", "post-detail");
                    properties.put("type", "post");
                } catch ( JSONException e ) {
                    e.printStackTrace();
                }
                AnalyticsTracker.trackEvent(getActivity(), "flag", properties);

                // launch flag dialog
                showFlagDialog(conversations.get(0).getFlagUrl(), false);
                break;

            case DELETE:

                // track event
                properties = new JSONObject();
                try {
                    properties.put("location", "post-detail");
                    properties.put("type", "post");
                } catch ( JSONException e ) {
                    e.printStackTrace();
                }
                AnalyticsTracker.trackEvent(getActivity(), "delete", properties);

                showDeleteConversationDialog();
                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -- handle activity result

        switch ( requestCode ) {
            case 71:

                if ( resultCode == RESULT_OK ) {

                    // block from field
                    blockConversationAuthor();
                }
                needsRefresh = true;
                break;

            case 72:

                if ( resultCode == RESULT_OK ) {
                    // block from field
                    blockCommentAuthor();
                }
                needsRefresh = true;
                break;

            case 79:
                if ( resultCode == RESULT_OK ) {
                    // The count is raised locally only if not yet thanked, so a repeated OK result
                    // cannot add twice; setAnimate(true) asks the adapter to animate that row on
                    // rebind.
                    if ( !conversations.get(0).isHasThanked() ) {
                        conversations.get(0).setHasThanked(true);
                        conversations.get(0).setAnimate(true);
                        conversations.get(0).setThanksCount(conversations.get(0).getThanksCount()
                                + 1);
                        adapter.notifyItemChanged(adapter.toRowIndex(0));
                    }
                }
                needsRefresh = true;
                break;

            case 87:
                if ( resultCode == RESULT_OK ) {
                    // The comment is found again by identity in the current list, since positions
                    // may have shifted while SuperThanksActivity was open.
                    int index = comments.indexOf(selectedComment);
                    if ( !comments.get(index).isHasThanked() ) {
                        comments.get(index).setHasThanked(true);
                        comments.get(index).setThanksCount(comments.get(index).getThanksCount() +
                                1);
                        comments.get(index).setAnimate(true);
                        adapter.notifyItemChanged(adapter.toCommentRow(index));
                    }
                }
                needsRefresh = true;
                break;
        }
    }

    /**
     * It's confusing, but DeleteMessageDialog is used for conversation and comment delete.
     */
    @Override
    public void onConfirmDelete() {
        // Dispatches on the flag set by whichever delete dialog was shown last.
        if ( isDeletingComment ) {
            deleteComment();
        } else {
            deleteConversation();
        }
    }

    @Override
    public void onRetry(int id) {

        // -- retry last action

        switch ( id ) {
            case 0:
                loadConversation(true);
                break;

            case 1:
                loadComments(true);
                break;

            case 2:
                refreshConversation();
                break;

            default:
                // do nothing
                break;
        }
    }

    @Override
    public void onDismissed() {
        // nothing
    }

    @Override
    public void onReplyClick(int position) {

        // track event
        JSONObject properties = new JSONObject();
        try {
            properties.put("location", "post-detail");
        } catch ( JSONException e ) {
            e.printStackTrace();
        }
        AnalyticsTracker.trackEvent(getActivity(), "reply-comment", properties);

        // set reply flag
        isReplying = true;
        replyToUrl = comments.get(adapter.toCommentIndex(position)).getRemarkUrl();

        // set avatar
        binding.commenterContainer.setVisibility(View.VISIBLE);
        binding.commenterIcon.setImageResource(AvatarResolver.getAvatarResource(comments.get(adapter
                .toCommentIndex(position)).getAuthor().getAvatar(), comments.get(adapter
                .toCommentIndex(position)).getAuthor().isBlocked()));
        binding.commenterTitle.setText(comments.get(adapter.toCommentIndex(position)).getAuthor()
                .getTitle());

        // set focus to input field
        binding.commentInput.requestFocus();
        ViewUtils.showKeyboard(getActivity(), binding.commentInput);
        binding.appBar.setExpanded(false);

        // scroll list
        new Handler().postDelayed(new CommentScrollTask(this, position), 150);
    }

    @Override
    public void onThanksChanged(int position) {

        // track event
        JSONObject properties = new JSONObject();
        try {
            properties.put("location", "post-detail");
            properties.put("type", "comment");
        } catch ( JSONException e ) {
            e.printStackTrace();
        }
        AnalyticsTracker.trackEvent(getActivity(), "thank", properties);

        // submit thanks
        voteComment(position);
    }

    @Override
    public void onReplyLongClick(int position, View view) {

        // remember comment for the result
        selectedComment = comments.get(adapter.toCommentIndex(position));

        int[] location1 = new int[2];
        view.getLocationOnScreen(location1);
        // Center of the pressed view on screen; a view at y 400 with height 60 gives cy 430.
        int cx = location1[0] + view.getWidth() / 2;
        int cy = location1[1] + view.getHeight() / 2;

        // open super thanks
        startActivityForResult(SuperThanksActivity.createIntent(getActivity(), comments.get(adapter
                .toCommentIndex(position)).getFlagUrl(), cx, cy, ContentKind.REMARK), 87);
    }

    @Override
    public void onCommentLongClick(int position) {

        // show dialog
        selectedComment = comments.get(adapter.toCommentIndex(position));
        BottomSheetOptionsDialog sheet = BottomSheetOptionsDialog.newInstance(
                selectedComment.getAuthor().isUser(), selectedComment.getContent());
        sheet.setTargetFragment(this, 0);
        sheet.show(getFragmentManager(), BottomSheetOptionsDialog.TAG);
    }

    @Override
    public void onRefresh() {

        // load data
        loadComments(false);
    }

    /**
     * Reveals the list hidden in onCreateView: the adapter gets the current data, the list fades
     * in over 250 ms, and the placeholder fades out over 150 ms starting at 150 ms, so both finish
     * by 300 ms; adapter must already exist.
     */
    public void animateContentIn(FrameLayout placeholderGallery) {

        // -- animate frame change

        // check for binding
        if (binding != null) {

            // change views
            binding.commentsRecycler.setAlpha(0f);
            binding.commentsRecycler.setVisibility(View.VISIBLE);

            // notify adapter
            adapter.updateData(conversations, sectionIds, comments, items, transitionName);

            // animate views
            ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(binding.commentsRecycler, "alpha", 0f, 1f);
            fadeInAnimator.setDuration(250);
            fadeInAnimator.start();

            ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(placeholderGallery, "alpha", 1f, 0f);
            fadeOutAnimator.setDuration(150);
            fadeOutAnimator.setStartDelay(150);
            fadeOutAnimator.start();
        }
    }

    @Override
    public void onFlagged(boolean isHidden) {
        // When onFlagged reports isHidden true, nothing happens; otherwise the caller is told the
        // conversation is gone and the screen closes.
        if ( !isHidden ) {
            setResultRemoved();
            getActivity().finish();
        }
    }

    @Override
    public void onAction() {

        // -- handle comment actions

        // get clip board reference
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context
                .CLIPBOARD_SERVICE);
        ClipData data = ClipData.newPlainText(getActivity().getString(R.string.app_name),
                selectedComment.getContent());
        clipboard.setPrimaryClip(data);
        Toast.makeText(getActivity(), R.string.global_clipboard, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAccept() {

        // track event
        JSONObject properties = new JSONObject();
        try {
            properties.put("location", "post-detail");
            properties.put("type", "comment");
        } catch ( JSONException e ) {
            e.printStackTrace();
        }
        AnalyticsTracker.trackEvent(getActivity(), "delete", properties);

        // Deleting goes through a confirmation dialog, which sets isDeletingComment to true first.
        showDeleteCommentDialog();
    }

    @Override
    public void onDecline() {
        // track event
        JSONObject properties = new JSONObject();
        try {
            properties.put("location", "post-detail");
            properties.put("type", "comment");
        } catch ( JSONException e ) {
            e.printStackTrace();
        }
        AnalyticsTracker.trackEvent(getActivity(), "flag", properties);

        // flag comment
        showFlagDialog(selectedComment.getFlagUrl(), true);
    }

    @Override
    public void onSaveToGallery() {

        // -- handle sharing in own activity

        if ( !conversations.isEmpty() ) {
            startActivity(ShareActivity.createIntent(getActivity(), conversations.get(0)));
        }
    }

    @Override
    public void onRepost() {

        // track event
        JSONObject properties = new JSONObject();
        try {
            properties.put("location", "post-detail");
        } catch ( JSONException e ) {
            e.printStackTrace();
        }
        AnalyticsTracker.trackEvent(getActivity(), "repost", properties);

        // create intent
        startActivityForResult(NewConversationActivity.createIntent(getActivity(),
                conversations.get(0), -1, -1, false), 73);
    }

    /**
     * Checks for data that's already available in the fragment and loads data only when needed.
     */
    private void loadData() {

        // -- load data to fill views

        // check for draft
        setupReplyInput();

        // check for conversation
        if ( conversations.isEmpty() ) {

            // refresh conversation if a branch conversation url was passed
            if ( branchConversationUrl != null ) {
                refreshConversation();

            } else {
                loadConversation(true);
            }
        } else {

            // show progress indicator
            setProgressVisible(true);

            // setup list
            setupList();
            showContent();
        }
    }

    /**
     * Check intent for arguments.
     *
     * @param arguments Arguments.
     */
    private void readArguments(Bundle arguments) {

        // -- read arguments from other screens

        // message url
        if ( arguments.containsKey("argument_message_url") ) {
            messageUrl = (String) arguments.get("argument_message_url");
        }

        // remark url
        if ( arguments.containsKey("argument_remark_url") ) {
            remarkUrl = (String) arguments.get("argument_remark_url");
        }

        // message shared element name
        if ( arguments.containsKey("argument_transition_name") ) {
            transitionName = (String) arguments.get("argument_transition_name");
        }

        // conversation object
        if ( arguments.containsKey("argument_message") ) {
            // A passed conversation becomes index 0, and messageUrl is replaced by that
            // conversation's own URL, overriding any argument_message_url read above.
            conversations.add(((ConversationDetailEntity) arguments.get("argument_message")));
            messageUrl = conversations.get(0).getConversationUrl();
        }

        // branch conversation url
        if ( arguments.containsKey("argument_branch_cnv") ) {
            branchConversationUrl = (String) arguments.get("argument_branch_cnv");
        }
    }

    /**
     * Restores a stored draft into the reply input and adds listeners for saving drafts, key
     * detection, focus and sending.
     */
    private void setupReplyInput() {

        // -- handle comment input

        // get stored draft
        String messageUrl = conversations.isEmpty() ? this.messageUrl :
                conversations.get(0).getConversationUrl();
        InputDraftStore store = new InputDraftStore(getActivity(), NavigationTarget.COMMENTS);
        // A draft is restored only within 86,400,000 ms, which is 24 hours, of being stored; one
        // saved at time T is ignored from T plus one day onward.
        if ( store.getInput(messageUrl) != null && store.getDate(messageUrl) + 86400000L > new
                Date().getTime() ) {
            binding.commentInput.setText(store.getInput(messageUrl));
            binding.commentInput.setSelection(binding.commentInput.getText().length());
        }

        // listen for changes
        binding.commentInput.addTextChangedListener(new CommentInputTextWatcher(this, store,
                messageUrl));

        // set key detection
        binding.commentInput.setKeyDetection(new AvatarDeleteListener(this));

        // request focus
        binding.commentInput.requestFocus();

        // handle focus
        binding.commentInput.setOnClickListener(new CommentInputClickListener(this));

        // post comment
        binding.commentSend.setOnClickListener(new SubmitCommentClickListener(this, store, messageUrl));
    }

    /**
     * Display confirmation dialog for deleting the selected comment.
     */
    private void showDeleteCommentDialog() {

        // Must be set before the dialog is shown, since onConfirmDelete reads it when the user
        // confirms.
        isDeletingComment = true;

        DeleteMessageDialog dialog = DeleteMessageDialog.newInstanceWithTitle(getString(R.string
                        .dialog_delete_message_comment_title), getString(R.string
                .dialog_delete_message_comment_content));
        dialog.setTargetFragment(this, 0);
        dialog.show(getFragmentManager(), DeleteMessageDialog.TAG);
    }

    /**
     * Display confirmation dialog for deleting the conversation.
     */
    private void showDeleteConversationDialog() {

        isDeletingComment = false;

        DeleteMessageDialog dialog = DeleteMessageDialog.newInstance();
        dialog.setTargetFragment(this, 0);
        dialog.show(getActivity().getSupportFragmentManager(), DeleteMessageDialog.TAG);
    }

    /**
     * Submit read status.
     */
    final void markConversation() {

        // check network
        if ( !NetworkUtils.isConnected(getContext()) ) {
            Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG).show();

            return;
        }
        // build entity
        MarkEntity entity = new MarkEntity();

        // get stored session token
        AppPreferences prefs = new AppPreferences(getActivity());

        // send request
        RemarkApi.putMark(conversations.get(0).getMarkUrl(), prefs.getSessionToken(), entity,
                getActivity().getApplicationContext(), "fragment_comment", markSuccessListener,
                markErrorListener);
    }

    /**
     * Check prerequisites and attempt to fetch data.
     */
    private void refreshConversation() {

        // check network
        if ( !NetworkUtils.isConnected(getActivity()) ) {
            showRetryDialog(2);

            return;
        }

        // setup ui
        showProgress();

        // wait until session is ready
        BetterCompanyApplication application = BetterCompanyApplication.getInstance();
        // The fetch itself is deferred to CommentSessionListener, invoked once the application
        // reports its session as ready.
        application.runWhenSessionReady(new CommentSessionListener(this));
    }

    /**
     * Load {@link #conversations} from server.
     */
    final void loadConversation(boolean isProgressVisible) {

        // check network connectivity
        if ( !NetworkUtils.isConnected(getActivity()) ) {
            showRetryDialog(0);

            return;
        }

        // show progress
        if ( isProgressVisible ) {
            showProgress();
        }

        // get stored session token
        AppPreferences prefs = new AppPreferences(getActivity());

        // cancel pending requests
        BetterCompanyApplication.getInstance().cancelPendingRequests("fragment_comment");

        // submit request
        ConversationRequests.getConversation(messageUrl, prefs.getSessionToken(),
                getActivity().getApplicationContext(), "fragment_comment", conversationSuccessListener,
                conversationErrorListener);
    }

    /**
     * Static bridge so helper objects holding a fragment reference can start a conversation
     * reload.
     */
    static void loadConversation(CommentFragment fragment, boolean isProgressVisible) {
        fragment.loadConversation(isProgressVisible);
    }

    /**
     * Called once the conversation is fetched: loads its comments.
     */
    final void onUpdated(boolean isProgressVisible) {
        // Chains the second load step: after the conversation arrives, its comments are fetched
        // with the same progress choice.
        loadComments(isProgressVisible);
    }

    /**
     * Load {@link #comments} from server.
     */
    private void loadComments(boolean isProgressVisible) {

        // check network connectivity
        if ( !NetworkUtils.isConnected(getActivity()) ) {
            showRetryDialog(1);

            return;
        }

        // show progress if conversations are loaded already
        if ( isProgressVisible ) {
            setProgressVisible(true);
        }

        // get stored session token
        AppPreferences prefs = new AppPreferences(getActivity());

        // submit request
        RemarkApi.fetchComments(conversations.get(0).getRemarksUrl(), prefs.getSessionToken(),
                getActivity(), "fragment_comment", remarksSuccessListener, remarksErrorListener);
    }

    /**
     * Delete current conversation.
     */
    private void deleteConversation() {

        // check network connectivity
        if ( !NetworkUtils.isConnected(getContext()) ) {
            Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG)
                    .show();

            return;
        }
        // show progress
        setProgressVisible(true);

        // cancel pending requests
        BetterCompanyApplication.getInstance().cancelPendingRequests("fragment_comment");

        // get stored session token
        AppPreferences prefs = new AppPreferences(getActivity());

        // submit request
        ConversationRequests.deleteConversation(conversations.get(0).getConversationUrl(), prefs
                        .getSessionToken(),
                getContext(), "fragment_home_messages_feed", deleteSuccessListener, deleteErrorListener);
    }

    /**
     * Delete current comment.
     */
    private void deleteComment() {

        // check network connectivity
        if ( !NetworkUtils.isConnected(getContext()) ) {
            Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG)
                    .show();

            return;
        }
        // show progress
        setProgressVisible(true);

        // get stored session token
        AppPreferences prefs = new AppPreferences(getContext());

        // submit request
        ConversationRequests.deleteConversation(selectedComment.getRemarkUrl(), prefs
                        .getSessionToken(),
                getContext(), "fragment_home_messages_feed", new DeleteCommentListener(this),
                deleteCommentErrorListener);
    }

    /**
     * The header above the comments shows how many there are; with none there is no header.
     */
    final void updateCommentHeader() {
        // The header list is rebuilt from scratch: with 5 comments it becomes [5], and with none
        // it stays empty so no header row is given.
        sectionIds.clear();
        if (!comments.isEmpty()) {
            sectionIds.add(comments.size());
        }
    }

    /**
     * Submit a comment to the server.
     */
    final void sendComment() {

        // check network connectivity
        if ( !NetworkUtils.isConnected(getContext()) ) {
            Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG)
                    .show();
            // On this offline path the flag is reset and no request is sent.
            hasLoaded = false;

            return;
        }

        // show progress
        setProgressVisible(true);

        // cancel pending requests
        BetterCompanyApplication.getInstance().cancelPendingRequests("fragment_comment");

        isSendingComment = true;

        // build send object
        CommentSendEntity entity = new CommentSendEntity();
        // Only while isReplying is true is the in-reply-to URL set; otherwise the comment is
        // posted at top level.
        if ( isReplying ) {
            entity.setInReplyTo(replyToUrl);
        }
        // The body is the input text at send time, exactly as typed.
        entity.setContent(binding.commentInput.getText().toString());

        // get stored session token
        AppPreferences prefs = new AppPreferences(getActivity());

        // submit request
        RemarkApi.postComment(conversations.get(0).getRemarksUrl(), prefs.getSessionToken(),
                entity, getActivity(), "fragment_comment", sendCommentSuccessListener,
                sendCommentErrorListener);
    }

    /**
     * Submit a thanks vote to the server.
     */
    private void submitThanks() {

        // check network connectivity
        if ( !NetworkUtils.isConnected(getContext()) ) {
            Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG)
                    .show();

            return;
        }

        // show progress
        setProgressVisible(true);

        // build send object
        VoteSendEntity entity = new VoteSendEntity();
        // The vote sent follows the thanked flag as it stands at call time: "thanks" if set, null
        // if not.
        if ( conversations.get(0).isHasThanked() ) {
            entity.setVote("thanks");
        } else {
            entity.setVote(null);
        }

        // get stored session token
        AppPreferences prefs = new AppPreferences(getActivity());

        // submit request
        ConversationRequests.voteConversation(conversations.get(0).getConversationUrl(), prefs
                        .getSessionToken(),
                entity, getContext(), "fragment_home_messages_feed", voteSuccessListener,
                voteErrorListener);
    }

    /**
     * Submit a thanks vote for a remark to the server.
     *
     * @param position Adapter position.
     */
    private void voteComment(int position) {

        // check network connectivity
        if ( !NetworkUtils.isConnected(getContext()) ) {
            Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG)
                    .show();

            return;
        }

        // show progress
        setProgressVisible(true);

        // build send object
        VoteSendEntity entity = new VoteSendEntity();
        // Same rule as submitThanks, applied to the comment's own flag and sent to its remark URL.
        if ( comments.get(adapter.toCommentIndex(position)).isHasThanked() ) {
            entity.setVote("thanks");
        } else {
            entity.setVote(null);
        }

        // get stored session token
        AppPreferences prefs = new AppPreferences(getActivity());

        // submit request
        ConversationRequests.voteConversation(comments.get(adapter.toCommentIndex(position))
                        .getRemarkUrl(),
                prefs.getSessionToken(),
                entity, getContext(), "fragment_home_messages_feed", voteSuccessListener,
                voteErrorListener);
    }

    /**
     * Block conversation author.
     */
    private void blockConversationAuthor() {

        // check network connectivity
        if ( !NetworkUtils.isConnected(getContext()) ) {
            Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG)
                    .show();

            return;
        }

        // show progress dialog
        setProgressVisible(true);

        // get stored session token
        AppPreferences prefs = new AppPreferences(getActivity());

        // send request
        BlockEntity dummy = new BlockEntity(true);
        UserApi.patchBlock(conversations.get(0).getInitiator().getUrl(), dummy,
                prefs.getSessionToken(), getActivity(),
                "fragment_comment", blockSuccessListener, blockErrorListener);
    }

    /**
     * Block comment author from view.
     */
    private void blockCommentAuthor() {

        // check network
        if ( !NetworkUtils.isConnected(getContext()) ) {
            Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG)
                    .show();

            return;
        }

        // show progress dialog
        setProgressVisible(true);

        // get stored session token
        AppPreferences prefs = new AppPreferences(getActivity());

        // send request
        BlockEntity dummy = new BlockEntity(true);
        // Targets the author of selectedComment, set before request code 72 was launched; success
        // goes to a fresh BlockUserListener, failure to the shared blockErrorListener.
        UserApi.patchBlock(selectedComment.getAuthor().getUrl(), dummy, prefs.getSessionToken(),
                getActivity(),
                "fragment_comment", new BlockUserListener(this), blockErrorListener);
    }

    /**
     * Send hide request to server.
     */
    private void hideConversation() {

        // check network
        if ( !NetworkUtils.isConnected(getContext()) ) {
            Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG)
                    .show();

            return;
        }
        // show progress dialog
        setProgressVisible(true);

        // get stored session token
        AppPreferences prefs = new AppPreferences(getActivity());

        // send request
        HideEntity dummy = new HideEntity(true);
        ConversationRequests.hideConversation(conversations.get(0).getConversationUrl(), dummy,
                prefs.getSessionToken(), getActivity(), "fragment_home_messages_feed",
                hideSuccessListener, hideErrorListener);
    }

    /**
     * Show retry dialog.
     *
     * @param type Retry action.
     */
    private void showRetryDialog(int type) {

        // The type value comes back through onRetry, which picks the action to repeat.
        DialogFragment dialogFragment = ErrorDialogFragment.newInstance(type);
        dialogFragment.setTargetFragment(this, 0);
        dialogFragment.show(getFragmentManager(), ErrorDialogFragment.TAG);
    }

    private void showFlagDialog(String flagUrl, boolean isRemark) {

        // isRemark tells the dialog whether the URL belongs to a comment or to the conversation;
        // the result comes back through onFlagged.
        DialogFragment dialogFragment = FlagDialogFragment.newInstance(flagUrl, isRemark);
        dialogFragment.setTargetFragment(this, 0);
        dialogFragment.show(getFragmentManager(), ErrorDialogFragment.TAG);
    }

    /**
     * Set progress indicator visibility.
     *
     * @param isVisible Indicator visibility.
     */
    final void setProgressVisible(boolean isVisible) {

        // set item visible
        if ( progressMenuItem != null ) {
            progressMenuItem.setVisible(isVisible);
        }
        progressMenuVisible = isVisible;
    }

    /**
     * Static bridge so helper objects holding a fragment reference can toggle the spinner.
     */
    static void setProgressVisible(CommentFragment fragment, boolean isVisible) {
        fragment.setProgressVisible(isVisible);
    }

    /**
     * Set default properties for swipe refresh.
     *
     * @param isRefreshing Show refresh indicator.
     */
    final void setRefreshing(boolean isRefreshing) {

        // While refreshing, the pull gesture is disabled, so a second pull cannot start another
        // reload; the state is kept in refreshing for view rebuilds.
        binding.swipeRefresh.setRefreshing(isRefreshing);
        binding.swipeRefresh.setEnabled(!isRefreshing);
        refreshing = isRefreshing;
    }

    /**
     * Show RecyclerView and hide placeholder.
     */
    final void showContent() {
        // The three show methods set the same four views; only the visible part and the recorded
        // viewState differ.
        binding.containerContent.setVisibility(View.VISIBLE);
        binding.placeholderProgress.getRoot().setVisibility(View.GONE);
        binding.placeholderEmpty.getRoot().setVisibility(View.GONE);
        binding.commentContainer.setVisibility(View.VISIBLE);

        // save view state
        viewState = ViewState.CONTENT;
    }

    /**
     * Show placeholder and hide RecyclerView.
     */
    private void showProgress() {
        // The comment input container is hidden along with the list, so no reply can be typed
        // while loading.
        binding.containerContent.setVisibility(View.GONE);
        binding.placeholderProgress.getRoot().setVisibility(View.VISIBLE);
        binding.placeholderEmpty.getRoot().setVisibility(View.GONE);
        binding.commentContainer.setVisibility(View.GONE);

        // save view state
        viewState = ViewState.PROGRESS;
    }

    /**
     * Show an empty placeholder and hide RecyclerView.
     */
    final void showEmpty() {
        // EMPTY is also restored by onActivityCreated without issuing a new request.
        binding.containerContent.setVisibility(View.GONE);
        binding.placeholderProgress.getRoot().setVisibility(View.GONE);
        binding.placeholderEmpty.getRoot().setVisibility(View.VISIBLE);
        binding.commentContainer.setVisibility(View.GONE);

        // save view state
        viewState = ViewState.EMPTY;
    }

    /**
     * Set color scheme for swipe refresh layout.
     */
    private void setupRefresh() {

        // The refresh spinner cycles through four colors, all set to the primary color, so it
        // stays one color.
        binding.swipeRefresh.setColorSchemeResources(R.color.global_color_primary, R.color
                .global_color_primary, R.color.global_color_primary, R.color.global_color_primary);
        binding.swipeRefresh.setOnRefreshListener(this);
    }

    /**
     * Setup list.
     */
    final void setupList() {

        // create adapter
        if ( binding.commentsRecycler.getAdapter() == null ) {
            adapter = new ConversationCommentsAdapter(getActivity(), conversations, sectionIds,
                    comments, items, this, this, this, null);
        } else {
            adapter.updateData(conversations, sectionIds, comments, items, transitionName);
        }

        // set to recycler view
        binding.commentsRecycler.setHasFixedSize(true);
        binding.commentsRecycler.setItemAnimator(new DefaultItemAnimator());
        binding.commentsRecycler.setAdapter(adapter);

        // listen for scrolling
        binding.commentsRecycler.addOnScrollListener(new CommentScrollListener(this));

        // check for thanks tooltip
        AppPreferences prefs = new AppPreferences(getActivity());
        // Until the thanks tooltip preference is set, a layout listener is attached and given the
        // same preferences object.
        if ( !prefs.isThanksTooltip() ) {
            binding.commentsRecycler.addOnLayoutChangeListener(new ThanksIconLayoutListener(this,
                            prefs));
        }
    }

    /**
     * Set linear layout manager for list.
     */
    private void setupLayoutManager() {

        // create layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // LinearLayoutManager is already vertical by default; the orientation is stated here
        // explicitly.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // set layout manager
        binding.commentsRecycler.setLayoutManager(layoutManager);
    }

    /**
     * Listen for app bar offset changes.
     */
    private void setupAppBarListener() {

        // set listener on app bar
        binding.appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this));
    }

    /**
     * Setup receiver for dot refresh broadcasts.
     */
    private void setupBroadcastReceiver() {

        // -- listen for dot changes

        // create filter
        refreshFilter = new IntentFilter();
        // Only this custom action is matched; the receiver is registered in onResume and
        // unregistered in onPause.
        refreshFilter.addAction("com.zalvidex.broadcast.REFRESH_DOTS");

        // create receiver for filters handling
        refreshReceiver = new RefreshDotsReceiver(this);
    }

    final void onUserBlocked(String blockedUrl) {

        // -- user has been blocked

        // check for null
        if ( conversations.get(0).getInitiator().getUrl() == null || blockedUrl == null ) {
            return;
        }

        // check if it's current conversation
        if ( conversations.get(0).getInitiator().getUrl().equalsIgnoreCase(blockedUrl) ) {

            // close activity
            setResultRemoved();
            getActivity().finish();
        }

        // block comments
        for ( int i = 0; i < comments.size(); i++ ) {
            if ( comments.get(i).getAuthor().getUrl().equals(blockedUrl) && !comments.get(i)
                    .getAuthor()
                    .isBlocked() ) {
                comments.get(i).getAuthor().setIsBlocked(true);
                adapter.notifyItemChanged(adapter.toCommentRow(i));
            }
        }
    }

    /**
     * Prepare intent for result.
     */
    final void setResultConversation() {

        // prepare intent
        Intent intent = new Intent();
        // Returns the current conversation at index 0 to the calling screen.
        intent.putExtra("argument_conversation", conversations.get(0));

        // set result
        getActivity().setResult(RESULT_OK, intent);
    }

    /**
     * Prepare intent for result.
     */
    final void setResultRemoved() {

        // prepare intent
        Intent intent = new Intent();
        // The removal result carries the URL and a true flag; onFlagged and onUserBlocked send it
        // before finishing the activity.
        intent.putExtra("argument_conversation_url",
                conversations.get(0).getConversationUrl());
        intent.putExtra("argument_conversation_removed", true);

        // set result
        getActivity().setResult(RESULT_OK, intent);
    }

    /**
     * Runs the remark check when the current user started the conversation.
     */
    final void checkOwnConversation() {

        // The check runs only when the conversation at index 0 was started by the current user.
        if ( conversations.get(0).getInitiator().isUser() ) {
            RateReminder.checkRemarks(conversations.get(0));
        }
    }

}
