/*
 * Ends a failed work status save: it logs, shows the error, hides the loading overlay and clears
 * saving so that another tap can retry.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class UpdateWorkStatusesErrorTask implements Runnable {

    final UpdateWorkStatusesErrorListener parent;
    final VolleyError error;

    UpdateWorkStatusesErrorTask(UpdateWorkStatusesErrorListener parent, VolleyError response) {
        this.parent = parent;
        error = response;
    }

    @Override
    public void run() {

        Logger.logMessage(WorkStatusFragment.TAG + ".updateWorkStatusesErrorListener()");

        ErrorHandler.handleError((AppCompatActivity) parent.fragment.getActivity(), error);

        // setLoading has no effect while the whole view is in the PROGRESS state, so the overlay
        // stays as it was.
        WorkStatusFragment.setLoading(parent.fragment, false);

        parent.fragment.saving = false;
    }

}
