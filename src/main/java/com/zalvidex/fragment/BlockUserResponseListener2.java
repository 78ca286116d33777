/*
 * Receives a successful block-user response for the posts screen and posts a UI-thread task that
 * carries the blocked conversation's URL.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.StatusEntity;

class BlockUserResponseListener2
    implements com.android.volley.Response.Listener<StatusEntity>
{

    final MyPostsFragment fragment;
    /**
     * Compared against each conversation's URL to find the row to drop.
     */
    final String url;

    BlockUserResponseListener2(MyPostsFragment fragment, String url)
    {
        super();
        this.fragment = fragment;
        this.url = url;
    }

    public void onResponse(StatusEntity status)
    {
        fragment.runOnUi(new BlockUserResponseTask(this));
    }
}
