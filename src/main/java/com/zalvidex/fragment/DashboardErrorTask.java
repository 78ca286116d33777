/*
 * Handles the ProfileFragment side of a failed dashboard load. It logs the failure, hands the
 * error to ErrorHandler with the host activity, and falls back to the empty state unless content
 * is already shown.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;
import com.zalvidex.view.ViewState;

class DashboardErrorTask implements Runnable{

    final DashboardErrorListener4 listener;
    final VolleyError requestError;

    DashboardErrorTask(final DashboardErrorListener4 listener, final VolleyError requestError){

        this.listener = listener;
        this.requestError = requestError;
    }

    @Override
    public void run() {
        Logger.logMessage(ProfileFragment.TAG + ".dashboardErrorListener()");

        ErrorHandler.handleError((AppCompatActivity) listener.fragment.getActivity(), requestError);

        // A screen already in CONTENT keeps its earlier data rather than being blanked by a failed
        // refresh.
        if(listener.fragment.contentState != ViewState.CONTENT) {

            listener.fragment.showEmptyState();
        }
    }
}
