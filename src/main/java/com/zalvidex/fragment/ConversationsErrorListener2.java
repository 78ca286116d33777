package com.zalvidex.fragment;

class ConversationsErrorListener2
    implements com.a.b.x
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
    public void a(com.a.b.ad requesterror)
    {
        fragment.runOnUi(new ConversationsErrorTask(this, requesterror));
    }
}
