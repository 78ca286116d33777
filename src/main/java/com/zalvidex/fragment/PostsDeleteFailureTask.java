/*
 * Runs on the UI thread after a posts-screen delete fails. It reports the error through the shared
 * handler, then clears the menu progress indicator so the user can retry.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class PostsDeleteFailureTask
    implements Runnable
{

    final PostsDeleteFailureListener listener;
    final com.android.volley.VolleyError error;

    PostsDeleteFailureTask(PostsDeleteFailureListener listener, com.android.volley.VolleyError error)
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
