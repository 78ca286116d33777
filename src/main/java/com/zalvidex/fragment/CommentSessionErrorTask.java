/*
 * Reports a session load failure through ErrorHandler and shows the empty state.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;

class CommentSessionErrorTask implements Runnable {
    final CommentSessionListener owner;
    final VolleyError error;

    CommentSessionErrorTask(CommentSessionListener owner, VolleyError error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        // Skipped entirely when the fragment's binding is null, so no view that is gone is
        // touched.
        if (owner.fragment.binding != null) {
            ErrorHandler.handleError((AppCompatActivity) owner.fragment.getActivity(), error);
            owner.fragment.showEmpty();
        }
    }
}
