/*
 * Receives a Volley error for the dashboard request and passes it, wrapped in a
 * DashboardErrorRunnable, to OnboardingFieldsFragment.runWhenReady.
 */
package com.zalvidex.fragment;

class DashboardErrorListener implements com.android.volley.Response.ErrorListener
{
    final OnboardingFieldsFragment fragment;

    DashboardErrorListener(OnboardingFieldsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error)
    {
        fragment.runWhenReady(new DashboardErrorRunnable(this, error));
    }
}
