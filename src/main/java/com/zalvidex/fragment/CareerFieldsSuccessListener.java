/*
 * Receives the parsed CareerFieldListEntity from Volley, wraps it in a CareerFieldsSuccessRunnable
 * and hands it to OnboardingFieldsFragment.runWhenReady, so the fragment is updated only through
 * that path.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.CareerFieldListEntity;

class CareerFieldsSuccessListener implements com.android.volley.Response.Listener<CareerFieldListEntity>
{
    final OnboardingFieldsFragment fragment;

    CareerFieldsSuccessListener(OnboardingFieldsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(CareerFieldListEntity response)
    {
        fragment.runWhenReady(new CareerFieldsSuccessRunnable(this, response));
    }
}
