package com.zalvidex.fragment;

/**
 * Hands the error to IntroSetupErrorRunnable through runWhenReady.
 */
class IntroSetupErrorListener implements com.a.b.x
{
    final OnboardingIntroFragment fragment;

    IntroSetupErrorListener(OnboardingIntroFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void a(com.a.b.ad error)
    {
        fragment.runWhenReady(new IntroSetupErrorRunnable(this, error));
    }
}
