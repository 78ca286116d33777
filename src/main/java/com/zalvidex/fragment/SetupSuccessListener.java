/*
 * Receives the parsed SetupEntity from Volley and forwards it, inside a SetupSuccessRunnable, to
 * OnboardingFieldsFragment.runWhenReady.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.SetupEntity;

class SetupSuccessListener implements com.android.volley.Response.Listener<SetupEntity>
{
    final OnboardingFieldsFragment fragment;

    SetupSuccessListener(OnboardingFieldsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(SetupEntity response)
    {
        fragment.runWhenReady(new SetupSuccessRunnable(this, response));
    }
}
