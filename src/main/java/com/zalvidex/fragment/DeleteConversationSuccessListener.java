/*
 * On a successful delete, ignores the status body and hands an ArchiveConversationSuccessTask to
 * the fragment's runWhenReady.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.StatusEntity;

class DeleteConversationSuccessListener implements com.android.volley.Response.Listener<StatusEntity> {
    final PrivateConversationFragment fragment;

    DeleteConversationSuccessListener(PrivateConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(StatusEntity response) {
        fragment.runWhenReady(new ArchiveConversationSuccessTask(this));
    }
}
