/*
 * Shows the signed-in user's own posts as a paged list and handles the actions offered on each
 * post. Loading goes through loadConversations, which does nothing while isLoading is set and,
 * when online, waits for the application session before fetching. Volley responses go to the
 * listener objects held in fields, each built with this fragment. The state field records which of
 * three panes is shown. Because the instance is retained across configuration changes,
 * onActivityCreated uses that state and the list fields to rebuild the view without always
 * refetching. Screens started for a result report back through onActivityResult, which patches the
 * matching item by conversation URL and notifies the adapter. Every request is tagged
 * "fragment_my_posts" so onDestroy can cancel any still pending.
 */
package com.zalvidex.fragment;

import android.app.Activity;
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
import com.zalvidex.databinding.FragmentMyCommentsBinding;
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
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.AnalyticsTracker;
import com.zalvidex.util.NetworkUtils;
import com.zalvidex.util.ViewUtils;
import com.zalvidex.view.ActionListener;
import com.zalvidex.view.ActionListener2;
import com.zalvidex.view.ViewState;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the dialog, adapter and share-sheet callback interfaces so that dialogs created here
 * can target this fragment through setTargetFragment, and the adapter can receive it as its
 * listener.
 */
public class MyCommentsFragment extends DeferredFragment implements SwipeRefreshLayout.OnRefreshListener, EmptyListener, ShareListener, DeleteMessageListener, ErrorDialogListener, FlagDialogCallback, ActionListener, ActionListener2 {
   public static final String TAG = MyCommentsFragment.class.getSimpleName();
   ConversationAdapter adapter;
   /**
    * Compared with paging.getCount() in bindAdapter to decide whether the adapter is told more
    * items exist.
    */
   int loadedCount;
   /**
    * When true, loadConversations returns without fetching or changing the visible pane.
    */
   boolean isLoading;
   FragmentMyCommentsBinding binding;
   /**
    * Must be non-null before bindAdapter runs, since bindAdapter reads its count without a check.
    */
   PagingEntity paging;
   /**
    * Null until the first load; read by onActivityCreated to restore the view and by onResume to
    * choose between a quiet and a full reload.
    */
   ViewState state;
   boolean firstLoad = true;
   boolean canLoadMore = true;
   /**
    * Mirrors whether the single footer placeholder is present in footerItems.
    */
   boolean footerVisible = false;
   private MenuItem progressMenuItem;
   /**
    * Kept so the progress item's visibility can be reapplied when the options menu or the view is
    * recreated.
    */
   private boolean progressVisible = false;
   private boolean refreshing = false;
   /**
    * The same list is handed to the adapter, so adapter positions are mapped to indices here
    * through entityIndex and back through entityPosition.
    */
   ArrayList<ConversationDetailEntity> conversations = new ArrayList<>();
   /**
    * Holds at most one placeholder object, which the adapter shows as a loading footer.
    */
   List<Object> footerItems = new ArrayList<>();
   /**
    * Set before opening a dialog or screen that reports back later; deleteConversation, blockUser,
    * onSaveToGallery, onRepost and result code 79 all read it.
    */
   private ConversationDetailEntity selectedConversation;
   /**
    * Set after the block screen or result code 79 returns, so that the next onResume skips its own
    * reload once.
    */
   private boolean reloadOnResume = false;
   /**
    * Each listener is built once with this fragment and reused for every request of its kind; the
    * hide and block requests share hideBlockErrorListener.
    */
   com.android.volley.Response.Listener<ConversationListEntity> conversationListListener = new ConversationsListener(this);
   com.android.volley.Response.ErrorListener loadErrorListener = new ConversationsErrorListener2(this);
   private com.android.volley.Response.ErrorListener deleteErrorListener = new DeleteErrorListener3(this);
   private com.android.volley.Response.ErrorListener shareErrorListener = new DeleteFailureListener(this);
   private com.android.volley.Response.ErrorListener hideBlockErrorListener = new SendErrorListener2(this);

