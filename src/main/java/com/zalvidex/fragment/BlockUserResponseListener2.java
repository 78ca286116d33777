package com.zalvidex.fragment;

import com.zalvidex.entity.StatusEntity;

class BlockUserResponseListener2
    implements com.android.volley.Response.Listener<StatusEntity>
{

    final MyPostsFragment fragment;
    /**
     * Conversation URL that is matched against each loaded conversation once the block succeeds.
     */
    final String url;

    BlockUserResponseListener2(MyPostsFragment mypostsfragment, String s)
    {
        super();
        fragment = mypostsfragment;
        url = s;
    }

    public void onResponse(StatusEntity statusentity)
    {
        fragment.runOnUi(new BlockUserResponseTask(this));
    }
}
