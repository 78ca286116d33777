/*
 * Receives a Volley error for the intro screen's setup request and passes it, wrapped in an
 * IntroSetupErrorRunnable, to the fragment's runWhenReady.
 */
package com.zalvidex.fragment;

class IntroSetupErrorListener implements com.android.volley.Response.ErrorListener
{
    final OnboardingIntroFragment fragment;

    IntroSetupErrorListener(OnboardingIntroFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error)
    {
        fragment.runWhenReady(new IntroSetupErrorRunnable(this, error));
    }
}
