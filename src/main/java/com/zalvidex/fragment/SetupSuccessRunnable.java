/*
 * Onboarding counterpart of DashboardSuccessRunnable. It stores the setup on
 * OnboardingFieldsFragment, takes the chosen sub-fields and roles from it, and replaces null lists
 * with empty ones. Only then does it start the career-fields load.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.SetupEntity;
import com.zalvidex.util.Logger;

import java.util.ArrayList;

class SetupSuccessRunnable implements Runnable
{
    final SetupSuccessListener listener;
    final SetupEntity response;

    SetupSuccessRunnable(SetupSuccessListener listener, SetupEntity response)
    {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void run()
    {
        Logger.logMessage(OnboardingFieldsFragment.TAG + ".setupResponseListener()");
        listener.fragment.setup = response;
        listener.fragment.selectedSubFields = listener.fragment.setup.getCareerSubField();
        listener.fragment.selectedRoles = listener.fragment.setup.getCareerRoles();

        // Ensures both selection lists are non-null before loadCareerFields, whose success
        // runnable calls markSelectedSubFields.
        if (listener.fragment.selectedSubFields == null)
        {
            listener.fragment.selectedSubFields = new ArrayList<>();
        }

        if (listener.fragment.selectedRoles == null)
        {
            listener.fragment.selectedRoles = new ArrayList<>();
        }

        listener.fragment.loadCareerFields();
    }
}
