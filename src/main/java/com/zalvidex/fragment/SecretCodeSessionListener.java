/*
 * SessionCallback used after the secret code is accepted. A loaded session either opens
 * NewOnboardingActivity, when it requires that onboarding, or requests the notice list with the
 * stored session token. The fragment's noticesListener and noticesErrorListener handle that list.
 * Errors are queued as a SecretCodeErrorTask.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.zalvidex.activity.NewOnboardingActivity;
import com.zalvidex.action.ActivityTab;
import com.zalvidex.api.NotificationRequests;
import com.zalvidex.callbacks.SessionCallback;
import com.zalvidex.entity.SessionEntity;
import com.zalvidex.util.AppPreferences;

class SecretCodeSessionListener implements SessionCallback{

    final SecretCodeFragment fragment;

    SecretCodeSessionListener(final SecretCodeFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void onSessionLoaded(final SessionEntity entity) {
        // A null session or a destroyed fragment drops the result, so no activity starts after
        // teardown and the progress dialog is left as it was.
        if (entity != null && !fragment.destroyed) {

            if (entity.isRequiresHamletOnboarding()) {

                // Request code 1 identifies this onboarding launch when its result returns to the
                // fragment.
                fragment.startActivityForResult(NewOnboardingActivity.createIntent(fragment.getActivity(), false), 1);
                fragment.hideProgressDialog();

            } else {

                final AppPreferences preferences = new AppPreferences(fragment.getActivity());

                NotificationRequests.listNotices(entity.getNotificationsURL(),
                        (ActivityTab) null,
                        preferences.getSessionToken(),
                        fragment.getActivity(),
                        "activity_secret_code",
                        fragment.noticesListener,
                        fragment.noticesErrorListener);
            }
        }
    }

    @Override
    public void onError(final VolleyError requestError) {

        fragment.runWhenReady(new SecretCodeErrorTask(this, requestError));
    }
}
