package com.zalvidex.fragment;

class DeleteFailureListener
    implements com.android.volley.Response.ErrorListener
{

    final  MyCommentsFragment fragment;

    DeleteFailureListener(MyCommentsFragment myCommentsfragment)
    {
        super();
        fragment = myCommentsfragment;
    }

    /**
     * Passes the error to a DeleteFailureTask run through the fragment's runOnUi.
     */
    public void onErrorResponse(com.android.volley.VolleyError requesterror)
    {
        fragment.runOnUi(new DeleteFailureTask(this, requesterror));
    }
}
