/*
 * After a successful thanks request, logs it, hides progress and sets the conversation result.
 */
package com.zalvidex.fragment;

import com.zalvidex.util.Logger;

class ThanksResponseTask implements Runnable {
    final ThanksResponseListener owner;

    ThanksResponseTask(ThanksResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Logger.logMessage(CommentFragment.TAG + ".thanksResponseListener()");
        owner.fragment.setProgressVisible(false);
        owner.fragment.setResultConversation();
    }
}
