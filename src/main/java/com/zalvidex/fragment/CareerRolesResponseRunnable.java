/*
 * Applies a fetched role list to the fragment's selected sub-field and marks the roles already
 * saved. It then opens the roles screen with request code 73 and hides the loading footer.
 */
package com.zalvidex.fragment;

import com.zalvidex.activity.OnboardingRolesActivity;
import com.zalvidex.entity.CareerRoleListEntity;
import com.zalvidex.util.Logger;

class CareerRolesResponseRunnable implements Runnable {
    final CareerRolesListener listener;
    final CareerRoleListEntity entity;

    CareerRolesResponseRunnable(CareerRolesListener listener, CareerRoleListEntity entity) {
        this.listener = listener;
        this.entity = entity;
    }

    @Override
    public void run() {
        // The roles must be set on selectedSubField before markSelectedRoles runs, because that
        // method walks selectedSubField.getRoles(). Code 73 below is the case that
        // onActivityResult handles.
        Logger.logMessage(OnboardingFieldsFragment.TAG +
                          ".careerRolesResponseListener()");

        //Add the roles to the sub field
        listener.fragment.selectedSubField.setRoles(entity.getCareerRolesList());

        //Mark the roles that have been saved
        listener.fragment.markSelectedRoles();

        //Move to the roles screen
        listener.fragment.startActivityForResult(
                OnboardingRolesActivity.createIntent(
                        listener.fragment.getActivity(),
                        listener.fragment.selectedSubField,
                        listener.fragment.setup,
                        listener.fragment.dashboard),
                73);

        // Hides the footer that loadRoles made visible. setFooterVisible ignores this call while
        // the fragment state is PROGRESS.
        listener.fragment.setFooterVisible(false);
    }
}
