package com.zalvidex.fragment;

import com.zalvidex.entity.DashboardEntity;

/**
 * Hands the dashboard response to DashboardSuccessRunnable through runWhenReady.
 */
class DashboardSuccessListener implements com.a.b.y<DashboardEntity>
{
    final OnboardingFieldsFragment fragment;

    DashboardSuccessListener(OnboardingFieldsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void a(DashboardEntity response)
    {
        fragment.runWhenReady(new DashboardSuccessRunnable(this, response));
    }
}
