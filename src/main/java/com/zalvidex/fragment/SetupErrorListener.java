/*
 * Receives a Volley error for the setup request and passes it, wrapped in a SetupErrorRunnable, to
 * OnboardingFieldsFragment.runWhenReady.
 */
package com.zalvidex.fragment;

class SetupErrorListener implements com.android.volley.Response.ErrorListener
{
    final OnboardingFieldsFragment fragment;

    SetupErrorListener(OnboardingFieldsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error)
    {
        fragment.runWhenReady(new SetupErrorRunnable(this, error));
    }
}
