package com.zalvidex;

import com.a.b.ad;
import com.a.b.x;
import com.zalvidex.callbacks.SessionCallback;

/**
 * Failure side of the session fetch. Every queued callback gets the error and the queue is
 * emptied; with no session cached, the next request fetches again.
 */
class SessionErrorListener implements x {

    final BetterCompanyApplication application;

    SessionErrorListener(BetterCompanyApplication application) {
        this.application = application;
    }

    @Override
    public void a(ad requestError) {
        application.sessionLoading = false;

        for (int i = 0; i < application.pendingSessionCallbacks.size(); i++) {
            SessionCallback callback = application.pendingSessionCallbacks.get(i);
            callback.onError(requestError);
        }
        application.pendingSessionCallbacks.clear();
    }
}
