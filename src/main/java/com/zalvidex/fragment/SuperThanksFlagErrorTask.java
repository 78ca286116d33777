package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class SuperThanksFlagErrorTask implements Runnable {

    final SuperThanksFlagErrorListener owner;
    final VolleyError error;

    SuperThanksFlagErrorTask(SuperThanksFlagErrorListener owner, VolleyError error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        Logger.logMessage(SuperThanksFragment.simpleName + ".flagErrorListener()");
        owner.fragment.sendRequested = false;
        ErrorHandler.handleError((AppCompatActivity) owner.fragment.getActivity(), error);
        owner.fragment.showContent();
    }
}
