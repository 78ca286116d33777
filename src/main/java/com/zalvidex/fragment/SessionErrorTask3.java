/*
 * Runnable queued by FragmentSessionListener when ProfileFragment's session request fails. It
 * hands the error to ErrorHandler with the host activity and changes no view state.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;

class SessionErrorTask3 implements Runnable{

    final FragmentSessionListener listener;
    final VolleyError requestError;

    SessionErrorTask3(final FragmentSessionListener listener, final VolleyError requestError){
        this.listener = listener;
        this.requestError = requestError;
    }

    @Override
    public void run() {
        ErrorHandler.handleError((AppCompatActivity)listener.fragment.getActivity(), requestError);
    }
}