   // Accessor for setFooterLoading used by the listener classes of this package.
   static void access$7000(MyCommentsFragment fragment, boolean show) {
      fragment.setFooterLoading(show);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setHasOptionsMenu(true);
      // Fields survive rotation, but the binding does not: it is dropped in onDestroyView and
      // inflated again in onCreateView.
      this.setRetainInstance(true);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToRoot is false because the fragment manager attaches the returned root view itself.
      this.binding = (FragmentMyCommentsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_my_comments, container, false);
      // The layout manager is set here, before bindAdapter attaches an adapter in
      // onActivityCreated.
      this.setupLayoutManager();
      this.setupListeners();
      ((AppCompatActivity)this.getActivity()).setSupportActionBar(this.binding.toolbar);
      ActionBar actionBar = ((AppCompatActivity)this.getActivity()).getSupportActionBar();
      ViewUtils.setupBackActionBar(this.getActivity(), actionBar, this.getString(R.string.title_my_posts));
      // The button on the empty screen gets its own click listener, built with this fragment.
      this.binding.letsGoButton.setOnClickListener(new BackClickListener(this));
      return this.binding.getRoot();
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      this.setupRefreshLayouts();
      // A null state means nothing has loaded yet, and OFFLINE also means the last load failed;
      // both refetch with the progress pane shown.
      if(this.state == null || this.state == ViewState.OFFLINE) {
         this.loadConversations(true);
      } else if(this.state == ViewState.CONTENT) {
         if(this.conversations != null) {
            // The retained adapter has to be reattached, because the RecyclerView in the new
            // binding starts without one.
            this.bindAdapter();
         }

         this.showContent();
      } else if(this.state == ViewState.PROGRESS) {
         this.showProgress();
      } else if(this.state == ViewState.EMPTY) {
         this.showEmpty();
      }

      // Flags saved before the view was destroyed are pushed onto the new views and menu.
      this.setProgressVisible(this.progressVisible);
      this.setRefreshing(this.refreshing);
   }

   @Override
   public void onResume() {
      super.onResume();
      // The content pane refreshes quietly and the empty pane reloads with progress. Both are
      // skipped once when reloadOnResume is set. Because onActivityResult runs before onResume, a
      // return from the block screen sets the flag first, and this resume then clears it without
      // reloading.
      if(this.state == ViewState.CONTENT && !this.reloadOnResume) {
         this.loadConversations(false);
      }

      if(this.state == ViewState.EMPTY && !this.reloadOnResume) {
         this.loadConversations(true);
      }

      if(this.reloadOnResume) {
         this.reloadOnResume = false;
      }

   }

