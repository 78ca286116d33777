/*
 * Shows a session load failure during a work status save through the shared error handler. It
 * leaves the loading overlay and the saving flag as they were.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;

class WorkStatusSessionErrorTask implements Runnable {

    final WorkStatusSessionCallback parent;
    final VolleyError error;

    WorkStatusSessionErrorTask(WorkStatusSessionCallback parent, VolleyError response) {
        this.parent = parent;
        error = response;
    }

    @Override
    public void run() {
        ErrorHandler.handleError((AppCompatActivity) parent.fragment.getActivity(), error);
    }

}
