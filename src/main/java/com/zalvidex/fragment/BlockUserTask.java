/*
 * Runnable queued by StatusResponseListener on success. It hides the progress indicator, calls
 * setResultRemoved on the comment fragment, then finishes the host activity, in that order.
 */
package com.zalvidex.fragment;

import com.zalvidex.util.Logger;

class BlockUserTask implements Runnable {

    final StatusResponseListener listener;

    BlockUserTask(StatusResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Logger.logMessage(CommentFragment.TAG + ".blockUserConversationResponseListener()");
        CommentFragment.setProgressVisible(listener.fragment,false);
        listener.fragment.setResultRemoved();
        listener.fragment.getActivity().finish();
    }
}
