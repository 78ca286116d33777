package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.a.b.ad;
import com.a.b.x;
import com.zalvidex.util.ErrorHandler;

class SecretCodeErrorListener implements x{

    final SecretCodeFragment fragment;

    SecretCodeErrorListener(final SecretCodeFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void a(final ad requestError) {

        // Called directly, not through runWhenReady. The error is reported first, then the
        // progress dialog is hidden.
        ErrorHandler.handleError((AppCompatActivity) fragment.getActivity(), requestError);

        fragment.hideProgressDialog();
    }
}
