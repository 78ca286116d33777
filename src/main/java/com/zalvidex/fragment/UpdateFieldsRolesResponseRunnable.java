/*
 * Runs after the sub-fields and roles update succeeds. It copies the fragment's subFields and
 * roles lists into whichever model the fragment holds, sets RESULT_OK with both models, and then
 * reloads that model. The setup model wins whenever it is present.
 */
package com.zalvidex.fragment;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.Logger;

class UpdateFieldsRolesResponseRunnable implements Runnable {

    final UpdateFieldsRolesResponseListener parent;

    /* package */UpdateFieldsRolesResponseRunnable(UpdateFieldsRolesResponseListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        Logger.logMessage(OnboardingRolesFragment.logTag + ".updateFieldsRolesResponseListener()");
        // When setup is null, the else branch writes into the dashboard's profile, so the
        // dashboard must exist in that case.
        if (parent.fragment.setup != null) {
            parent.fragment.setup.setCareerSubField(parent.fragment.subFields);
            parent.fragment.setup.setCareerRoles(parent.fragment.roles);
            Intent intent = new Intent();
            intent.putExtra("argument_setup", parent.fragment.setup);
            intent.putExtra("argument_dashboard", parent.fragment.dashboard);
            // The result is set before the reload starts, so the activity already returns the
            // edited lists while the new setup is being fetched.
            parent.fragment.getActivity().setResult(AppCompatActivity.RESULT_OK, intent);

            parent.fragment.fetchSetup();
        } else {
            // Dashboard profiles use their own list setters, distinct from the setup's career
            // setters above.
            parent.fragment.dashboard.getProfile().setCareerSubFieldsList(parent.fragment.subFields);
            parent.fragment.dashboard.getProfile().setCareerRolesList(parent.fragment.roles);
            Intent intent = new Intent();
            intent.putExtra("argument_setup", parent.fragment.setup);
            intent.putExtra("argument_dashboard", parent.fragment.dashboard);
            parent.fragment.getActivity().setResult(AppCompatActivity.RESULT_OK, intent);

            // Reloads the dashboard after the result carrying the edited profile lists has been
            // set.
            parent.fragment.refreshDashboard();
        }
    }
}
