package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.a.b.ad;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class WorkStatusesErrorTask implements Runnable {

    final WorkStatusesErrorListener parent;
    final ad error;

    WorkStatusesErrorTask(WorkStatusesErrorListener parent, ad response) {
        this.parent = parent;
        error = response;
    }

    @Override
    public void run() {

        Logger.logMessage(WorkStatusFragment.TAG + ".workStatusesErrorListener()");

        ErrorHandler.handleError((AppCompatActivity) parent.fragment.getActivity(), error);

        // Shows the empty state after reporting, so the progress state from loadWorkStatuses does
        // not stay on screen.
        parent.fragment.showEmpty();
    }

}
