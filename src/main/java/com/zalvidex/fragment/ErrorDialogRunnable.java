/*
 * Shows a Volley error through ErrorHandler on behalf of the SessionRefreshListener's owner
 * fragment, but only while that fragment still has a root view; otherwise the error is dropped.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;
import com.android.volley.VolleyError;

class ErrorDialogRunnable implements Runnable {
    final SessionRefreshListener holder;
    final VolleyError error;

    ErrorDialogRunnable(SessionRefreshListener holder, VolleyError error) {
        this.holder = holder;
        this.error = error;
    }

    @Override
    public void run() {
        if (holder.owner.rootView != null) {
            ErrorHandler.handleError((AppCompatActivity) holder.owner.getActivity(),
                    error);
        }
    }
}
