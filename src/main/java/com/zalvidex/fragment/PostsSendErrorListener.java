package com.zalvidex.fragment;

class PostsSendErrorListener
    implements com.a.b.x
{

    final MyPostsFragment fragment;

    PostsSendErrorListener(MyPostsFragment mypostsfragment)
    {
        super();
        fragment = mypostsfragment;
    }

    /**
     * Passes the error to a PostsSendErrorTask run through runOnUi.
     */
    public void a(com.a.b.ad requesterror)
    {

        fragment.runOnUi(new PostsSendErrorTask(this, requesterror));
    }
}
