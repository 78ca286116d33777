/*
 * Forwards a failed conversation-list request on the comments screen to the UI thread as a task.
 */
package com.zalvidex.fragment;

class ConversationsErrorListener2
    implements com.android.volley.Response.ErrorListener
{

    final MyCommentsFragment fragment;

    ConversationsErrorListener2(MyCommentsFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    public void onErrorResponse(com.android.volley.VolleyError error)
    {
        fragment.runOnUi(new ConversationsErrorTask(this, error));
    }
}
