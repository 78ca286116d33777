/*
 * Finishes a successful post. For a repost it returns the reposted conversation's URL as RESULT_OK
 * data; in every case it bumps the stored post count, hides progress and the keyboard, and
 * navigates back.
 */
package com.zalvidex.fragment;

import android.app.Activity;
import android.content.Intent;

import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.Logger;
import com.zalvidex.util.ViewUtils;

class PostMessageSuccessRunnable implements Runnable {
    final PostLocationListener listener;

    PostMessageSuccessRunnable(PostLocationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Logger.logMessage(NewConversationFragment.TAG +
                          ".postMessageResponseListener()");

        // Only reposts set a result; a new post leaves the activity result unchanged.
        if (listener.fragment.repostConversation != null) {
            Intent data = new Intent();
            data.putExtra("argument_conversation_url",
                          listener.fragment.repostConversation.getConversationUrl());

            listener.fragment.getActivity().setResult(Activity.RESULT_OK, data);
        }

        AppPreferences pref = new AppPreferences(listener.fragment.getActivity());
        // Read-modify-write of the stored counter; for example, 4 becomes 5.
        pref.setPosts(pref.getPosts() + 1);
        listener.fragment.setProgressVisible(false);

        ViewUtils.hideKeyboard(listener.fragment.getContext());

        // Navigates back last, after the result and the counter are already in place.
        listener.fragment.getActivity().onBackPressed();
    }
}
