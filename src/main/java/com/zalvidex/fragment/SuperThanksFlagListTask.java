/*
 * Keeps the fetched reaction reasons on the fragment and, if a reaction was chosen while they
 * loaded, sends it now through submitFlag.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.FlagListEntity;
import com.zalvidex.util.Logger;

class SuperThanksFlagListTask implements Runnable {

    final SuperThanksFlagListListener owner;
    final FlagListEntity entity;

    SuperThanksFlagListTask(SuperThanksFlagListListener owner, FlagListEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public void run() {
        Logger.logMessage(SuperThanksFragment.simpleName + ".flagListResponseListener()");
        // Clearing before addAll replaces the list, so a second load leaves no duplicate reasons.
        owner.fragment.flags.clear();
        owner.fragment.flags.addAll(entity.getFlagList());
        // Reset before the send, so the load counts as finished whatever submitFlag does next.
        owner.fragment.loadStarted = false;
        if (owner.fragment.sendRequested) {
            owner.fragment.submitFlag();
        }
    }
}
