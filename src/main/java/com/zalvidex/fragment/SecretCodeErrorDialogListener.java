/*
 * Volley error listener for SecretCodeFragment that only forwards the error to ErrorHandler with
 * the host activity. It neither hides the progress dialog nor goes through runWhenReady.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.zalvidex.util.ErrorHandler;

class SecretCodeErrorDialogListener implements Response.ErrorListener{

    final SecretCodeFragment fragment;

    SecretCodeErrorDialogListener(final SecretCodeFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(final VolleyError requestError) {

        ErrorHandler.handleError((AppCompatActivity)fragment.getActivity(), requestError);
    }
}
