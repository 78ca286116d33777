package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class SendInviteErrorTask implements Runnable {

    final SendInviteErrorCallback callback;
    final VolleyError error;
    SendInviteErrorTask(SendInviteErrorCallback callback, VolleyError error){
        this.callback = callback;
        this.error = error;
    }
    @Override
    public void run() {
        Logger.logMessage(InviteFragment.TAG + ".sendInviteErrorListener()");
        ErrorHandler.handleError((AppCompatActivity) callback.fragment.getActivity(), error);
        // Loading is cleared only after ErrorHandler has reported the error. The cast needs an
        // AppCompatActivity host.
        InviteFragment.setLoading(callback.fragment, false);
    }
}
