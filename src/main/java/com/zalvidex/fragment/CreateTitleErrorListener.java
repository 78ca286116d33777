/*
 * Volley error callback for the new-title post; it wraps the error in a CreateTitleErrorRunnable
 * and passes that to the fragment's runWhenReady.
 */
package com.zalvidex.fragment;

class CreateTitleErrorListener implements com.android.volley.Response.ErrorListener {

    final TitleFragment fragment;

    CreateTitleErrorListener(TitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        fragment.runWhenReady(new CreateTitleErrorRunnable(this,error));
    }
}
