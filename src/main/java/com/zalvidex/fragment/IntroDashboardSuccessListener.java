/*
 * Receives the parsed DashboardEntity for the intro screen and forwards it, inside an
 * IntroDashboardSuccessRunnable, to OnboardingIntroFragment.runWhenReady.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.DashboardEntity;

class IntroDashboardSuccessListener implements com.android.volley.Response.Listener<DashboardEntity>
{
    final OnboardingIntroFragment fragment;

    IntroDashboardSuccessListener(OnboardingIntroFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(DashboardEntity response)
    {
        fragment.runWhenReady(new IntroDashboardSuccessRunnable(this, response));
    }
}
