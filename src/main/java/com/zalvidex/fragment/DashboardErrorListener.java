package com.zalvidex.fragment;

/**
 * Hands the error to DashboardErrorRunnable through the fragment's runWhenReady.
 */
class DashboardErrorListener implements com.a.b.x
{
    final OnboardingFieldsFragment fragment;

    DashboardErrorListener(OnboardingFieldsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void a(com.a.b.ad error)
    {
        fragment.runWhenReady(new DashboardErrorRunnable(this, error));
    }
}
