/*
 * Volley success callback for a setup request; passes the SetupEntity to a SetupResponseRunnable
 * through the fragment's runWhenReady.
 */
package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.SetupEntity;

class SetupResponseListener implements Response.Listener<SetupEntity> {

    final OnboardingRolesFragment fragment;

    /* package */SetupResponseListener(OnboardingRolesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(SetupEntity setup) {
        fragment.runWhenReady(new SetupResponseRunnable(this, setup));
    }
}
