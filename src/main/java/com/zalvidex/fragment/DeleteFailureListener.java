/*
 * Forwards a failed delete request on the comments screen to the UI thread as a task.
 */
package com.zalvidex.fragment;

class DeleteFailureListener
    implements com.android.volley.Response.ErrorListener
{

    final  MyCommentsFragment fragment;

    DeleteFailureListener(MyCommentsFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    public void onErrorResponse(com.android.volley.VolleyError error)
    {
        fragment.runOnUi(new DeleteFailureTask(this, error));
    }
}
