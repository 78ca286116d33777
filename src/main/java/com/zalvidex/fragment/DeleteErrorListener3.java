package com.zalvidex.fragment;

class DeleteErrorListener3
    implements com.a.b.x
{

    final MyCommentsFragment fragment;

    DeleteErrorListener3(MyCommentsFragment myCommentsfragment)
    {
        super();
        fragment = myCommentsfragment;
    }

    /**
     * Passes the error to a DeleteErrorTask2 run through runOnUi.
     */
    public void a(com.a.b.ad requesterror)
    {
        fragment.runOnUi(new DeleteErrorTask2(this, requesterror));
    }
}
