/*
 * Handles a failure reported through PostCommentsErrorListener: logs it, lets ErrorHandler report
 * it, and shows the empty state.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class ConversationUrlErrorTask implements Runnable {
    final PostCommentsErrorListener owner;
    final VolleyError error;

    ConversationUrlErrorTask(PostCommentsErrorListener owner, VolleyError error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        Logger.logMessage(CommentFragment.TAG + ".fetchConversationUrlErrorListener()");
        // If the handler's result asks to go back, the activity's back press runs first; showEmpty
        // still runs afterwards.
        if (ErrorHandler.handleError((AppCompatActivity) owner.fragment.getActivity(), error).isGoBack()) {
            owner.fragment.getActivity().onBackPressed();
        }
        owner.fragment.showEmpty();
    }
}
