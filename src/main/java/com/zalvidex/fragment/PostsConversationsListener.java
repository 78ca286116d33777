/*
 * Receives a loaded page of conversations for the posts screen and hands it to the UI thread as a
 * task.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.ConversationListEntity;

class PostsConversationsListener
    implements com.android.volley.Response.Listener<ConversationListEntity>
{

    final MyPostsFragment fragment;

    PostsConversationsListener(MyPostsFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    public void onResponse(ConversationListEntity conversations)
    {
        fragment.runOnUi(new PostsConversationsTask(this, conversations));
    }
}
