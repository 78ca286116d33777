/*
 * Session callback for OnboardingIntroFragment's existing-user path. Success is wrapped in
 * IntroSessionSuccessRunnable and failure in IntroSessionErrorRunnable, and both are handed to the
 * fragment's runWhenReady the same way.
 */
package com.zalvidex.fragment;

import com.zalvidex.callbacks.SessionCallback;
import com.zalvidex.entity.SessionEntity;

class IntroSessionListener implements SessionCallback
{
    final OnboardingIntroFragment fragment;

    IntroSessionListener(OnboardingIntroFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onSessionLoaded(SessionEntity success)
    {
        fragment.runWhenReady(new IntroSessionSuccessRunnable(this, success));
    }

    @Override
    public void onError(com.android.volley.VolleyError error)
    {
        fragment.runWhenReady(new IntroSessionErrorRunnable(this, error));
    }
}
