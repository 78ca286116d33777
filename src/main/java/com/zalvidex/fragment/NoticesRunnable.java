/*
 * Deferred step run with a loaded session. It reads the stored session token and requests the
 * notices list from the session's notices URL for the fragment's tab, tagging the request
 * "fragment_activity". Results go to the fragment's noticesListener and errors to its
 * errorListener.
 */
package com.zalvidex.fragment;

import com.zalvidex.api.NotificationRequests;
import com.zalvidex.entity.SessionEntity;
import com.zalvidex.util.AppPreferences;

class NoticesRunnable implements Runnable {
    final SetupSubmitCallback listener;
    final SessionEntity session;

    NoticesRunnable(SetupSubmitCallback listener, SessionEntity session) {
        this.listener = listener;
        this.session = session;
    }

    @Override
    public void run() {
        // The request is skipped when the session is null or the fragment's rootView is null.
        if (null != session && listener.fragment.rootView != null) {
            String sessionId = new AppPreferences(listener.fragment.getActivity()).getSessionToken();
            NotificationRequests
                    .listNotices(session.getNoticesUrl(),
                            listener.fragment.tab,
                            sessionId,
                            listener.fragment.getActivity(),
                            "fragment_activity",
                            listener.fragment.noticesListener,
                            listener.fragment.errorListener);
        }
    }
}
