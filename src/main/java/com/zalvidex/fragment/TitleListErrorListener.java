/*
 * Volley error callback for title searches; it wraps the error in a TitleListErrorRunnable and
 * passes that to the fragment's runWhenReady.
 */
package com.zalvidex.fragment;

class TitleListErrorListener implements com.android.volley.Response.ErrorListener {

    final TitleFragment fragment;

    TitleListErrorListener(TitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        fragment.runWhenReady(new TitleListErrorRunnable(this,error));
    }
}
