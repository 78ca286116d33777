/*
 * Handles a successful work status profile patch. For existing users it calls the application's
 * dismissHamletOnboarding and refreshes the session, which leads to a dashboard fetch. For other
 * users it writes the new work status into the dashboard, returns the dashboard to the calling
 * activity as an OK result, and leaves the screen.
 */
package com.zalvidex.fragment;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.entity.StatusEntity;

class StatusResultListener implements Response.Listener<StatusEntity> {

    final CreateProfileSessionTask parent;

    StatusResultListener(CreateProfileSessionTask parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(StatusEntity response) {

        if (parent.parent.fragment.existingUser) {
            BetterCompanyApplication.getInstance().dismissHamletOnboarding();
            parent.parent.fragment.fetchSession();
        } else {

            // Pass the updated dashboard back to the calling activity
            parent.parent.fragment.dashboard.getProfile().setWorkStatus(parent.parent.workStatus);

            // The fragment can be detached by the time the response arrives, so the result is set
            // only while an activity is still attached.
            if (parent.parent.fragment.getActivity() != null) {
                Intent intent = new Intent();
                intent.putExtra("argument_dashboard", parent.parent.fragment.dashboard);
                parent.parent.fragment.getActivity().setResult(Activity.RESULT_OK, intent);
                parent.parent.fragment.getActivity().onBackPressed();
            }
        }
    }

}
