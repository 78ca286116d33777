package com.zalvidex.fragment;

import com.zalvidex.entity.CareerRoleListEntity;

class CareerRolesListener implements com.a.b.y<CareerRoleListEntity> {
    final OnboardingFieldsFragment fragment;

    CareerRolesListener(OnboardingFieldsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(CareerRoleListEntity response) {
        // Response handling is deferred to CareerRolesResponseRunnable through the fragment's
        // runWhenReady.
        fragment.runWhenReady(new CareerRolesResponseRunnable(this, response));
    }
}
