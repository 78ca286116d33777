/*
 * Applies a loaded dashboard to OnboardingFieldsFragment. It keeps the dashboard, takes the saved
 * sub-field and role selections from its profile, and only then starts the career-fields load.
 * After it runs, both selection lists are non-null.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.DashboardEntity;
import com.zalvidex.util.Logger;

import java.util.ArrayList;

class DashboardSuccessRunnable implements Runnable
{
    final DashboardSuccessListener listener;
    final DashboardEntity response;

    DashboardSuccessRunnable(DashboardSuccessListener listener, DashboardEntity response)
    {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void run()
    {
        Logger.logMessage(OnboardingFieldsFragment.TAG + ".dashboardResponseListener()");
        listener.fragment.dashboard = response;
        // Without a profile, any earlier selections are kept. If there were none, the empty lists
        // below take their place.
        if (listener.fragment.dashboard.getProfile() != null)
        {
            listener.fragment.selectedSubFields = listener.fragment.dashboard.getProfile().getCareerSubFieldsList();
            listener.fragment.selectedRoles = listener.fragment.dashboard.getProfile().getCareerRolesList();
        }

        // The profile can also return null lists, so both are replaced by empty ones before
        // loadCareerFields runs.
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
