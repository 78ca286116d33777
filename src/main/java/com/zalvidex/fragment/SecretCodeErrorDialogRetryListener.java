package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.a.b.ad;
import com.a.b.x;
import com.zalvidex.util.ErrorHandler;

class SecretCodeErrorDialogRetryListener implements x{

    final SecretCodeFragment fragment;

    SecretCodeErrorDialogRetryListener(final SecretCodeFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void a(final ad requestError) {

        // The dialog is hidden before the error is handled, and the fragment itself is passed to
        // handleError as a third argument.
        fragment.hideProgressDialog();

        ErrorHandler.handleError((AppCompatActivity) fragment.getActivity(), requestError, fragment);
    }
}
