/*
 * Merges a loaded page of comments into the fragment's list, gives each dated comment a day header
 * and updates the view. A fresh load, or any load while the view is not showing content or has no
 * adapter, rebuilds the list with the conversation's opening message first and rebinds. A
 * load-more appends, marks the user's read comments and notifies the adapter. Either way it then
 * sends a mark, clears progress and refresh, reports the newest comment time to the caller and
 * scrolls to the end.
 */
package com.zalvidex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.format.DateUtils;

import com.zalvidex.entity.CommentEntity;
import com.zalvidex.entity.CommentListEntity;
import com.zalvidex.entity.HeaderEntity;
import com.zalvidex.util.DateFormatter;
import com.zalvidex.util.DateFormatType;
import com.zalvidex.util.Logger;
import com.zalvidex.view.ViewState;

import java.util.Date;
import java.util.TimeZone;

class RemarksSuccessTask implements Runnable {

  private final RemarksSuccessListener listener;
  private final CommentListEntity commentList;

  public RemarksSuccessTask(RemarksSuccessListener listener, CommentListEntity commentList) {
    this.listener = listener;
    this.commentList = commentList;
  }

  @Override
  public void run() {
    Logger.logMessage(PrivateConversationFragment.logTag + ".remarksResponseListener()");
    // On a fresh load the old comments are dropped. When loading more they are kept and the new
    // page is appended.
    if (!listener.fragment.loadingMore) {
      listener.fragment.comments.clear();
    }

    listener.fragment.paging = commentList.getPaging();
    Date since = null;
    // since stays null when the response has no last-read time, and then no comment is marked read
    // below.
    if (commentList.getLastRead() != null) {
      since = DateFormatter.parseDate(commentList.getLastRead(), DateFormatType.API_DATE, TimeZone.getTimeZone("UTC"));
    }
    // This falls back to a full rebuild when loadingMore is set but there is no shown content or
    // adapter to update item by item.
    if (!listener.fragment.loadingMore || listener.fragment.viewState != ViewState.CONTENT || listener.fragment.commentAdapter == null) {
      listener.fragment.comments.addAll(commentList.getCommentList());
      // The opening message is not part of the comment list, so an entry is built from the
      // conversation details and placed at index 0.
      CommentEntity conversation = new CommentEntity();
      conversation.setAuthor(listener.fragment.conversation.getInitiator());
      conversation.setContent(listener.fragment.conversation.getContent());
      conversation.setCreated(listener.fragment.conversation.getCreated());
      conversation.setFlagUrl(listener.fragment.conversation.getFlagUrl());
      conversation.setIsRead(listener.fragment.conversation.isRead());
      listener.fragment.comments.add(0, conversation);

      for (int i=0; i<listener.fragment.comments.size(); i++) {
        Date d = DateFormatter.parseDate(listener.fragment.comments.get(i).getCreated(), DateFormatType.API_DATE, TimeZone.getTimeZone("UTC"));
        if (d != null) {
          CharSequence txt = DateUtils.getRelativeTimeSpanString(d.getTime(), System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS);
          HeaderEntity header = new HeaderEntity();
          header.setTitle(txt.toString());
          // A header is made visible only when its day label differs from the previous item's. For
          // example, dates of today, today and yesterday give the labels Today, Today and
          // Yesterday in an English locale. Visible is then set on items 0 and 2 and left unset on
          // item 1.
          if (i <= 0 || !listener.fragment.comments.get(i - 1).getHeader().getTitle().equals(header.getTitle())) {
            header.setVisible(true);
          }
          listener.fragment.comments.get(i).setHeader(header);
        }
      }
      listener.fragment.bindComments();
    }
    else {
      // This holds the size of the new page. A page of 20 comments ends in
      // notifyOlderInserted(20).
      int oldSize = commentList.getCommentList().size();
      listener.fragment.comments.addAll(commentList.getCommentList());

      for (int i=0; i<listener.fragment.comments.size(); i++) {
        Date d = DateFormatter.parseDate(listener.fragment.comments.get(i).getCreated(), DateFormatType.API_DATE, TimeZone.getTimeZone("UTC"));
        if (d != null) {
          // Headers across the whole list are rebuilt only when the page brought comments. An
          // empty page leaves the existing headers as they were.
          if (!commentList.getCommentList().isEmpty()) {
            CharSequence txt = DateUtils.getRelativeTimeSpanString(d.getTime(), System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS);
            HeaderEntity header = new HeaderEntity();
            header.setTitle(txt.toString());
            if (i <= 0 || !listener.fragment.comments.get(i - 1).getHeader().getTitle().equals(header.getTitle())) {
              header.setVisible(true);
            }
            listener.fragment.comments.get(i).setHeader(header);
          }
          // the user's own comments up to the last-read time are shown as read
          if ((since != null) && (since.getTime() >= d.getTime())) {
            // The change is reported at toAdapterPosition(i), because an index in the comment list
            // is converted before it is used as an adapter position.
            if ((listener.fragment.comments.get(i).getAuthor().isUser()) && (!listener.fragment.comments.get(i).isRead())) {
                listener.fragment.comments.get(i).setIsRead(true);
                listener.fragment.commentAdapter.notifyItemChanged(listener.fragment.commentAdapter.toAdapterPosition(i));
            }
          }
        }
      }
      listener.fragment.commentAdapter.notifyOlderInserted(oldSize);
    }
    // A mark is sent after every successful load, whether fresh or load-more.
    listener.fragment.sendMark();

    PrivateConversationFragment.setProgressVisible(listener.fragment, false);
    listener.fragment.setRefreshing(false);
    listener.fragment.showContent();

    // The flag is reset only after both branches have used it, so the next load counts as fresh
    // unless the flag is set again.
    listener.fragment.loadingMore = false;

    // The result pairs the conversation URL with the created time of the last list item as its
    // updated value.
    if (!listener.fragment.comments.isEmpty()) {
      Intent intent = new Intent();
      intent.putExtra("argument_conversation_url", listener.fragment.conversation.getConversationUrl());
      intent.putExtra("argument_conversation_updated", listener.fragment.comments.get(listener.fragment.comments.size() - 1).getCreated());
      listener.fragment.getActivity().setResult(Activity.RESULT_OK, intent);
    }

    (listener.fragment.getRecyclerView()).scrollToPosition(listener.fragment.commentAdapter.getItemCount()-1);

  }

}
