package com.zalvidex.fragment;

class PostsDeleteErrorListener
    implements com.android.volley.Response.ErrorListener
{

    final MyPostsFragment fragment;

    PostsDeleteErrorListener(MyPostsFragment mypostsfragment)
    {
        super();
        fragment = mypostsfragment;
    }

    /**
     * Passes the error to a PostsDeleteErrorTask run through runOnUi.
     */
    public void onErrorResponse(com.android.volley.VolleyError requesterror)
    {
        fragment.runOnUi(new PostsDeleteErrorTask(this, requesterror));
    }
}
