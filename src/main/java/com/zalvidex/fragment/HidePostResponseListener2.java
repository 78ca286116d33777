/*
 * Receives a successful hide-post response on the posts screen and schedules the UI-thread removal
 * of the hidden conversation.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.ConversationDetailEntity;
import com.zalvidex.entity.StatusEntity;

class HidePostResponseListener2
    implements com.android.volley.Response.Listener<StatusEntity>
{

    final MyPostsFragment fragment;
    /**
     * The conversation that was hidden, removed from the list once the server confirms.
     */
    final ConversationDetailEntity detail;

    HidePostResponseListener2(MyPostsFragment fragment, ConversationDetailEntity detail)
    {
        super();
        this.fragment = fragment;
        this.detail = detail;
    }

    public void onResponse(StatusEntity status)
    {
        fragment.runOnUi(new HidePostResponseTask2(this));
    }
}
