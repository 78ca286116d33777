/*
 * Runnable created by DeleteCommentErrorListener. It logs under the fragment's tag and passes the
 * Volley error to ErrorHandler with the host activity cast to AppCompatActivity. It then hides the
 * fragment's progress indicator so the screen leaves its busy state.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class DeleteCommentErrorTask implements Runnable {

    final DeleteCommentErrorListener listener;
    final com.android.volley.VolleyError error;

    DeleteCommentErrorTask(DeleteCommentErrorListener listener, com.android.volley.VolleyError error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        Logger.logMessage(CommentFragment.TAG + ".deleteCommentErrorListener()");
        ErrorHandler.handleError((AppCompatActivity) listener.fragment.getActivity(), error);
        CommentFragment.setProgressVisible(listener.fragment,false);
    }
}
