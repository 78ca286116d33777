/*
 * After a session loads for a work status save made without setup, sends a profile patch to the
 * session's dashboard URL that carries only the chosen work status URL. Success goes to a
 * StatusResultListener that wraps this task, and failures go to the fragment's shared update error
 * listener.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.ProfileSendEntity;
import com.zalvidex.entity.SessionEntity;
import com.zalvidex.api.UserApi;
import com.zalvidex.util.AppPreferences;

class CreateProfileSessionTask implements Runnable {

    final WorkStatusSessionCallback parent;
    final SessionEntity session;

    CreateProfileSessionTask(WorkStatusSessionCallback parent, SessionEntity response) {
        this.parent = parent;
        session = response;
    }

    @Override
    public void run() {

        // No request is sent when no session arrived or the view is gone, because binding is
        // nulled in onDestroyView.
        if (session != null && parent.fragment.binding != null) {

            AppPreferences preferences = new AppPreferences(parent.fragment.getActivity());

            ProfileSendEntity profileSend = new ProfileSendEntity();
            profileSend.setWorkStatusUrl(parent.workStatus.getUrl());
            UserApi.patchProfile(session.getDashboardURL(), profileSend,
                    preferences.getSessionToken(),
                    parent.fragment.getActivity(), WorkStatusFragment.TAG,
                    new StatusResultListener(this),
                    parent.fragment.updateWorkStatusesErrorListener);
        }
    }

}
