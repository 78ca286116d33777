package com.zalvidex.fragment;

import android.view.View;

import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.Logger;

/**
 * Clears hasLoaded and resets the reply box before reloading the conversation. It then counts the
 * new comment on the conversation it sets as the result (the reload lands later) and increments the
 * stored comment count by one per successful post.
 */
class PostCommentsResponseTask implements Runnable {

    final PostCommentsResponseListener listener;

    PostCommentsResponseTask(PostCommentsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Logger.logMessage(CommentFragment.TAG + ".postCommentsResponseListener()");
        listener.fragment.hasLoaded = false;
        listener.fragment.binding.commentInput.setText("");
        listener.fragment.isReplying = false;
        listener.fragment.binding.commenterContainer.setVisibility(View.GONE);
        CommentFragment.loadConversation(listener.fragment, false);
        listener.fragment.conversations.get(0).setRemarkCount(listener.fragment.conversations.get(0).getRemarkCount() + 1);
        listener.fragment.setResultConversation();
        AppPreferences appPreferences = new AppPreferences(listener.fragment.getActivity());
        appPreferences.setComments(appPreferences.getComments() + 1);
    }
}
