/*
 * Once a session is available, sends the edited sub-fields and roles to the session's dashboard
 * URL with the stored session token. The outcome goes to the fragment's statusListener and
 * rolesErrorListener.
 */
package com.zalvidex.fragment;

import com.zalvidex.api.UserApi;
import com.zalvidex.entity.SessionEntity;

class OpenDashboardRunnable implements Runnable {

    final FieldsRolesSubmitCallback parent;
    final SessionEntity session;

    /* package */OpenDashboardRunnable(
        FieldsRolesSubmitCallback parent,
        SessionEntity session) {

        this.parent = parent;
        this.session = session;
    }

    @Override
    public void run() {
        // Without a session or a live view nothing is sent, and this path does not reset the
        // loading state.
        if (session != null && parent.fragment.binding != null) {
            UserApi.patchSubFields(
                session.getDashboardURL(),
                parent.subFieldsRoles,
                parent.callbackHelper.getSessionToken(),
                parent.fragment.getActivity(),
                OnboardingRolesFragment.logTag,
                parent.fragment.statusListener,
                parent.fragment.rolesErrorListener);
        }
    }
}
