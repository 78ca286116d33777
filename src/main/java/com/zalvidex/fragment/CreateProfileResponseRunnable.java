/*
 * Persists the new session location and token from the authorization response and clears the setup
 * URL. It then asks the fragment to fetch a session.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.AuthorizationEntity;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.Logger;

class CreateProfileResponseRunnable implements Runnable {
    final CreateProfileResponseListener listener;
    final AuthorizationEntity response;

    CreateProfileResponseRunnable(CreateProfileResponseListener listener, AuthorizationEntity response) {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void run() {
        Logger.logMessage(WorkStatusFragment.TAG + ".createProfileResponseListener()");

        AppPreferences preferences = new AppPreferences(listener.fragment.getActivity());
        // These writes must come before fetchSession, because SessionResponseRunnable2 later reads
        // the token back from AppPreferences rather than from this response.
        preferences.setSessionUrl(response.getLocation());
        preferences.setSessionToken(response.getSessionToken());
        preferences.setSetupUrl(null); // clear the setup url

        // fetch a new session with the stored session token
        listener.fragment.fetchSession();
    }
}
