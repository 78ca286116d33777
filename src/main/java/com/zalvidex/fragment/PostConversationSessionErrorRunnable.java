/*
 * Reports a session failure hit while posting a new conversation to ErrorHandler with the host
 * activity. Unlike PostMessageErrorRunnable, it leaves submitted and the progress indicator
 * untouched.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;

class PostConversationSessionErrorRunnable implements Runnable {
    final PostConversationSessionCallback listener;
    final com.android.volley.VolleyError error;

    PostConversationSessionErrorRunnable(PostConversationSessionCallback listener, com.android.volley.VolleyError error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        ErrorHandler.handleError((AppCompatActivity) listener.fragment.getActivity(), error);
    }
}
