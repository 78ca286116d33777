/*
 * Stores a freshly loaded dashboard on the fragment, returns it together with the fragment's
 * current setup as RESULT_OK extras, and then leaves the screen by simulating a back press.
 */
package com.zalvidex.fragment;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.zalvidex.entity.DashboardEntity;
import com.zalvidex.util.Logger;

class DashboardResponseRunnable implements Runnable {

    final DashboardResponseListener parent;
    final DashboardEntity dashboard;

    /* package */DashboardResponseRunnable(
        DashboardResponseListener parent,
        DashboardEntity dashboard) {

        this.parent = parent;
        this.dashboard = dashboard;
    }

    @Override
    public void run() {
        Logger.logMessage(OnboardingRolesFragment.logTag + ".dashboardResponseListener()");
        // Stored first, because the extra below is read from the fragment field, not from the
        // local value.
        parent.fragment.dashboard = dashboard;
        Intent intent = new Intent();
        intent.putExtra("argument_setup", parent.fragment.setup);
        intent.putExtra("argument_dashboard", parent.fragment.dashboard);
        // The result is set before going back so the extras are already in place if the back press
        // finishes the activity.
        parent.fragment.getActivity().setResult(AppCompatActivity.RESULT_OK, intent);
        parent.fragment.getActivity().onBackPressed();
    }
}
