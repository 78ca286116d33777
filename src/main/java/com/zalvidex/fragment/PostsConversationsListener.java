package com.zalvidex.fragment;

import com.zalvidex.entity.ConversationListEntity;

class PostsConversationsListener
    implements com.android.volley.Response.Listener<ConversationListEntity>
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
    public void onResponse(ConversationListEntity conversationlistentity)
    {
        fragment.runOnUi(new PostsConversationsTask(this, conversationlistentity));
    }
}
