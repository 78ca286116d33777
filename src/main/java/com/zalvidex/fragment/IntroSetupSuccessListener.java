/*
 * Receives the parsed SetupEntity for the intro screen and forwards it, inside an
 * IntroSetupSuccessRunnable, to OnboardingIntroFragment.runWhenReady.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.SetupEntity;

class IntroSetupSuccessListener implements com.android.volley.Response.Listener<SetupEntity>
{
    final OnboardingIntroFragment fragment;

    IntroSetupSuccessListener(OnboardingIntroFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(SetupEntity response)
    {
        fragment.runWhenReady(new IntroSetupSuccessRunnable(this, response));
    }
}
