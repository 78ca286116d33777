/*
 * Runnable queued by SecretCodeSessionListener when a session request fails. It passes the error
 * to ErrorHandler with the fragment's host activity and leaves the progress dialog as it is.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;

class SecretCodeErrorTask implements Runnable{

    final SecretCodeSessionListener listener;
    final VolleyError requestError;

    SecretCodeErrorTask(final SecretCodeSessionListener listener, final VolleyError requestError){

        this.listener = listener;
        this.requestError = requestError;
    }

    @Override
    public void run() {

        ErrorHandler.handleError((AppCompatActivity) listener.fragment.getActivity(), requestError);
    }
}
