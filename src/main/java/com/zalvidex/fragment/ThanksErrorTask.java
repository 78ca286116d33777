/*
 * Handles a failed thanks request: logs it, reports it through ErrorHandler and hides progress.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class ThanksErrorTask implements Runnable {
    final ThanksErrorListener owner;
    final VolleyError error;

    ThanksErrorTask(ThanksErrorListener owner, VolleyError error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        Logger.logMessage(CommentFragment.TAG + ".thanksErrorListener()");
        ErrorHandler.handleError((AppCompatActivity) owner.fragment.getActivity(), error);
        // The handler's result is not read, so no back navigation happens and no result is set.
        owner.fragment.setProgressVisible(false);
    }
}
