package com.zalvidex;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.zalvidex.callbacks.SessionCallback;

import java.util.ArrayList;
import java.util.List;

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

        List<SessionCallback> callbacks = new ArrayList<>(application.pendingSessionCallbacks);
        application.pendingSessionCallbacks.clear();
        for (int i = 0; i < callbacks.size(); i++) {
            SessionCallback callback = callbacks.get(i);
            callback.onError(requestError);
        }
    }
}
