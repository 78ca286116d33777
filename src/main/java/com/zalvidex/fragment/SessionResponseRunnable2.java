/*
 * After a session loads on the work status screen, requests the list of work statuses from the
 * session's list URL.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.SessionEntity;
import com.zalvidex.api.UserApi;
import com.zalvidex.util.AppPreferences;

class SessionResponseRunnable2 implements Runnable {
    final SessionListener3 listener;
    final SessionEntity response;

    SessionResponseRunnable2(SessionListener3 listener, SessionEntity response) {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void run() {
        // Stops when there is no session or the fragment's binding is null, so no request starts
        // for a screen without its views.
        if (response == null || listener.fragment.binding == null) {
            return;
        }

        // The token comes from preferences, where CreateProfileResponseRunnable stores it, not
        // from the session response.
        AppPreferences preferences = new AppPreferences(listener.fragment.getActivity());
        // retrieve data from newly received session
        UserApi.fetchWorkStatuses(
                response.getWorkStatusListUrl(),
                preferences.getSessionToken(),
                listener.fragment.getActivity(), WorkStatusFragment.TAG,
                listener.fragment.workStatusesListener,
                listener.fragment.workStatusesErrorListener);
    }
}
