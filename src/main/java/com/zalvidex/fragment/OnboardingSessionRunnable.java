/*
 * With a loaded session, requests the dashboard from the session's dashboard URL using the stored
 * token. The reply goes to the fragment's dashboard listeners.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.SessionEntity;
import com.zalvidex.api.UserApi;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.Logger;

class OnboardingSessionRunnable implements Runnable {
    final OnboardingSessionListener listener;
    final SessionEntity session;

    OnboardingSessionRunnable(OnboardingSessionListener listener, SessionEntity session) {
        this.listener = listener;
        this.session = session;
    }

    @Override
    public void run() {
        Logger.logMessage(OnboardingFieldsFragment.TAG +
                          ".sessionResponseListener()");

        // A null session or a binding cleared by onDestroyView skips the request. The fragment
        // then stays in the progress state that loadSession set.
        if (session != null && listener.fragment.binding != null) {
            //Get the items from the dashboard
            AppPreferences pref = new AppPreferences(listener.fragment.getActivity());
            // The request uses the fragment's TAG, so the cancelPendingRequests(TAG) call in
            // loadRoles also covers it.
            UserApi.fetchDashboard(session.getDashboardURL(),
                                   pref.getSessionToken(),
                                   listener.fragment.getActivity(),
                                   OnboardingFieldsFragment.TAG,
                                   listener.fragment.dashboardListener,
                                   listener.fragment.dashboardErrorListener);
        }
    }
}
