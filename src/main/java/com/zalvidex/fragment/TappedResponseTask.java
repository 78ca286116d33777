/*
 * Runs on the UI thread for a tapped-item response and only logs the event. Nothing in the UI
 * changes.
 */
package com.zalvidex.fragment;

import com.zalvidex.util.Logger;

class TappedResponseTask
    implements Runnable
{

    final RefreshCallback listener;

    TappedResponseTask(RefreshCallback tappedresponselistener)
    {
        super();
        listener = tappedresponselistener;
    }

    public void run()
    {
        Logger.logMessage((new StringBuilder()).append(NotificationFragment.TAG).append(".tappedResponseListener()").toString());
    }
}
