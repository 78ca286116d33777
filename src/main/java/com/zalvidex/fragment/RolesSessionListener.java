/*
 * Session callback for OnboardingRolesFragment. Success is wrapped in RolesSessionSuccessRunnable
 * and failure in ShowErrorRunnable, and both are passed to the fragment's runWhenReady with this
 * listener as their source.
 */
package com.zalvidex.fragment;

import com.zalvidex.callbacks.SessionCallback;
import com.zalvidex.entity.SessionEntity;

class RolesSessionListener implements SessionCallback
{
    final OnboardingRolesFragment fragment;

    RolesSessionListener(OnboardingRolesFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onSessionLoaded(SessionEntity success)
    {
        fragment.runWhenReady(new RolesSessionSuccessRunnable(this, success));
    }

    @Override
    public void onError(com.android.volley.VolleyError error)
    {
        fragment.runWhenReady(new ShowErrorRunnable(this, error));
    }
}
