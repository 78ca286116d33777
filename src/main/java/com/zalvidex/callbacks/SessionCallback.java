package com.zalvidex.callbacks;

import com.android.volley.VolleyError;
import com.zalvidex.entity.SessionEntity;

/**
 * Receives a loaded session, or a VolleyError through onError.
 */
public interface SessionCallback {

    void onSessionLoaded(SessionEntity result);
    void onError(VolleyError error);
}
