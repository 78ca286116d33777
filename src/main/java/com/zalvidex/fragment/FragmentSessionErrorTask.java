/*
 * Handles a session load failure from fetchSession by showing it through the shared error handler
 * and clearing saving, so later item taps can save again.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;

class FragmentSessionErrorTask implements Runnable {

    final FragmentSessionCallback parent;
    final VolleyError error;

    FragmentSessionErrorTask(FragmentSessionCallback parent, VolleyError response) {
        this.parent = parent;
        error = response;
    }

    @Override
    public void run() {

        ErrorHandler.handleError((AppCompatActivity) parent.fragment.getActivity(), error);

        parent.fragment.saving = false;
    }

}
