/*
 * Runs on the UI thread when a send from the comments screen fails. It reports the error through
 * the shared handler, then hides the progress indicator so the screen becomes usable.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class SendErrorTask
    implements Runnable
{

    final SendErrorListener2 listener;
    final com.android.volley.VolleyError error;

    SendErrorTask(SendErrorListener2 listener, com.android.volley.VolleyError error)
    {
        super();
        this.listener = listener;
        this.error = error;
    }

    public void run()
    {
        Logger.logMessage((new StringBuilder()).append(MyCommentsFragment.TAG).append(".sendErrorListener()").toString());
        ErrorHandler.handleError((AppCompatActivity)listener.fragment.getActivity(), error);
        listener.fragment.setProgressVisible(false);
    }
}
