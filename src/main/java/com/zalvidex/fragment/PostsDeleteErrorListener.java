package com.zalvidex.fragment;

class PostsDeleteErrorListener
    implements com.a.b.x
{

    final MyPostsFragment fragment;

    PostsDeleteErrorListener(MyPostsFragment mypostsfragment)
    {
        super();
        fragment = mypostsfragment;
    }

    /**
     * Passes the error to a PostsDeleteErrorTask run through runOnUi.
     */
    public void a(com.a.b.ad requesterror)
    {
        fragment.runOnUi(new PostsDeleteErrorTask(this, requesterror));
    }
}
