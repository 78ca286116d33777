/*
 * Runs the title search once the app session is ready. It reads the stored session token and calls
 * TitleApi.fetchTitles with the session's titles URL and the typed text. Results go to the
 * fragment's shared list listeners, the same ones used in onboarding.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.SessionEntity;
import com.zalvidex.api.TitleApi;
import com.zalvidex.util.AppPreferences;

class SessionTitlesRunnable implements Runnable {
    final SessionResponseListener listener;
    final SessionEntity session;

    SessionTitlesRunnable(SessionResponseListener listener, SessionEntity session) {
        this.listener = listener;
        this.session = session;
    }

    @Override
    public void run() {
        // Skipped when the session is null or the binding is gone; the list handling that follows
        // writes to the views.
        if (null != session && listener.fragment.binding != null) {
            String sessionId = new AppPreferences(listener.fragment.getActivity()).getSessionToken();
            TitleApi.fetchTitles(session.getTitlesIUrl(),
                listener.titleName,
                sessionId,
                listener.fragment.getActivity(),
                TitleFragment.TAG,
                listener.fragment.titleListResponseListener,
                listener.fragment.titleListErrorListener);
        }
    }
}
