/*
 * After a successful hide, records the removed result and finishes the activity.
 */
package com.zalvidex.fragment;

import com.zalvidex.util.Logger;

class HidePostResponseTask implements Runnable {
    final HidePostListener owner;

    HidePostResponseTask(HidePostListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Logger.logMessage(CommentFragment.TAG + ".hidePostResponseListener()");
        // Runs before finish so the result is set while the activity is still open.
        owner.fragment.setResultRemoved();
        owner.fragment.getActivity().finish();
    }
}
