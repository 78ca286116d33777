package com.zalvidex.fragment;

/**
 * Hands the error to CareerFieldsErrorRunnable through runWhenReady.
 */
class CareerFieldsErrorListener implements com.a.b.x
{
    final OnboardingFieldsFragment fragment;

    CareerFieldsErrorListener(OnboardingFieldsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void a(com.a.b.ad error)
    {
        fragment.runWhenReady(new CareerFieldsErrorRunnable(this, error));
    }
}
