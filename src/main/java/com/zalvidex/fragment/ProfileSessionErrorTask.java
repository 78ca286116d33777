/*
 * Reports a session load failure during a title profile update through the shared error handler.
 * Unlike the work status error tasks, it touches no loading or saving state.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;

class ProfileSessionErrorTask implements Runnable {

    final ProfileSessionCallback parent;
    final VolleyError error;

    ProfileSessionErrorTask(ProfileSessionCallback parent, VolleyError response) {
        this.parent = parent;
        error = response;
    }

    @Override
    public void run() {
        ErrorHandler.handleError((AppCompatActivity) parent.fragment.getActivity(), error);
    }

}
