/*
 * Runs on the UI thread when a send from the posts screen fails. It reports the error through the
 * shared handler, then hides the menu progress indicator so the action can be retried.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class PostsSendErrorTask
    implements Runnable
{

    final PostsSendErrorListener listener;
    final com.android.volley.VolleyError error;

    PostsSendErrorTask(PostsSendErrorListener listener, com.android.volley.VolleyError error)
    {
        super();
        this.listener = listener;
        this.error = error;
    }

    public void run()
    {
        Logger.logMessage((new StringBuilder()).append(MyPostsFragment.TAG).append(".sendErrorListener()").toString());
        ErrorHandler.handleError((AppCompatActivity)listener.fragment.getActivity(), error);
        listener.fragment.setMenuProgressVisible(false);
    }
}
