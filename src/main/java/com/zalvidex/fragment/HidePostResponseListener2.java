package com.zalvidex.fragment;

import com.zalvidex.entity.ConversationDetailEntity;
import com.zalvidex.entity.StatusEntity;

class HidePostResponseListener2
    implements com.a.b.y<StatusEntity>
{

    final MyPostsFragment fragment;
    /**
     * Captured when the hide is requested, so success removes that exact conversation. The status
     * body is ignored.
     */
    final ConversationDetailEntity detail;

    HidePostResponseListener2(MyPostsFragment mypostsfragment, ConversationDetailEntity conversationdetailentity)
    {
        super();
        fragment = mypostsfragment;
        detail = conversationdetailentity;
    }

    public void a(StatusEntity statusentity)
    {
        fragment.runOnUi(new HidePostResponseTask2(this));
    }
}
