/*
 * Receives session results for the comments screen and moves both outcomes to the UI thread.
 * Errors go to SessionErrorTask and loaded sessions go to SessionTask.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.SessionEntity;
import com.zalvidex.callbacks.SessionCallback;

class SessionListener
    implements SessionCallback
{

    final MyCommentsFragment fragment;

    SessionListener(MyCommentsFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    public void onError(com.android.volley.VolleyError error)
    {
        fragment.runOnUi(new SessionErrorTask(this, error));
    }

    public void onSessionLoaded(SessionEntity session)
    {
        fragment.runOnUi(new SessionTask(this, session));
    }
}
