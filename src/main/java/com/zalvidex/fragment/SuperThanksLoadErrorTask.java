package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

/**
 * Loading the root or the reasons failed. The next reaction starts the load again; a failed load
 * that a chosen reaction was waiting for is reported and the choices are shown again.
 */
class SuperThanksLoadErrorTask implements Runnable {

    final SuperThanksFragment fragment;
    final boolean sendOnSuccess;
    final VolleyError error;

    SuperThanksLoadErrorTask(SuperThanksFragment fragment, boolean sendOnSuccess, VolleyError error) {
        this.fragment = fragment;
        this.sendOnSuccess = sendOnSuccess;
        this.error = error;
    }

    @Override
    public void run() {
        Logger.logMessage(SuperThanksFragment.simpleName + ".loadErrorListener()");
        fragment.loadStarted = false;
        if (sendOnSuccess || fragment.sendRequested) {
            fragment.sendRequested = false;
            ErrorHandler.handleError((AppCompatActivity) fragment.getActivity(), error);
            fragment.showContent();
        }
    }
}
