package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class RootErrorTask implements Runnable {
    final RootErrorCallback callback;
    final VolleyError error;
    RootErrorTask(RootErrorCallback callback, VolleyError error){
        this.callback = callback;
        this.error = error;
    }
    @Override
    public void run() {
        Logger.logMessage(InviteFragment.TAG + ".rootErrorListener()");
        // The error is reported through ErrorHandler and then loading is cleared. inviteSmsUrl is
        // left unchanged.
        ErrorHandler.handleError((AppCompatActivity) callback.fragment.getActivity(), error);
        InviteFragment.setLoading(callback.fragment, false);
    }
}
