package com.zalvidex.fragment;

class PostsDeleteFailureListener
    implements com.a.b.x
{

    final MyPostsFragment fragment;

    PostsDeleteFailureListener(MyPostsFragment mypostsfragment)
    {
        super();
        fragment = mypostsfragment;
    }

    /**
     * Passes the error to a PostsDeleteFailureTask run through the fragment's runOnUi.
     */
    public void a(com.a.b.ad requesterror)
    {

        fragment.runOnUi(new PostsDeleteFailureTask(this, requesterror));
    }
}
