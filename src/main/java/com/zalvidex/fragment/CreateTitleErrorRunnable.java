/*
 * Deferred handling for a failed new-title post: it logs the step, passes the Volley error and the
 * host activity to ErrorHandler, then hides the progress frame through showContent.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class CreateTitleErrorRunnable implements Runnable {
    final com.android.volley.VolleyError error;
    final CreateTitleErrorListener listener;

    CreateTitleErrorRunnable(CreateTitleErrorListener listener,com.android.volley.VolleyError error) {
        this.error = error;
        this.listener=listener;
    }

    @Override
    public void run() {
        Logger.logMessage(TitleFragment.TAG + ".createTitleErrorListener()");
        // The host activity is cast to AppCompatActivity, so any other host would throw a
        // ClassCastException here.
        ErrorHandler
           .handleError((AppCompatActivity) listener.fragment.getActivity(), error);
            listener.fragment.showContent();
    }
}
