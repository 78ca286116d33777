package com.zalvidex.fragment;

/**
 * Hands the error to CareerRolesErrorRunnable through the fragment's runWhenReady instead of
 * handling it inline.
 */
class CareerRolesErrorListener implements com.a.b.x
{
    final OnboardingFieldsFragment fragment;

    CareerRolesErrorListener(OnboardingFieldsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void a(com.a.b.ad requestError)
    {
        fragment.runWhenReady(new CareerRolesErrorRunnable(this, requestError));
    }
}
