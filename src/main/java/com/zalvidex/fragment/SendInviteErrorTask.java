package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.a.b.ad;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class SendInviteErrorTask implements Runnable {

    final SendInviteErrorCallback callback;
    final ad error;
    SendInviteErrorTask(SendInviteErrorCallback callback, ad error){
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
