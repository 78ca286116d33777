/*
 * Forwards a failed conversation-list request on the posts screen to the UI thread as a task.
 */
package com.zalvidex.fragment;

class PostsConversationsErrorListener
    implements com.android.volley.Response.ErrorListener
{

    final MyPostsFragment fragment;

    PostsConversationsErrorListener(MyPostsFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    public void onErrorResponse(com.android.volley.VolleyError error)
    {
        fragment.runOnUi(new PostsConversationsErrorTask(this, error));
    }
}
