/*
 * Forwards a failed send request on the posts screen to the UI thread as a task.
 */
package com.zalvidex.fragment;

class PostsSendErrorListener
    implements com.android.volley.Response.ErrorListener
{

    final MyPostsFragment fragment;

    PostsSendErrorListener(MyPostsFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    public void onErrorResponse(com.android.volley.VolleyError error)
    {

        fragment.runOnUi(new PostsSendErrorTask(this, error));
    }
}
