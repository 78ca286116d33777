package com.zalvidex;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.zalvidex.callbacks.SessionCallback;

/**
 * Failure side of the session fetch. Every queued callback gets the error and the queue is
 * emptied; with no session cached, the next request fetches again.
 */
class SessionErrorListener implements Response.ErrorListener {

    final BetterCompanyApplication application;

    SessionErrorListener(BetterCompanyApplication application) {
        this.application = application;
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        application.sessionLoading = false;

        for (int i = 0; i < application.pendingSessionCallbacks.size(); i++) {
            SessionCallback callback = application.pendingSessionCallbacks.get(i);
            callback.onError(requestError);
        }
        application.pendingSessionCallbacks.clear();
    }
}
