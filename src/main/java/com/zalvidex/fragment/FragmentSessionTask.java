/*
 * With a loaded session, fetches the dashboard at the session's dashboard URL using the stored
 * session token. The fragment's dashboard listener and session error listener receive the outcome.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.SessionEntity;
import com.zalvidex.api.UserApi;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.Logger;

class FragmentSessionTask implements Runnable {

    final FragmentSessionCallback parent;
    final SessionEntity session;

    FragmentSessionTask(FragmentSessionCallback parent, SessionEntity response) {
        this.parent = parent;
        session = response;
    }

    @Override
    public void run() {

        Logger.logMessage(WorkStatusFragment.TAG + ".sessionResponseListener()");

        // No request is made if the session is null or the view was destroyed, and in that case
        // this task leaves saving unchanged.
        if (session != null && parent.fragment.binding != null) {
            // Fetch the dashboard
            AppPreferences preferences = new AppPreferences(parent.fragment.getActivity());
            UserApi.fetchDashboard(session.getDashboardURL(),
                    preferences.getSessionToken(), parent.fragment.getActivity(), WorkStatusFragment.TAG,
                    parent.fragment.dashboardListener, parent.fragment.sessionErrorListener);
        }
    }

}
