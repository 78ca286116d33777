/*
 * Runs on the UI thread when loading the session for the comments screen fails, and passes the
 * error to the shared handler. No loading flags or spinners are changed.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;

class SessionErrorTask
    implements Runnable
{

    final SessionListener listener;
    final com.android.volley.VolleyError error;

    SessionErrorTask(SessionListener listener, com.android.volley.VolleyError error)
    {
        super();
        this.listener = listener;
        this.error = error;
    }

    public void run()
    {
        ErrorHandler.handleError((AppCompatActivity)listener.fragment.getActivity(), error);
    }
}
