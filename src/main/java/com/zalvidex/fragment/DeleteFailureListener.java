package com.zalvidex.fragment;

class DeleteFailureListener
    implements com.a.b.x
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
    public void a(com.a.b.ad requesterror)
    {
        fragment.runOnUi(new DeleteFailureTask(this, requesterror));
    }
}
