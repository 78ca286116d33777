/*
 * When run, logs a marker under NotificationFragment's tag and does nothing else with the
 * HostFragmentErrorListener it holds.
 */
package com.zalvidex.fragment;

import com.zalvidex.util.Logger;

class TappedErrorRunnable implements Runnable
{
    final HostFragmentErrorListener source;

    TappedErrorRunnable(HostFragmentErrorListener source)
    {
        this.source = source;
    }

    @Override
    public void run()
    {
        Logger.logMessage(NotificationFragment.TAG + ".tappedErrorListener()");
    }
}
