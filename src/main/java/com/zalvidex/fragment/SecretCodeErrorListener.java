/*
 * Volley error listener for SecretCodeFragment that reports the error through ErrorHandler with
 * the host activity and then hides the progress dialog, both directly in the callback rather than
 * via runWhenReady.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.zalvidex.util.ErrorHandler;

class SecretCodeErrorListener implements Response.ErrorListener{

    final SecretCodeFragment fragment;

    SecretCodeErrorListener(final SecretCodeFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(final VolleyError requestError) {

        ErrorHandler.handleError((AppCompatActivity) fragment.getActivity(), requestError);

        fragment.hideProgressDialog();
    }
}
