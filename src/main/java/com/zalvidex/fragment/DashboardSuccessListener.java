/*
 * Receives the parsed DashboardEntity from Volley and forwards it, inside a
 * DashboardSuccessRunnable, to OnboardingFieldsFragment.runWhenReady.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.DashboardEntity;

class DashboardSuccessListener implements com.android.volley.Response.Listener<DashboardEntity>
{
    final OnboardingFieldsFragment fragment;

    DashboardSuccessListener(OnboardingFieldsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(DashboardEntity response)
    {
        fragment.runWhenReady(new DashboardSuccessRunnable(this, response));
    }
}
