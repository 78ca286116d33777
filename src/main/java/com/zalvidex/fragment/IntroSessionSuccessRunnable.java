/*
 * Second step of the existing-user load in OnboardingIntroFragment. Once a session is available,
 * it requests the dashboard from the session's dashboard URL with the stored session token. The
 * result goes to the fragment's dashboard listener and dashboard error listener.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.SessionEntity;
import com.zalvidex.api.UserApi;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.Logger;

class IntroSessionSuccessRunnable implements Runnable
{
    final IntroSessionListener listener;
    final SessionEntity success;

    IntroSessionSuccessRunnable(IntroSessionListener listener, SessionEntity success)
    {
        this.listener = listener;
        this.success = success;
    }

    @Override
    public void run()
    {
        Logger.logMessage(OnboardingIntroFragment.TAG + ".sessionResponseListener()");

        // The request is skipped when no session came back or the view is gone, because binding is
        // cleared in onDestroyView. Nothing is reported in that case, and dashboardEntity stays
        // null.
        if (success != null && listener.fragment.binding != null)
        {
            AppPreferences preferences = new AppPreferences(listener.fragment.getActivity());

            UserApi.fetchDashboard(
                    success.getDashboardURL(),
                    preferences.getSessionToken(),
                    listener.fragment.getActivity(),
                    OnboardingIntroFragment.TAG,
                    listener.fragment.dashboardListener,
                    listener.fragment.dashboardErrorListener);
        }
    }
}
