package com.zalvidex.callbacks;

import com.a.b.ad;
import com.zalvidex.entity.SessionEntity;

/**
 * Receives a loaded session, or an error of type ad through onError.
 */
public interface SessionCallback {

    void onSessionLoaded(SessionEntity result);
    void onError(ad error);
}
