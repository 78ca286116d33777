/*
 * Error listener for SecretCodeFragment that ignores the error details and answers any failure by
 * calling loadAccount again.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class SecretCodeRetryListener implements Response.ErrorListener{

    final SecretCodeFragment fragment;

    SecretCodeRetryListener(final SecretCodeFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(final VolleyError requestError) {

        fragment.loadAccount();
    }
}
