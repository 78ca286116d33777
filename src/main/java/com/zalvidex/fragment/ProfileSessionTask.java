/*
 * Once a session is loaded, patches the profile at the session's dashboard URL with the title URL
 * of the fragment's selected title, using the stored session token. The fragment's title select
 * listener and update error listener receive the result.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.ProfileSendEntity;
import com.zalvidex.entity.SessionEntity;
import com.zalvidex.api.TitleApi;
import com.zalvidex.util.AppPreferences;

class ProfileSessionTask implements Runnable {

    final ProfileSessionCallback parent;
    final SessionEntity session;

    ProfileSessionTask(ProfileSessionCallback parent, SessionEntity response) {
        this.parent = parent;
        session = response;
    }

    @Override
    public void run() {

        if (session != null && parent.fragment.binding != null) {

            AppPreferences preferences = new AppPreferences(parent.fragment.getActivity());

            ProfileSendEntity profileSend = new ProfileSendEntity();
            // selectedTitle must already be set when this runs, because it is read without a null
            // check.
            profileSend.setTitleUrl(parent.fragment.selectedTitle.getTitleUrl());
            TitleApi.patchProfile(session.getDashboardURL(), profileSend, preferences.getSessionToken(),
                    parent.fragment.getActivity(), TitleFragment.TAG,
                    parent.fragment.titleSelectResponseListener,
                    parent.fragment.updateTitleErrorListener);
        }
    }

}
