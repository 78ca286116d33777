/*
 * Runnable queued by FragmentSessionListener once ProfileFragment's session loads. It fetches the
 * dashboard from the session's dashboard URL using the stored token, and the fragment's
 * dashboardListener and dashboardErrorListener take the result.
 */
package com.zalvidex.fragment;

import com.zalvidex.api.UserApi;
import com.zalvidex.entity.SessionEntity;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.Logger;

class SessionResponseTask implements Runnable{

    final FragmentSessionListener listener;
    final SessionEntity entity;

    SessionResponseTask(final FragmentSessionListener listener, final SessionEntity entity){

        this.listener = listener;
        this.entity = entity;
    }
    @Override
    public void run() {

        Logger.logMessage(ProfileFragment.TAG + ".sessionResponseListener()");

        if(entity != null && listener.fragment.binding != null) {

            // The posts and comments listeners clear this flag, so the next load skips the
            // progress state. The flag is set back to true below, so every later load shows it
            // again.
            if (listener.fragment.reloadOnResume) {
                listener.fragment.showProgressState();
            }

            listener.fragment.reloadOnResume = true;

            final AppPreferences preferences = new AppPreferences(listener.fragment.getActivity());

            UserApi.fetchDashboard(entity.getDashboardURL(),
                    preferences.getSessionToken(),
                    listener.fragment.getActivity(),
                    "fragment_profile",
                    listener.fragment.dashboardListener,
                    listener.fragment.dashboardErrorListener);
        }
    }
}
