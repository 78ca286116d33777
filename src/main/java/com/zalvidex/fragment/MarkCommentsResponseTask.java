/*
 * Logs the mark response and hides the fragment's progress indicator; no other state changes.
 */
package com.zalvidex.fragment;

import com.zalvidex.util.Logger;

class MarkCommentsResponseTask implements Runnable {
    final MarkCommentsListener owner;

    MarkCommentsResponseTask(MarkCommentsListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Logger.logMessage(CommentFragment.TAG + ".markCommentsResponseListener()");
        owner.fragment.setProgressVisible(false);
    }
}
