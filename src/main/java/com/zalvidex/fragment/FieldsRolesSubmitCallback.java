/*
 * Session callback for submitting the edited sub-fields and roles. It carries the payload and the
 * preferences that supply the session token. On success, OpenDashboardRunnable sends the update,
 * and on failure ShowRequestErrorRunnable reports the error. Both are scheduled through the
 * fragment's runWhenReady rather than run directly in the callback.
 */
package com.zalvidex.fragment;

import com.zalvidex.callbacks.SessionCallback;
import com.zalvidex.entity.SessionEntity;
import com.zalvidex.entity.SubFieldsRolesEntity;
import com.zalvidex.util.AppPreferences;
import com.android.volley.VolleyError;

class FieldsRolesSubmitCallback implements SessionCallback {

    final OnboardingRolesFragment fragment;
    /**
     * Payload sent as the body of the patch request.
     */
    final SubFieldsRolesEntity subFieldsRoles;
    /**
     * Used only to read the session token for the request.
     */
    final AppPreferences callbackHelper;

    /* package */FieldsRolesSubmitCallback(
        OnboardingRolesFragment fragment,
        SubFieldsRolesEntity subFieldsRoles,
        AppPreferences callbackHelper) {

        this.fragment = fragment;
        this.subFieldsRoles = subFieldsRoles;
        this.callbackHelper = callbackHelper;
    }

    @Override
    public void onSessionLoaded(SessionEntity session) {
        fragment.runWhenReady(new OpenDashboardRunnable(this, session));
    }

    @Override
    public void onError(VolleyError error) {
        fragment.runWhenReady(new ShowRequestErrorRunnable(this, error));
    }
}
