package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.a.b.ad;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

/**
 * Reports the failed delete through ErrorHandler, then hides the menu progress indicator so the
 * action bar stops showing work.
 */
class ConversationDeleteErrorRunnable implements Runnable {
    final ConversationDeleteErrorCallback callback;
    final ad error;

    ConversationDeleteErrorRunnable(ConversationDeleteErrorCallback callback, ad error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        Logger.logMessage(PrivateConversationsFragment.TAG + ".conversationDeleteErrorListener()");

        //Handle error
        ErrorHandler.handleError((AppCompatActivity) callback.fragment.getActivity(), error);

        //signal done
        callback.fragment.setMenuProgressVisible(false);
    }
}
