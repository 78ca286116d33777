package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class DeleteConversationErrorRunnable implements Runnable {
    final DeleteConversationErrorListener listener;
    final com.a.b.ad error;

    DeleteConversationErrorRunnable(DeleteConversationErrorListener listener, com.a.b.ad error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        Logger.logMessage(PrivateConversationFragment.logTag + ".deleteConversationDeleteErrorListener()");

        // Reports the error before hiding progress. No sending flag is touched here.
        ErrorHandler.handleError((AppCompatActivity) listener.fragment.getActivity(), error);
        listener.fragment.showProgressDialog(false);
    }
}
