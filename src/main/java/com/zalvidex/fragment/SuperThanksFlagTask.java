/*
 * Closes the reaction screen once the backend accepted the reaction, marking the host activity's
 * result as RESULT_OK for its caller.
 */
package com.zalvidex.fragment;

import android.app.Activity;

import com.zalvidex.util.Logger;

class SuperThanksFlagTask implements Runnable {

    final SuperThanksFlagListener owner;

    SuperThanksFlagTask(SuperThanksFlagListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Logger.logMessage(SuperThanksFragment.simpleName + ".flagResponseListener()");
        // The result has to be in place before the activity finishes, so it is set first.
        owner.fragment.getActivity().setResult(Activity.RESULT_OK);
        owner.fragment.getActivity().onBackPressed();
    }
}
