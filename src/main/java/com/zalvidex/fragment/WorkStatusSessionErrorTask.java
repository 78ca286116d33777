package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.a.b.ad;
import com.zalvidex.util.ErrorHandler;

class WorkStatusSessionErrorTask implements Runnable {

    final WorkStatusSessionCallback parent;
    final ad error;

    WorkStatusSessionErrorTask(WorkStatusSessionCallback parent, ad response) {
        this.parent = parent;
        error = response;
    }

    @Override
    public void run() {
        // Only reports the error; the loading view and saving flag are not reset here.
        ErrorHandler.handleError((AppCompatActivity) parent.fragment.getActivity(), error);
    }

}
