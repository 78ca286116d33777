package com.zalvidex.fragment;

class PostsDeleteFailureListener
    implements com.android.volley.Response.ErrorListener
{

    final MyPostsFragment fragment;

    PostsDeleteFailureListener(MyPostsFragment mypostsfragment)
    {
        super();
        fragment = mypostsfragment;
    }

    /**
     * Passes the error to a PostsDeleteFailureTask run through the fragment's runOnUi.
     */
    public void onErrorResponse(com.android.volley.VolleyError requesterror)
    {

        fragment.runOnUi(new PostsDeleteFailureTask(this, requesterror));
    }
}
