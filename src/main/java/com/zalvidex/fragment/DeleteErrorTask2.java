/*
 * Runs on the UI thread after a delete on the comments screen fails. It reports the error through
 * the shared handler, then hides the progress indicator so the screen can be used again.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class DeleteErrorTask2
    implements Runnable
{

    final DeleteErrorListener3 listener;
    final com.android.volley.VolleyError error;

    DeleteErrorTask2(DeleteErrorListener3 listener, com.android.volley.VolleyError error)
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
