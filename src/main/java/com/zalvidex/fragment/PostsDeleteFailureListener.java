/*
 * Forwards a failed delete request on the posts screen to the UI thread so the failure can be
 * reported.
 */
package com.zalvidex.fragment;

class PostsDeleteFailureListener
    implements com.android.volley.Response.ErrorListener
{

    final MyPostsFragment fragment;

    PostsDeleteFailureListener(MyPostsFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    public void onErrorResponse(com.android.volley.VolleyError error)
    {

        fragment.runOnUi(new PostsDeleteFailureTask(this, error));
    }
}
