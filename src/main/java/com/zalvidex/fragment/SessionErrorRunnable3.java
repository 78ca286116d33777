/*
 * Reports a failed session load for OnboardingFieldsFragment through ErrorHandler, then shows the
 * fragment's empty state. Unlike the other error runnables for that fragment, it logs nothing.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;

class SessionErrorRunnable3 implements Runnable
{
    final SessionListener2 listener;
    final com.android.volley.VolleyError error;

    SessionErrorRunnable3(SessionListener2 listener, com.android.volley.VolleyError error)
    {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run()
    {
        ErrorHandler.handleError((AppCompatActivity) listener.fragment.getActivity(), error);
        listener.fragment.showEmpty();
    }
}
