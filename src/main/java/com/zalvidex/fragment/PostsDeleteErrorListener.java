/*
 * Forwards a failed delete request on the posts screen to the UI thread as a task.
 */
package com.zalvidex.fragment;

class PostsDeleteErrorListener
    implements com.android.volley.Response.ErrorListener
{

    final MyPostsFragment fragment;

    PostsDeleteErrorListener(MyPostsFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    public void onErrorResponse(com.android.volley.VolleyError error)
    {
        fragment.runOnUi(new PostsDeleteErrorTask(this, error));
    }
}
