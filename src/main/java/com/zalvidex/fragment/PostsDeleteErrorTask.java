/*
 * Runs on the UI thread when a delete on the posts screen fails. It reports the error through the
 * shared handler, then hides the menu progress indicator so the menu can be used again.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class PostsDeleteErrorTask
    implements Runnable
{

    final PostsDeleteErrorListener listener;
    final com.android.volley.VolleyError error;

    PostsDeleteErrorTask(PostsDeleteErrorListener listener, com.android.volley.VolleyError error)
    {
        super();
        this.listener = listener;
        this.error = error;
    }

    public void run()
    {
        Logger.logMessage((new StringBuilder()).append(MyPostsFragment.TAG).append(".deleteErrorListener()").toString());
        ErrorHandler.handleError((AppCompatActivity)listener.fragment.getActivity(), error);
        listener.fragment.setMenuProgressVisible(false);
    }
}
