package com.zalvidex.fragment;

class PostsConversationsErrorListener
    implements com.a.b.x
{

    final MyPostsFragment fragment;

    PostsConversationsErrorListener(MyPostsFragment mypostsfragment)
    {
        super();
        fragment = mypostsfragment;
    }

    /**
     * Passes the error to a PostsConversationsErrorTask run through runOnUi.
     */
    public void a(com.a.b.ad requesterror)
    {
        fragment.runOnUi(new PostsConversationsErrorTask(this, requesterror));
    }
}
