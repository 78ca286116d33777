package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;

class PostConversationSessionErrorRunnable implements Runnable {
    final PostConversationSessionCallback listener;
    final com.a.b.ad error;

    PostConversationSessionErrorRunnable(PostConversationSessionCallback listener, com.a.b.ad error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        // Only reports the error; progress and submitted are left as they are.
        ErrorHandler.handleError((AppCompatActivity) listener.fragment.getActivity(), error);
    }
}
