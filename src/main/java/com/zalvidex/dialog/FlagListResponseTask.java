/*
 * Replaces the held reasons with the fresh list and shows them as radio buttons.
 */
package com.zalvidex.dialog;

import com.zalvidex.entity.FlagListEntity;
import com.zalvidex.util.Logger;

class FlagListResponseTask implements Runnable {

    final FlagListResponseListener listener;
    final FlagListEntity flagList;

    FlagListResponseTask(FlagListResponseListener flagListResponseListener, FlagListEntity flagList){
        listener = flagListResponseListener;
        this.flagList = flagList;
    }

    @Override
    public void run() {
        Logger.logMessage(FlagDialogFragment.TAG + ".flagListResponseListener()");
        // Cleared and refilled in place, so the same list object read by FlagDialogButtonListener
        // holds the new entries.
        listener.flagDialog.reasons.clear();
        listener.flagDialog.reasons.addAll(flagList.getFlagList());

        // Must follow the refill, since each button's tag indexes into reasons.
        listener.flagDialog.populateReasons();
        listener.flagDialog.showContent();
    }
}
