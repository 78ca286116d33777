/*
 * Handles a failed hide-post request: logs it, reports it through ErrorHandler and hides progress.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class HidePostErrorTask implements Runnable {
    final HidePostErrorListener owner;
    final VolleyError error;

    HidePostErrorTask(HidePostErrorListener owner, VolleyError error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        Logger.logMessage(CommentFragment.TAG + ".hidePostErrorListener()");
        ErrorHandler.handleError((AppCompatActivity) owner.fragment.getActivity(), error);
        // The handler's result is not read, so no back navigation happens here.
        owner.fragment.setProgressVisible(false);
    }
}
