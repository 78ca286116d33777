package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class SendContactErrorTask implements Runnable {
    final SendContactErrorCallback callback;
    final VolleyError error;
    SendContactErrorTask(SendContactErrorCallback callback, VolleyError error){
        this.callback = callback;
        this.error = error;
    }
    @Override
    public void run() {
        Logger.logMessage(InviteFragment.TAG + ".sendContactErrorListener()");
        // The error is shown before loading is cleared. The cast requires an AppCompatActivity
        // host.
        ErrorHandler.handleError((AppCompatActivity) callback.fragment.getActivity(), error);
        InviteFragment.setLoading(callback.fragment, false);
    }
}