   @Override
   public void onPause() {
      super.onPause();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // The retained fragment must not keep views belonging to the destroyed layout.
      this.binding = null;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Drops every queued request tagged by this fragment so no response arrives after it is
      // gone.
      BetterCompanyApplication.getInstance().cancelPendingRequests("fragment_my_posts");
   }

   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      super.onCreateOptionsMenu(menu, inflater);
      if(this.getActivity() != null) {
         inflater.inflate(R.menu.menu_progress, menu);
         this.progressMenuItem = menu.findItem(R.id.menu_progress);
         // The progress item shows a custom action view, and its visibility is restored from
         // progressVisible.
         View progressView = ((LayoutInflater)this.getActivity().getSystemService("layout_inflater")).inflate(R.layout.view_ab_progress, null);
         MenuItemCompat.setActionView(this.progressMenuItem, progressView);
         this.setProgressVisible(this.progressVisible);
      }

   }

   @Override
   public void onRetry(int code) {
      // Code 1 is the code fetchConversations passes to the error dialog when offline, so a retry
      // reloads with the progress pane; other codes are ignored.
      switch(code) {
         case 1:
            this.loadConversations(true);
         default:
      }
   }

   @Override
   public void onDismissed() {
   }

   @Override
   public void onConfirmDelete() {
      // Called by DeleteMessageDialog after the user confirms; acts on the conversation stored in
      // selectedConversation.
      this.deleteConversation();
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      switch(requestCode) {
         case 70:
            // The block request is sent only if the block screen returned OK and a list is bound;
            // the reload skip below is set either way.
            if(resultCode == Activity.RESULT_OK && this.adapter != null) {
               this.blockUser();
            }

            this.reloadOnResume = true;
            break;
         case 71:
            if(resultCode == Activity.RESULT_OK && this.adapter != null) {
               // On removal the item is found by URL, removed, and announced at the adapter
               // position translated from its list index; the pane then switches to empty if the
               // list ran out.
               if(data.getBooleanExtra("argument_conversation_removed", false)) {
                  String removedUrl = data.getStringExtra("argument_conversation_url");
                  if(removedUrl != null) {
                     for(int i = 0; i < this.conversations.size(); ++i) {
                        if(this.conversations.get(i).getConversationUrl().equals(removedUrl)) {
                           this.conversations.remove(i);
                           this.adapter.notifyItemRemoved(this.adapter.entityPosition(i));
                           if(this.conversations.isEmpty()) {
                              this.showEmpty();
                           } else {
                              this.showContent();
                           }
                           break;
                        }
                     }
                  }
               } else {
                  // Otherwise the returned copy replaces the item with the same URL, so counters
                  // changed on the comment screen show in the list.
                  ConversationDetailEntity updatedConversation = (ConversationDetailEntity)data.getParcelableExtra("argument_conversation");
                  if(updatedConversation != null) {
                     for(int i = 0; i < this.conversations.size(); ++i) {
                        if(this.conversations.get(i).getConversationUrl().equals(updatedConversation.getConversationUrl())) {
                           this.conversations.set(i, updatedConversation);
                           this.adapter.notifyItemChanged(this.adapter.entityPosition(i));
                           break;
                        }
                     }
                  }
               }
            }
            break;
         case 73:
            if(resultCode == Activity.RESULT_OK && this.adapter != null) {
               String repostedUrl = data.getStringExtra("argument_conversation_url");
               if(repostedUrl != null) {
                  for(int i = 0; i < this.conversations.size(); ++i) {
                     if(this.conversations.get(i).getConversationUrl().equals(repostedUrl)) {
                        // The repost count is raised locally by one, for example from 4 to 5,
                        // without refetching.
                        this.conversations.get(i).setRepostCount(this.conversations.get(i).getRepostCount() + 1);
                        this.conversations.get(i).setHasReposted(true);
                        this.adapter.notifyItemChanged(this.adapter.entityPosition(i));
                        break;
                     }
                  }
               }
            }
            break;
         case 77:
            if(resultCode == Activity.RESULT_OK && this.adapter != null) {
               String invitedUrl = data.getStringExtra("argument_conversation_url");
               if(invitedUrl != null) {
                  for(int i = 0; i < this.conversations.size(); ++i) {
                     if(this.conversations.get(i).getConversationUrl().equals(invitedUrl)) {
                        // Marks the matching post as invited and redraws only that row.
                        this.conversations.get(i).setHasInvited(true);
                        this.adapter.notifyItemChanged(this.adapter.entityPosition(i));
                        break;
                     }
                  }
               }
            }
            break;
         case 79:
            if(resultCode == Activity.RESULT_OK && this.adapter != null) {
               for(int i = 0; i < this.conversations.size(); ++i) {
                  if(this.conversations.get(i).getConversationUrl().equals(this.selectedConversation.getConversationUrl())) {
                     // Only a first thank counts: an unthanked post with 2 thanks becomes thanked
                     // with 3, while an already thanked post is left unchanged.
                     if(!this.conversations.get(i).isHasThanked()) {
                        this.conversations.get(i).setHasThanked(true);
                        this.conversations.get(i).setThanksCount(this.conversations.get(i).getThanksCount() + 1);
                        this.adapter.notifyItemChanged(this.adapter.entityPosition(i));
                     }
                     break;
                  }
               }
            }

            // Set whatever the result, so the next onResume skips its reload.
            this.reloadOnResume = true;
      }

   }

   @Override
   public void onMenuAction(PostMenuAction action, int position) {
      switch(action) {
         case BLOCK:
            // The adapter position is turned into a list index with entityIndex before the
            // conversation is looked up.
            this.selectedConversation = this.conversations.get(this.adapter.entityIndex(position));
            this.startActivityForResult(BlockActivity.createIntent(this.getActivity()), 70);
            break;
         case MESSAGE:
            // Opens a private message to the post's initiator, passing the conversation URL and
            // the initiator's title; no result is awaited.
            this.startActivity(PrivateConversationComposeActivity.createComposeIntent(this.getActivity(), this.conversations.get(this.adapter.entityIndex(position)).getConversationUrl(), this.conversations.get(this.adapter.entityIndex(position)).getInitiator().getTitle()));
            break;
         case HIDE_POST:
            // Hiding is sent at once, without a confirmation dialog.
            this.hidePost(this.conversations.get(this.adapter.entityIndex(position)));
            break;
         case FLAG:
            this.selectedConversation = this.conversations.get(this.adapter.entityIndex(position));
            // The flag and delete actions go through dialogs whose callbacks are onFlagged and
            // onConfirmDelete.
            this.showFlagDialog();
            break;
         case DELETE:
            this.selectedConversation = this.conversations.get(this.adapter.entityIndex(position));
            this.showDeleteDialog();
      }

   }

   @Override
   public void onListEmpty() {
      this.showEmpty();
   }

   @Override
   public void onAction(ShareOption option, int position, View view) {
      switch(option) {
         case REPOST_COMMENTS:
            JSONObject repostProperties = new JSONObject();

            try {
               // The JSON properties are logged with the hit; a put failure only prints a stack
               // trace and the hit is still sent.
               repostProperties.put("location", "profile-comments");
               repostProperties.put("state", "default");
               repostProperties.put("type", "repost");
            } catch (JSONException e) {
               e.printStackTrace();
            }

            AnalyticsTracker.trackHit(this.getActivity(), "post-detail", repostProperties);
            // Opens a branch on the source conversation of the chosen post, identified through its
            // summary URL.
            this.startActivity(CommentActivity.createIntentForBranch(this.getActivity(), this.conversations.get(this.adapter.entityIndex(position)).getSource().getConversationSummary().getConversationUrl()));
            break;
         case SHARE:
            // The share sheet reports back through onSaveToGallery and onRepost, both of which use
            // selectedConversation.
            this.selectedConversation = this.conversations.get(this.adapter.entityIndex(position));
            ShareSheetDialog shareSheet = ShareSheetDialog.newInstance();
            shareSheet.setTargetFragment(this, 0);
            shareSheet.show(this.getFragmentManager(), ShareSheetDialog.TAG);
            break;
         case ITEM:
            JSONObject itemProperties = new JSONObject();

            try {
               itemProperties.put("location", "profile-comments");
            } catch (JSONException e) {
               e.printStackTrace();
            }

            AnalyticsTracker.trackHit(this.getActivity(), "post-detail", itemProperties);
            // The unread remark count is cleared locally before the comment screen opens under
            // request code 71.
            this.conversations.get(this.adapter.entityIndex(position)).setUnmarkedRemarkCount(0);
            this.adapter.notifyItemChanged(position);
            this.startActivityForResult(CommentActivity.createIntentForMessage(this.getActivity(), this.conversations.get(this.adapter.entityIndex(position)), null, null), 71);
      }

   }

   @Override
   public void onRefresh() {
      // A swipe already shows its own indicator, so the progress pane is not shown.
      this.loadConversations(false);
   }

   public void showDeleteDialog() {
      DeleteMessageDialog dialog = DeleteMessageDialog.newInstance();
      dialog.setTargetFragment(this, 0);
      dialog.show(this.getFragmentManager(), DeleteMessageDialog.TAG);
   }

   public void showFlagDialog() {
      // The dialog receives the post's flag URL and reports back through onFlagged.
      DialogFragment dialog = FlagDialogFragment.newInstance(this.selectedConversation.getFlagUrl(), false);
      dialog.setTargetFragment(this, 0);
      dialog.show(this.getFragmentManager(), ErrorDialogFragment.TAG);
   }

   @Override
   public void onFlagged(boolean flagged) {
   }

   @Override
   public void onSaveToGallery() {
      // Hands the selected conversation to the share screen; no result is awaited.
      this.startActivity(ShareActivity.createIntent(this.getActivity(), this.selectedConversation));
   }

   @Override
   public void onRepost() {
      JSONObject properties = new JSONObject();

      try {
         properties.put("location", "post-detail");
      } catch (JSONException e) {
         e.printStackTrace();
      }

      AnalyticsTracker.trackHit(this.getActivity(), "repost", properties);
      // Opened under request code 73, whose result raises the repost count of the matching post.
      this.startActivityForResult(NewConversationActivity.createIntent(this.getActivity(), this.selectedConversation, -1, -1, false), 73);
   }

   private void deleteConversation() {
      if(NetworkUtils.isOnline(this.getActivity())) {
         this.setProgressVisible(true);
         // The conversation is captured now, so the response callback gets the post that was
         // deleted even if selectedConversation changes before the response arrives.
         ConversationDetailEntity conversation = this.selectedConversation;
         AppPreferences preferences = new AppPreferences(this.getContext());
         ConversationRequests.deleteConversation(this.selectedConversation.getConversationUrl(), preferences.getSessionToken(), this.getContext(), "fragment_my_posts", new DeleteResponseListener2(this, conversation), this.deleteErrorListener);
      } else {
         // A duration of 1 is Toast.LENGTH_LONG; nothing is sent while offline.
         Toast.makeText(this.getActivity(), R.string.global_offline_toast, 1).show();
      }

   }

   /**
    * Package-visible so the listener classes can trigger reloads; showProgress controls whether
    * the progress pane replaces the current one.
    */
   final void loadConversations(boolean showProgress) {
      if(!this.isLoading) {
         if(showProgress) {
            this.showProgress();
         }

         this.fetchConversations();
      }

   }

   private void fetchConversations() {
      if(NetworkUtils.isOnline(this.getActivity())) {
         // The fetch is deferred until the application reports its session ready, so it can carry
         // a session token.
         BetterCompanyApplication.getInstance().runWhenSessionReady(new SessionListener(this));
      } else {
         // When offline, a retryable error dialog with code 1 is shown. The view falls back to
         // whatever data is held: for example, 0 items gives the empty pane and 12 give the
         // content pane. The swipe indicator is then stopped.
         this.showErrorDialog(1);
         if(this.conversations.isEmpty()) {
            this.showEmpty();
         } else {
            this.showContent();
         }

         this.setRefreshing(false);
      }

   }

   private void hidePost(ConversationDetailEntity conversation) {
      if(NetworkUtils.isOnline(this.getActivity())) {
         this.setProgressVisible(true);
         AppPreferences preferences = new AppPreferences(this.getActivity());
         // The request body marks the post hidden; the success callback receives the conversation
         // so it can be taken out of the list.
         ConversationRequests.hideConversation(conversation.getConversationUrl(), new HideEntity(true), preferences.getSessionToken(), this.getActivity(), "fragment_my_posts", new HidePostCallback(this, conversation), this.hideBlockErrorListener);
      } else {
         Toast.makeText(this.getActivity(), R.string.global_offline_toast, 1).show();
      }

   }

   private void blockUser() {
      if(NetworkUtils.isOnline(this.getActivity())) {
         this.setProgressVisible(true);
         // Blocks the initiator of the selected post; the callback gets the post's URL, captured
         // before the request is sent.
         String conversationUrl = this.selectedConversation.getConversationUrl();
         AppPreferences preferences = new AppPreferences(this.getActivity());
         UserApi.patchBlock(this.selectedConversation.getInitiator().getUrl(), new BlockEntity(true), preferences.getSessionToken(), this.getActivity(), "fragment_my_posts", new BlockUserCallback(this, conversationUrl), this.hideBlockErrorListener);
      } else {
         Toast.makeText(this.getActivity(), R.string.global_offline_toast, 1).show();
      }

   }

   /**
    * The flag is stored even when the menu does not exist yet, so onCreateOptionsMenu can apply it
    * later.
    */
   final void setProgressVisible(boolean visible) {
      if(this.progressMenuItem != null) {
         this.progressMenuItem.setVisible(visible);
      }

      this.progressVisible = visible;
   }

   /**
    * Repeated show calls add no second placeholder, and hide calls on an empty footer notify
    * nothing; the adapter is told only about real inserts and removals.
    */
   private void setFooterLoading(boolean show) {
      if(show) {
         this.footerVisible = true;
         if(this.footerItems.size() <= 0) {
            this.footerItems.add(new Object());
            this.adapter.notifyItemInserted(this.adapter.footerPosition(0));
         }
      } else {
         if(this.footerItems.size() > 0) {
            this.footerItems.remove(0);
            this.adapter.notifyItemRemoved(this.adapter.footerPosition(0));
         }

         this.footerVisible = false;
      }

   }

   /**
    * Static entry point that forwards to the instance method, like access$7000.
    */
   static void setFooterLoading(MyCommentsFragment fragment, boolean show) {
      fragment.setFooterLoading(show);
   }

   /**
    * Both refresh layouts are kept in step, and each is disabled while refreshing so a second
    * swipe cannot start another load.
    */
   final void setRefreshing(boolean refreshing) {
      this.binding.contentRefresh.setRefreshing(refreshing);
      this.binding.contentRefresh.setEnabled(!refreshing);
      this.binding.emptyRefresh.setRefreshing(refreshing);
      this.binding.emptyRefresh.setEnabled(!refreshing);
      this.refreshing = refreshing;
   }

   /**
    * Exactly one of the three panes is visible after each of these methods; contentFrame is the
    * pane shown while loading.
    */
   final void showContent() {
      this.binding.contentRefresh.setVisibility(View.VISIBLE);
      this.binding.contentFrame.setVisibility(View.GONE);
      this.binding.emptyRefresh.setVisibility(View.GONE);
      this.state = ViewState.CONTENT;
   }

   private void showProgress() {
      this.binding.contentRefresh.setVisibility(View.GONE);
      this.binding.contentFrame.setVisibility(View.VISIBLE);
      this.binding.emptyRefresh.setVisibility(View.GONE);
      this.state = ViewState.PROGRESS;
   }

   final void showEmpty() {
      this.binding.contentRefresh.setVisibility(View.GONE);
      this.binding.contentFrame.setVisibility(View.GONE);
      this.binding.emptyRefresh.setVisibility(View.VISIBLE);
      this.state = ViewState.EMPTY;
   }

   private void setupRefreshLayouts() {
      // The same primary colour is repeated so the indicator never changes colour as it spins.
      this.binding.contentRefresh.setColorSchemeResources(R.color.global_color_primary, R.color.global_color_primary, R.color.global_color_primary, R.color.global_color_primary);
      this.binding.contentRefresh.setOnRefreshListener(this);
      this.binding.emptyRefresh.setColorSchemeResources(R.color.global_color_primary, R.color.global_color_primary, R.color.global_color_primary, R.color.global_color_primary);
      this.binding.emptyRefresh.setOnRefreshListener(this);
   }

   final void bindAdapter() {
      // More pages exist while fewer items are loaded than the paging total.
      boolean hasMore = this.loadedCount != this.paging.getCount();
      // The first bind creates the adapter and adds the paging scroll listener. Later binds only
      // update its data, so the scroll listener is not added twice.
      if(this.binding.commentsRecycler.getAdapter() == null) {
         this.adapter = new ConversationAdapter(this.getActivity(), this.conversations, this.footerItems, this, this, this, hasMore);
         this.binding.commentsRecycler.addOnScrollListener(new CommentsScrollListener(this));
      } else {
         this.adapter.updateData(this.conversations, this.footerItems, this, hasMore);
      }

      this.binding.commentsRecycler.setHasFixedSize(true);
      // Removed rows fade out over 500 milliseconds.
      this.binding.commentsRecycler.getItemAnimator().setRemoveDuration(500L);
      this.binding.commentsRecycler.setAdapter(this.adapter);
   }

   private void setupListeners() {
      // The listener is built with this fragment and reacts as the app bar collapses or expands.
      this.binding.appBar.addOnOffsetChangedListener(new AppBarOffsetListener2(this));
   }

   private void setupLayoutManager() {
      LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
      // Rows are laid out vertically.
      layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      this.binding.commentsRecycler.setLayoutManager(layoutManager);
   }

   private void showErrorDialog(int code) {
      // Targeting this fragment lets the dialog's retry reach onRetry with the same code.
      DialogFragment dialog = ErrorDialogFragment.newInstance(code);
      dialog.setTargetFragment(this, 0);
      dialog.show(this.getFragmentManager(), ErrorDialogFragment.TAG);
   }

}
