/*
 * Second step of a session-based load in OnboardingRolesFragment. When a session arrives, it
 * requests the dashboard from the session's dashboard URL with the stored session token, tagged
 * with the fragment's logTag. The result goes to the fragment's dashboard listener and dashboard
 * error listener.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.SessionEntity;
import com.zalvidex.api.UserApi;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.Logger;

class RolesSessionSuccessRunnable implements Runnable
{
    final RolesSessionListener listener;
    final SessionEntity success;

    RolesSessionSuccessRunnable(RolesSessionListener listener, SessionEntity success)
    {
        this.listener = listener;
        this.success = success;
    }

    @Override
    public void run()
    {
        Logger.logMessage(OnboardingRolesFragment.logTag + ".sessionResponseListener()");

        // The request is skipped when the session is null or the fragment has no binding. No error
        // is reported in that case.
        if (success != null && listener.fragment.binding != null)
        {
            AppPreferences preferences = new AppPreferences(listener.fragment.getActivity());

            UserApi.fetchDashboard(
                    success.getDashboardURL(),
                    preferences.getSessionToken(),
                    listener.fragment.getActivity(),
                    OnboardingRolesFragment.logTag,
                    listener.fragment.dashboardListener,
                    listener.fragment.dashboardErrorListener);
        }
    }
}
