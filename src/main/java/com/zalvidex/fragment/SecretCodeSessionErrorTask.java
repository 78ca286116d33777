/*
 * Runnable queued by SecretCodeSessionCallback on a session error. It passes the Volley error to
 * ErrorHandler with the fragment's host activity and does nothing else, so the progress dialog is
 * not touched here.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;

class SecretCodeSessionErrorTask implements Runnable{

    final SecretCodeSessionCallback listener;
    final VolleyError requestError;

    SecretCodeSessionErrorTask(final SecretCodeSessionCallback listener, final VolleyError requestError){

        this.listener = listener;
        this.requestError = requestError;
    }

    @Override
    public void run() {

        ErrorHandler.handleError((AppCompatActivity) listener.fragment.getActivity(), requestError);
    }
}
