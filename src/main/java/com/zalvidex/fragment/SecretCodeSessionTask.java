/*
 * Runnable queued by SecretCodeSessionCallback once a session loads. It requests the dashboard
 * from the session's dashboard URL with the stored session token, and the fragment's
 * dashboardListener and dashboardErrorListener take the outcome.
 */
package com.zalvidex.fragment;

import com.zalvidex.api.UserApi;
import com.zalvidex.entity.SessionEntity;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.Logger;

class SecretCodeSessionTask implements Runnable{

    final SecretCodeSessionCallback listener;
    final SessionEntity entity;

    SecretCodeSessionTask(final SecretCodeSessionCallback listener, final SessionEntity entity){

        this.listener = listener;
        this.entity = entity;
    }

    @Override
    public void run() {

        Logger.logMessage(SecretCodeFragment.TAG + ".sessionResponseListener()");

        // Nothing is requested when the session is null or the fragment's binding is null, so no
        // dashboard call starts for a fragment without bound views.
        if(entity != null && listener.fragment.binding != null) {

            final AppPreferences preferences = new AppPreferences(listener.fragment.getActivity());

            UserApi.fetchDashboard(entity.getDashboardURL(),
                    preferences.getSessionToken(),
                    listener.fragment.getActivity(),
                    "activity_secret_code",
                    listener.fragment.dashboardListener,
                    listener.fragment.dashboardErrorListener);
        }
    }
}
