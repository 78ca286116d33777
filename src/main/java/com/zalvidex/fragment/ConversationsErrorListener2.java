package com.zalvidex.fragment;

class ConversationsErrorListener2
    implements com.android.volley.Response.ErrorListener
{

    final MyCommentsFragment fragment;

    ConversationsErrorListener2(MyCommentsFragment myCommentsfragment)
    {
        super();
        fragment = myCommentsfragment;
    }

    /**
     * Passes the error to a ConversationsErrorTask run through runOnUi.
     */
    public void onErrorResponse(com.android.volley.VolleyError requesterror)
    {
        fragment.runOnUi(new ConversationsErrorTask(this, requesterror));
    }
}
