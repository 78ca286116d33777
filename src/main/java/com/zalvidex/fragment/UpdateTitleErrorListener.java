/*
 * Volley error callback for the title PATCH; it wraps the error in an UpdateTitleErrorRunnable and
 * passes that to the fragment's runWhenReady.
 */
package com.zalvidex.fragment;

class UpdateTitleErrorListener implements com.android.volley.Response.ErrorListener {

    final TitleFragment fragment;

    UpdateTitleErrorListener(TitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        fragment.runWhenReady(new UpdateTitleErrorRunnable(this,error));
    }
}
