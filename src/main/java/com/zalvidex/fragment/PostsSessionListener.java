package com.zalvidex.fragment;

import com.zalvidex.entity.SessionEntity;
import com.zalvidex.callbacks.SessionCallback;

/**
 * Sends both session outcomes through runOnUi: a loaded session starts a MyPostsSessionRunnable,
 * and a failure starts a PostErrorRunnable.
 */
class PostsSessionListener
    implements SessionCallback
{

    final MyPostsFragment fragment;

    PostsSessionListener(MyPostsFragment mypostsfragment)
    {
        super();
        fragment = mypostsfragment;
    }

    public void onError(com.android.volley.VolleyError requesterror)
    {
        fragment.runOnUi(new PostErrorRunnable(this, requesterror));
    }

    public void onSessionLoaded(SessionEntity sessionentity)
    {
        fragment.runOnUi(new MyPostsSessionRunnable(this, sessionentity));
    }
}
