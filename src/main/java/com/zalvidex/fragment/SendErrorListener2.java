package com.zalvidex.fragment;

class SendErrorListener2
    implements com.a.b.x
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
    public void a(com.a.b.ad requesterror)
    {
        fragment.runOnUi(new SendErrorTask(this, requesterror));
    }
}
