/*
 * With a loaded session, posts the carried title URL to the session's titles URL. A successful
 * post reaches the fragment's location response listener, which then builds the selected title
 * from the returned location.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.SessionEntity;
import com.zalvidex.entity.TitleSendEntity;
import com.zalvidex.api.TitleApi;
import com.zalvidex.util.AppPreferences;

class SessionSuccessTask implements Runnable {

    final SessionCallback3 parent;
    final SessionEntity session;

    SessionSuccessTask(SessionCallback3 parent, SessionEntity response) {
        this.parent = parent;
        session = response;
    }

    @Override
    public void run() {

        // Nothing is posted if the session is null or the view has been destroyed.
        if (session != null && parent.fragment.binding != null) {

            AppPreferences preferences = new AppPreferences(parent.fragment.getActivity());

            TitleSendEntity locationSend = new TitleSendEntity(parent.url);
            TitleApi.postTitle(session.getTitlesIUrl(), locationSend,
                    preferences.getSessionToken(), parent.fragment.getActivity(),
                    TitleFragment.TAG, parent.fragment.locationResponseListener,
                    parent.fragment.createTitleErrorListener);
        }
    }

}
