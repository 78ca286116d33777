/*
 * On a Volley error, hides SecretCodeFragment's progress dialog and then calls the three-argument
 * ErrorHandler.handleError, which also receives the fragment. Both steps run directly in the
 * callback.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.zalvidex.util.ErrorHandler;

class SecretCodeErrorDialogRetryListener implements Response.ErrorListener{

    final SecretCodeFragment fragment;

    SecretCodeErrorDialogRetryListener(final SecretCodeFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(final VolleyError requestError) {

        fragment.hideProgressDialog();

        ErrorHandler.handleError((AppCompatActivity) fragment.getActivity(), requestError, fragment);
    }
}
