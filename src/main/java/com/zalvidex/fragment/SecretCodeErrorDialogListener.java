package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.a.b.ad;
import com.a.b.x;
import com.zalvidex.util.ErrorHandler;

class SecretCodeErrorDialogListener implements x{

    final SecretCodeFragment fragment;

    SecretCodeErrorDialogListener(final SecretCodeFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void a(final ad requestError) {

        // Only reports the error. The progress dialog is not hidden here, unlike
        // SecretCodeErrorDialogRetryListener.
        ErrorHandler.handleError((AppCompatActivity)fragment.getActivity(), requestError);
    }
}
