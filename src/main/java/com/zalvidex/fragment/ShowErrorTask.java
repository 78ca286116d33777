package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;

class ShowErrorTask implements Runnable{
    final InviteSessionCallback callback;
    final VolleyError error;
    ShowErrorTask(InviteSessionCallback callback, VolleyError error){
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
