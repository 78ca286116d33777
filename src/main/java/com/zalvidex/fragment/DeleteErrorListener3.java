/*
 * Forwards a failed delete request on the comments screen to the UI thread as a task.
 */
package com.zalvidex.fragment;

class DeleteErrorListener3
    implements com.android.volley.Response.ErrorListener
{

    final MyCommentsFragment fragment;

    DeleteErrorListener3(MyCommentsFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    public void onErrorResponse(com.android.volley.VolleyError error)
    {
        fragment.runOnUi(new DeleteErrorTask2(this, error));
    }
}
