package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;

class ContactErrorTask implements Runnable {
    final ContactSendCallback callback;
    final VolleyError error;

    ContactErrorTask(ContactSendCallback callback, VolleyError entity) {
        this.callback = callback;
        this.error = entity;
    }

    @Override
    public void run() {

        // Only the error is reported here; setLoading is not called.
        ErrorHandler.handleError((AppCompatActivity) callback.fragment.getActivity(), error);
    }
}
