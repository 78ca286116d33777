/*
 * Bridges the session callback to OnboardingFieldsFragment. A loaded session becomes an
 * OnboardingSessionRunnable and a failure becomes an OnboardingErrorRunnable, each handed to
 * runWhenReady.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.SessionEntity;
import com.zalvidex.callbacks.SessionCallback;

class OnboardingSessionListener implements SessionCallback {
    final OnboardingFieldsFragment fragment;

    OnboardingSessionListener(OnboardingFieldsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSessionLoaded(SessionEntity session) {
        fragment.runWhenReady(new OnboardingSessionRunnable(this, session));
    }

    @Override
    public void onError(com.android.volley.VolleyError error) {
        fragment.runWhenReady(new OnboardingErrorRunnable(this, error));
    }
}
