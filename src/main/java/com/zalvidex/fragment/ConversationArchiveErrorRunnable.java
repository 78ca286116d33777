package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.a.b.ad;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

/**
 * Reports the failed archive through ErrorHandler, then hides the menu progress indicator that
 * archiveSelected showed.
 */
class ConversationArchiveErrorRunnable implements Runnable {
    final ConversationArchiveErrorCallback callback;
    final ad error;

    ConversationArchiveErrorRunnable(ConversationArchiveErrorCallback callback, ad error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        Logger.logMessage(PrivateConversationsFragment.TAG + ".conversationArchiveErrorListener()");

        //Handle error
        ErrorHandler.handleError((AppCompatActivity) callback.fragment.getActivity(), error);

        //signal done
        callback.fragment.setMenuProgressVisible(false);
    }
}
