/*
 * Handles the submit tap on OnboardingRolesFragment. It records a "submit" analytics hit whose
 * location depends on whether a setup is present. It then compares the edited role copies with the
 * sub-field's roles and either saves the change or leaves the screen.
 */
package com.zalvidex.fragment;

import android.view.View;

import com.zalvidex.entity.CareerRoleEntity;
import com.zalvidex.util.AnalyticsTracker;

import org.json.JSONException;
import org.json.JSONObject;

class RolesSubmitClickListener implements View.OnClickListener
{
    final OnboardingRolesFragment fragment;

    RolesSubmitClickListener(OnboardingRolesFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        // A loaded setup marks the onboarding flow and is tagged onboarding-roles. Without one,
        // the screen counts as an edit and is tagged edit-roles.
        if (fragment.setup != null)
        {
            JSONObject data = new JSONObject();

            try
            {
                data.put("location", "onboarding-roles");
            }
            catch (JSONException e)
            {
                // put throws only for a null key or a non-finite number, so these literal values
                // do not reach this catch. The hit is sent either way.
                e.printStackTrace();
            }
            AnalyticsTracker.trackHit(fragment.getActivity(), "submit", data);
        }
        else
        {
            JSONObject data = new JSONObject();

            try
            {
                data.put("location", "edit-roles");
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            AnalyticsTracker.trackHit(fragment.getActivity(), "submit", data);
        }

        boolean changed = false;

        // Selections are compared index by index, so roleCopies and subField.getRoles() must hold
        // the same roles in the same order. For example, copies [true, false] against roles [true,
        // true] differ at index 1, which makes changed true. The loop scans every index without
        // stopping early.
        for (int index = 0; index < fragment.roleCopies.size(); index++)
        {
            boolean selection1 = ((CareerRoleEntity) fragment.roleCopies.get(index)).isSelected();
            boolean selection2 = ((CareerRoleEntity) fragment.subField.getRoles().get(index)).isSelected();

            if (selection1 != selection2)
            {
                changed = true;
            }
        }

        // On a change, the sub-field's selected flag is set to whether any role is now selected.
        // Both selection records are updated before saveRoles runs.
        if (changed)
        {
            fragment.subField.setSelected(fragment.hasSelectedRole());
            fragment.updateSubFieldSelection();
            fragment.updateRoleSelection();
            fragment.saveRoles();
        }
        else
        {
            // Nothing differs, so nothing is saved and the activity's back handling leaves the
            // screen.
            fragment.getActivity().onBackPressed();
        }
    }
}
