/*
 * Receives a successful delete response on the comments screen and schedules the UI-thread removal
 * of the stored conversation.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.ConversationDetailEntity;
import com.zalvidex.entity.StatusEntity;

class DeleteResponseListener2
    implements com.android.volley.Response.Listener<StatusEntity>
{

    final MyCommentsFragment fragment;
    /**
     * The conversation whose deletion was requested, removed from the adapter once the delete
     * succeeds.
     */
    final ConversationDetailEntity detail;

    DeleteResponseListener2(MyCommentsFragment fragment, ConversationDetailEntity detail)
    {
        super();
        this.fragment = fragment;
        this.detail = detail;
    }

    public void onResponse(StatusEntity status)
    {
        fragment.runOnUi(new DeleteResponseTask2(this));
    }
}
