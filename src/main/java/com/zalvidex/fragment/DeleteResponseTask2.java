/*
 * Runs on the UI thread after a delete succeeds. It hides the progress indicator and removes the
 * stored conversation from the comments adapter.
 */
package com.zalvidex.fragment;

import com.zalvidex.util.Logger;

class DeleteResponseTask2
    implements Runnable
{

    final DeleteResponseListener2 listener;

    DeleteResponseTask2(DeleteResponseListener2 listener)
    {
        super();
        this.listener = listener;
    }

    public void run()
    {
        Logger.logMessage((new StringBuilder()).append(MyCommentsFragment.TAG).append(".responseSendDelete()").toString());
        listener.fragment.setProgressVisible(false);
        listener.fragment.adapter.removeConversation(listener.detail);
    }
}
