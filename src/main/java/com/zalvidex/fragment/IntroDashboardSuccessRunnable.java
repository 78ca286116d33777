/*
 * Stores the dashboard on OnboardingIntroFragment. If the welcome delay has already ended without
 * data, it navigates to the next screen at once.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.DashboardEntity;
import com.zalvidex.util.Logger;

class IntroDashboardSuccessRunnable implements Runnable
{
    final IntroDashboardSuccessListener listener;
    final DashboardEntity response;

    IntroDashboardSuccessRunnable(IntroDashboardSuccessListener listener, DashboardEntity response)
    {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void run()
    {
        Logger.logMessage(OnboardingIntroFragment.TAG + ".dashboardResponseListener()");
        listener.fragment.dashboardEntity = response;

        // IntroTimeoutRunnable sets this when the delay ran out before the response arrived.
        if (listener.fragment.navigateWhenDataReady)
        {
            listener.fragment.navigateToNext();
        }
    }
}
