package com.zalvidex.fragment;

import com.zalvidex.entity.ConversationDetailEntity;
import com.zalvidex.entity.StatusEntity;

class DeleteResponseListener2
    implements com.android.volley.Response.Listener<StatusEntity>
{

    final MyCommentsFragment fragment;
    /**
     * Captured when the delete is requested, so success removes exactly this conversation. The
     * status body is ignored.
     */
    final ConversationDetailEntity detail;

    DeleteResponseListener2(MyCommentsFragment myCommentsfragment, ConversationDetailEntity conversationdetailentity)
    {
        super();
        fragment = myCommentsfragment;
        detail = conversationdetailentity;
    }

    public void onResponse(StatusEntity statusentity)
    {
        fragment.runOnUi(new DeleteResponseTask2(this));
    }
}
