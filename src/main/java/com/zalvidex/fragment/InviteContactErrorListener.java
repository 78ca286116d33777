/*
 * Forwards a failed contact invite to the compose fragment's runWhenReady as an
 * InviteContactErrorRunnable.
 */
package com.zalvidex.fragment;

class InviteContactErrorListener implements com.android.volley.Response.ErrorListener {
    final PrivateConversationComposeFragment fragment;

    InviteContactErrorListener(PrivateConversationComposeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(final com.android.volley.VolleyError requestError) {
        fragment.runWhenReady(new InviteContactErrorRunnable(this, requestError));
    }
}
