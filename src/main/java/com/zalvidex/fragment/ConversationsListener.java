/*
 * Receives a loaded page of conversations for the comments screen and hands it to the UI thread as
 * a task.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.ConversationListEntity;

class ConversationsListener
    implements com.android.volley.Response.Listener<ConversationListEntity>
{

    final MyCommentsFragment fragment;

    ConversationsListener(MyCommentsFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    public void onResponse(ConversationListEntity conversations)
    {
        fragment.runOnUi(new ConversationsTask(this, conversations));
    }
}
