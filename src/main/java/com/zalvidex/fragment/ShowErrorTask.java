package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.a.b.ad;
import com.zalvidex.util.ErrorHandler;

class ShowErrorTask implements Runnable{
    final InviteSessionCallback callback;
    final ad error;
    ShowErrorTask(InviteSessionCallback callback, ad error){
        this.callback = callback;
        this.error = error;
    }
    @Override
    public void run() {
        // The cast assumes the host activity is an AppCompatActivity; any other host throws
        // ClassCastException.
        ErrorHandler.handleError((AppCompatActivity) callback.fragment.getActivity(), error);
    }
}
