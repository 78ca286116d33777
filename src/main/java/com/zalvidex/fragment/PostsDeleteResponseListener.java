/*
 * Receives a successful delete response on the posts screen and schedules the UI-thread removal of
 * the deleted conversation.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.ConversationDetailEntity;
import com.zalvidex.entity.StatusEntity;

class PostsDeleteResponseListener
    implements com.android.volley.Response.Listener<StatusEntity>
{

    final MyPostsFragment fragment;
    /**
     * The conversation the delete was sent for, removed from the adapter when the response
     * arrives.
     */
    final ConversationDetailEntity detail;

    PostsDeleteResponseListener(MyPostsFragment fragment, ConversationDetailEntity detail)
    {
        super();
        this.fragment = fragment;
        this.detail = detail;
    }

    public void onResponse(StatusEntity status)
    {
        fragment.runOnUi(new PostsDeleteResponseTask(this));
    }
}
