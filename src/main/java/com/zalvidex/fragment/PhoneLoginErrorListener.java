/*
 * Handles a failed code request directly, without runWhenReady. It resets codeRequested so
 * submitting works again, shows the error, and dismisses the progress dialog.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;

class PhoneLoginErrorListener implements com.android.volley.Response.ErrorListener {
    final PhoneNumberLoginFragment fragment;

    PhoneLoginErrorListener(PhoneNumberLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        fragment.codeRequested = false;
        ErrorHandler.handleError((AppCompatActivity) fragment.getActivity(), error);

        fragment.progressDialog.dismiss();
    }
}
