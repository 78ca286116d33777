/*
 * Stores the setup on OnboardingIntroFragment. It navigates immediately only if the welcome delay
 * already ended while the setup was missing.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.SetupEntity;
import com.zalvidex.util.Logger;

class IntroSetupSuccessRunnable implements Runnable
{
    final IntroSetupSuccessListener listener;
    final SetupEntity response;

    IntroSetupSuccessRunnable(IntroSetupSuccessListener listener, SetupEntity response)
    {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void run()
    {
        Logger.logMessage(OnboardingIntroFragment.TAG + ".setupResponseListener()");
        listener.fragment.setupEntity = response;

        if (listener.fragment.navigateWhenDataReady)
        {
            listener.fragment.navigateToNext();
        }
    }
}
