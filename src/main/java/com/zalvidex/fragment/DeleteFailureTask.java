/*
 * Runs on the UI thread when a delete on the comments screen fails. It reports the error through
 * the shared handler, then hides the progress indicator so the user can act again.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class DeleteFailureTask
    implements Runnable
{

    final DeleteFailureListener listener;
    final com.android.volley.VolleyError error;

    DeleteFailureTask(DeleteFailureListener listener, com.android.volley.VolleyError error)
    {
        super();
        this.listener = listener;
        this.error = error;
    }

    public void run()
    {
        Logger.logMessage((new StringBuilder()).append(MyCommentsFragment.TAG).append(".deleteErrorListener()").toString());
        ErrorHandler.handleError((AppCompatActivity)listener.fragment.getActivity(), error);
        listener.fragment.setProgressVisible(false);
    }
}
