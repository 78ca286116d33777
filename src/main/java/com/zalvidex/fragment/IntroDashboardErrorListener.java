package com.zalvidex.fragment;

/**
 * Hands the error to IntroDashboardErrorRunnable through runWhenReady.
 */
class IntroDashboardErrorListener implements com.a.b.x
{
    final OnboardingIntroFragment fragment;

    IntroDashboardErrorListener(OnboardingIntroFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void a(com.a.b.ad error)
    {
        fragment.runWhenReady(new IntroDashboardErrorRunnable(this, error));
    }
}
