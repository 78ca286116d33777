/*
 * Continues OnboardingFieldsFragment's session path. Once a session exists, it requests the
 * career-field list from the session's URL with the stored session token. The result goes to the
 * fragment's career-fields listeners, whose runnables fill and show the list.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.SessionEntity;
import com.zalvidex.api.UserApi;
import com.zalvidex.util.AppPreferences;

class SessionSuccessRunnable2 implements Runnable
{
    final SessionListener2 listener;
    final SessionEntity success;

    SessionSuccessRunnable2(SessionListener2 listener, SessionEntity success)
    {
        this.listener = listener;
        this.success = success;
    }

    @Override
    public void run()
    {
        // The request is skipped when no session came back or the fragment's view is gone. The
        // screen is then left as it was.
        if (success != null && listener.fragment.binding != null)
        {
            AppPreferences preferences = new AppPreferences(listener.fragment.getActivity());

            UserApi.fetchCareerFields(
                    success.getCareerFieldsListUrl(),
                    preferences.getSessionToken(),
                    listener.fragment.getActivity(),
                    OnboardingFieldsFragment.TAG,
                    listener.fragment.careerFieldsListener,
                    listener.fragment.careerFieldsErrorListener);
        }
    }
}
