/*
 * Session callback for OnboardingFieldsFragment. A loaded session goes to SessionSuccessRunnable2
 * and an error to SessionErrorRunnable3, and both are passed through the fragment's runWhenReady.
 */
package com.zalvidex.fragment;

import com.zalvidex.callbacks.SessionCallback;
import com.zalvidex.entity.SessionEntity;

class SessionListener2 implements SessionCallback
{
    final OnboardingFieldsFragment fragment;

    SessionListener2(OnboardingFieldsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onSessionLoaded(SessionEntity success)
    {
        fragment.runWhenReady(new SessionSuccessRunnable2(this, success));
    }

    @Override
    public void onError(com.android.volley.VolleyError error)
    {
        fragment.runWhenReady(new SessionErrorRunnable3(this, error));
    }
}
