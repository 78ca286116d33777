/*
 * Passes a Volley error from a PostsSessionListener to ErrorHandler with the fragment's host
 * activity, cast to AppCompatActivity. Nothing else on the fragment changes.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;

class PostErrorRunnable implements Runnable {
    final PostsSessionListener holder;
    final com.android.volley.VolleyError error;

    PostErrorRunnable(PostsSessionListener holder, com.android.volley.VolleyError error) {
        this.holder = holder;
        this.error = error;
    }

    @Override
    public void run() {
        ErrorHandler.handleError((AppCompatActivity) holder.fragment.getActivity(),
                                 error);
    }
}
