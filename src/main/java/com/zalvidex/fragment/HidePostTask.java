package com.zalvidex.fragment;

import com.zalvidex.util.Logger;

class HidePostTask implements Runnable {
    final HidePostCallback callback;
    HidePostTask(HidePostCallback callback){
        this.callback = callback;
    }
    @Override
    public void run() {
        Logger.logMessage(MyCommentsFragment.TAG + ".responseHidePost()");
        callback.fragment.setProgressVisible(false);
        // Progress is hidden first, then the conversation held by the callback is removed.
        callback.fragment.adapter.remove(callback.conversation);
    }
}
