/*
 * Finishes a successful flag post by telling the host and closing the dialog.
 */
package com.zalvidex.dialog;

import com.zalvidex.util.Logger;

class SendResponseTask implements Runnable {

    final SendResponseListener listener;

    SendResponseTask(SendResponseListener sendResponseListener){
        listener = sendResponseListener;
    }

    @Override
    public void run() {
        Logger.logMessage(FlagDialogFragment.TAG + ".flagResponseListener()");

        // isComment lets the host tell a flagged comment from a flagged post; the callback runs
        // before dismiss.
        listener.flagDialog.callback.onFlagged(listener.flagDialog.isComment);
        listener.flagDialog.dismiss();
    }
}
