package com.zalvidex.fragment;

class SendErrorListener2
    implements com.android.volley.Response.ErrorListener
{

    final MyCommentsFragment fragment;

    SendErrorListener2(MyCommentsFragment myCommentsfragment)
    {
        super();
        fragment = myCommentsfragment;
    }

    /**
     * Passes the error to a SendErrorTask run through runOnUi.
     */
    public void onErrorResponse(com.android.volley.VolleyError requesterror)
    {
        fragment.runOnUi(new SendErrorTask(this, requesterror));
    }
}
