package com.zalvidex.fragment;

import com.zalvidex.entity.ConversationListEntity;

class PostsConversationsListener
    implements com.a.b.y<ConversationListEntity>
{

    final MyPostsFragment fragment;

    PostsConversationsListener(MyPostsFragment mypostsfragment)
    {
        super();
        fragment = mypostsfragment;
    }

    /**
     * Passes the received list entity to a PostsConversationsTask that the fragment runs through
     * runOnUi.
     */
    public void a(ConversationListEntity conversationlistentity)
    {
        fragment.runOnUi(new PostsConversationsTask(this, conversationlistentity));
    }
}
