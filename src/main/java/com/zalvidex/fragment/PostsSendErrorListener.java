package com.zalvidex.fragment;

class PostsSendErrorListener
    implements com.android.volley.Response.ErrorListener
{

    final MyPostsFragment fragment;

    PostsSendErrorListener(MyPostsFragment mypostsfragment)
    {
        super();
        fragment = mypostsfragment;
    }

    /**
     * Passes the error to a PostsSendErrorTask run through runOnUi.
     */
    public void onErrorResponse(com.android.volley.VolleyError requesterror)
    {

        fragment.runOnUi(new PostsSendErrorTask(this, requesterror));
    }
}
