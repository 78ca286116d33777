/*
 * Receives a Volley error for the career-roles request and passes it, wrapped in a
 * CareerRolesErrorRunnable, to the fragment's runWhenReady.
 */
package com.zalvidex.fragment;

class CareerRolesErrorListener implements com.android.volley.Response.ErrorListener
{
    final OnboardingFieldsFragment fragment;

    CareerRolesErrorListener(OnboardingFieldsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError requestError)
    {
        fragment.runWhenReady(new CareerRolesErrorRunnable(this, requestError));
    }
}
