/*
 * Runnable created by DeleteErrorListener. It logs the callback and lets ErrorHandler report the
 * error using the host activity, which must be an AppCompatActivity for the cast. It then hides
 * the fragment's progress indicator.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class DeleteErrorTask implements Runnable {

    final DeleteErrorListener listener;
    final com.android.volley.VolleyError error;

    DeleteErrorTask(DeleteErrorListener listener, com.android.volley.VolleyError error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        Logger.logMessage(CommentFragment.TAG + ".deleteErrorListener()");
        ErrorHandler.handleError((AppCompatActivity) listener.fragment.getActivity(), error);
        CommentFragment.setProgressVisible(listener.fragment,false);
    }
}
