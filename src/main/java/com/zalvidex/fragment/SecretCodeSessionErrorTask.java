package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.a.b.ad;
import com.zalvidex.util.ErrorHandler;

class SecretCodeSessionErrorTask implements Runnable{

    final SecretCodeSessionCallback listener;
    final ad requestError;

    SecretCodeSessionErrorTask(final SecretCodeSessionCallback listener, final ad requestError){

        this.listener = listener;
        this.requestError = requestError;
    }

    @Override
    public void run() {

        // Only reports the error. The progress dialog is left as it is.
        ErrorHandler.handleError((AppCompatActivity) listener.fragment.getActivity(), requestError);
    }
}
