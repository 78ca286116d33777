/*
 * Receives a Volley error for the career-fields request, wraps it in a CareerFieldsErrorRunnable
 * and passes it to the fragment's runWhenReady rather than acting on it directly.
 */
package com.zalvidex.fragment;

class CareerFieldsErrorListener implements com.android.volley.Response.ErrorListener
{
    final OnboardingFieldsFragment fragment;

    CareerFieldsErrorListener(OnboardingFieldsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error)
    {
        fragment.runWhenReady(new CareerFieldsErrorRunnable(this, error));
    }
}
