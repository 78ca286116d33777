/*
 * Receives a Volley error for the intro screen's dashboard request and passes it, wrapped in an
 * IntroDashboardErrorRunnable, to the fragment's runWhenReady.
 */
package com.zalvidex.fragment;

class IntroDashboardErrorListener implements com.android.volley.Response.ErrorListener
{
    final OnboardingIntroFragment fragment;

    IntroDashboardErrorListener(OnboardingIntroFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error)
    {
        fragment.runWhenReady(new IntroDashboardErrorRunnable(this, error));
    }
}
