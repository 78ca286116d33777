/*
 * Receives the career-roles response from Volley and wraps it in a CareerRolesResponseRunnable,
 * which it hands to the fragment's runWhenReady.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.CareerRoleListEntity;

class CareerRolesListener implements com.android.volley.Response.Listener<CareerRoleListEntity> {
    final OnboardingFieldsFragment fragment;

    CareerRolesListener(OnboardingFieldsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(CareerRoleListEntity response) {
        fragment.runWhenReady(new CareerRolesResponseRunnable(this, response));
    }
}
