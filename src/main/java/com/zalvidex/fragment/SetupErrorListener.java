package com.zalvidex.fragment;

/**
 * Hands the error to SetupErrorRunnable through the fragment's runWhenReady.
 */
class SetupErrorListener implements com.a.b.x
{
    final OnboardingFieldsFragment fragment;

    SetupErrorListener(OnboardingFieldsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void a(com.a.b.ad error)
    {
        fragment.runWhenReady(new SetupErrorRunnable(this, error));
    }
}
