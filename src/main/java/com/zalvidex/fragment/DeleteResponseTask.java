/*
 * Logs the callback, calls setResultRemoved on the comment fragment and then finishes its host
 * activity. Unlike the error tasks, it does not touch the progress indicator.
 */
package com.zalvidex.fragment;

import com.zalvidex.util.Logger;

class DeleteResponseTask implements Runnable {

    final DeleteResponseListener listener;

    DeleteResponseTask(DeleteResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Logger.logMessage(CommentFragment.TAG + ".deleteResponseListener()");
        listener.fragment.setResultRemoved();
        listener.fragment.getActivity().finish();
    }
}
