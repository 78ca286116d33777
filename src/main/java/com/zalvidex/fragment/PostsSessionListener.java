/*
 * Receives session results for the posts screen and moves them to the UI thread. Errors go to one
 * runnable and loaded sessions to another, so both outcomes reach the fragment on the main thread.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.SessionEntity;
import com.zalvidex.callbacks.SessionCallback;

class PostsSessionListener
    implements SessionCallback
{

    final MyPostsFragment fragment;

    PostsSessionListener(MyPostsFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    public void onError(com.android.volley.VolleyError error)
    {
        fragment.runOnUi(new PostErrorRunnable(this, error));
    }

    public void onSessionLoaded(SessionEntity session)
    {
        fragment.runOnUi(new MyPostsSessionRunnable(this, session));
    }
}
