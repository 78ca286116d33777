/*
 * Ignores the invite's status body and schedules an InviteContactRunnable through the compose
 * fragment's runWhenReady.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.StatusEntity;

class InviteContactListener implements com.android.volley.Response.Listener<StatusEntity> {
    final PrivateConversationComposeFragment fragment;

    InviteContactListener(PrivateConversationComposeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(StatusEntity response) {
        fragment.runWhenReady(new InviteContactRunnable(this));
    }
}
