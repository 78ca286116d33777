/*
 * On dismiss, logs the event, clears the fragment's isReplying flag and hides the commenter
 * container, so a later submit is tracked as a plain comment.
 */
package com.zalvidex.fragment;

import android.view.View;

import com.zalvidex.util.Logger;
import com.zalvidex.view.DismissListener;

class AvatarDeleteListener implements DismissListener {
    final CommentFragment fragment;

    AvatarDeleteListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        Logger.logEvent(CommentFragment.TAG, "onDeleteAvatar()");
        fragment.isReplying = false;
        fragment.binding.commenterContainer.setVisibility(View.GONE);
    }
}
