/*
 * Deferred handling for a failed title save: it logs the step, passes the Volley error and host
 * activity to ErrorHandler, then hides the progress frame that updateSelectedTitle showed.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class UpdateTitleErrorRunnable implements Runnable {
    final com.android.volley.VolleyError error;
    final UpdateTitleErrorListener listener;

    UpdateTitleErrorRunnable(UpdateTitleErrorListener listener,com.android.volley.VolleyError error) {
        this.error = error;
        this.listener=listener;
    }

    @Override
    public void run() {
        Logger.logMessage(TitleFragment.TAG + ".updateSelectedTitleErrorListener()");
        // The host activity is cast to AppCompatActivity, so any other host would throw a
        // ClassCastException here.
        ErrorHandler
           .handleError((AppCompatActivity)  listener.fragment.getActivity(), error);
                listener.fragment.showContent();
    }
}
