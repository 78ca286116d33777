/*
 * Handles a successful authorization response in SecretCodeFragment. It first clears the
 * authorization-branch preference. When the location scheme is "setup", it sends the user to
 * onboarding; otherwise it stores the returned session URL and token and continues the login with
 * loadNotices.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.Response;
import com.zalvidex.activity.OnboardingActivity;
import com.zalvidex.entity.AuthorizationEntity;
import com.zalvidex.util.AppPreferences;

class SecretCodeAuthorizationListener implements Response.Listener<AuthorizationEntity>{

    final SecretCodeFragment fragment;

    SecretCodeAuthorizationListener(final SecretCodeFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void onResponse(final AuthorizationEntity entity) {
        final AppPreferences preferences = new AppPreferences(fragment.getActivity());
        if (preferences.isAuthorizationBranch()) {
            preferences.setAuthorizationBranch(false);
        }

        // The null check comes first, so a response without a scheme takes the session branch.
        if (entity.getLocationScheme() != null && entity.getLocationScheme().equals("setup")) {

            preferences.setSetupUrl(entity.getLocation());

            fragment.startActivity(OnboardingActivity.createIntent(fragment.getActivity()));

            fragment.hideProgressDialog();

            // RESULT_OK is set before finish(), so the activity that started this one sees
            // success.
            fragment.getActivity().setResult(AppCompatActivity.RESULT_OK);
            fragment.getActivity().finish();

        } else {

            preferences.setSessionUrl(entity.getLocation());
            preferences.setSessionToken(entity.getSessionToken());

            fragment.loadNotices();
        }
    }
}
