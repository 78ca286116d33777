/*
 * Forwards a failed send request on the comments screen to the UI thread as a task.
 */
package com.zalvidex.fragment;

class SendErrorListener2
    implements com.android.volley.Response.ErrorListener
{

    final MyCommentsFragment fragment;

    SendErrorListener2(MyCommentsFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    public void onErrorResponse(com.android.volley.VolleyError error)
    {
        fragment.runOnUi(new SendErrorTask(this, error));
    }
}
