/*
 * Runs when the welcome delay ends. If the data this user's path needs is missing (the dashboard
 * for an existing user, the setup for a new one), it sets navigateWhenDataReady so the matching
 * success runnable navigates on arrival. Otherwise it navigates now.
 */
package com.zalvidex.fragment;

class IntroTimeoutRunnable implements Runnable
{
    final OnboardingIntroFragment fragment;

    IntroTimeoutRunnable(OnboardingIntroFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        // A null binding means the fragment's view was destroyed, so nothing happens.
        if (fragment.binding != null)
        {
            if (fragment.existingUser)
            {
                if (fragment.dashboardEntity == null)
                {
                    fragment.navigateWhenDataReady = true;
                    return;
                }
            }
            else
            {
                if (fragment.setupEntity == null)
                {
                    fragment.navigateWhenDataReady = true;
                    return;
                }
            }

            fragment.navigateToNext();
        }
    }
}
