package com.zalvidex.fragment;

import com.zalvidex.entity.SessionEntity;
import com.zalvidex.callbacks.SessionCallback;

/**
 * Sends both session outcomes through runOnUi: a loaded session starts a SessionTask, and a
 * failure starts a SessionErrorTask.
 */
class SessionListener
    implements SessionCallback
{

    final MyCommentsFragment fragment;

    SessionListener(MyCommentsFragment myCommentsfragment)
    {
        super();
        fragment = myCommentsfragment;
    }

    public void onError(com.android.volley.VolleyError requesterror)
    {
        fragment.runOnUi(new SessionErrorTask(this, requesterror));
    }

    public void onSessionLoaded(SessionEntity sessionentity)
    {
        fragment.runOnUi(new SessionTask(this, sessionentity));
    }
}
