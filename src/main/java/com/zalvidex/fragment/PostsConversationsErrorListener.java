package com.zalvidex.fragment;

class PostsConversationsErrorListener
    implements com.android.volley.Response.ErrorListener
{

    final MyPostsFragment fragment;

    PostsConversationsErrorListener(MyPostsFragment mypostsfragment)
    {
        super();
        fragment = mypostsfragment;
    }

    /**
     * Passes the error to a PostsConversationsErrorTask run through runOnUi.
     */
    public void onErrorResponse(com.android.volley.VolleyError requesterror)
    {
        fragment.runOnUi(new PostsConversationsErrorTask(this, requesterror));
    }
}
