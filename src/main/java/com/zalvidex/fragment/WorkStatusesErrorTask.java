/*
 * After the work status list fails to load, logs the failure, shows it through the shared error
 * handler, and switches the fragment to its empty state. In setup mode that change goes through
 * the adapter's single state slot.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class WorkStatusesErrorTask implements Runnable {

    final WorkStatusesErrorListener parent;
    final VolleyError error;

    WorkStatusesErrorTask(WorkStatusesErrorListener parent, VolleyError response) {
        this.parent = parent;
        error = response;
    }

    @Override
    public void run() {

        Logger.logMessage(WorkStatusFragment.TAG + ".workStatusesErrorListener()");

        ErrorHandler.handleError((AppCompatActivity) parent.fragment.getActivity(), error);

        parent.fragment.showEmpty();
    }

}
