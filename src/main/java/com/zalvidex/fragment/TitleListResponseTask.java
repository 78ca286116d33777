/*
 * Once the fragment is ready, logs, switches the fragment to its content view, and then hands the
 * received title list to TitleFragment's static handler for processing.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.TitleListEntity;
import com.zalvidex.util.Logger;

class TitleListResponseTask implements Runnable {

    final TitleListResponseListener parent;
    final TitleListEntity titleList;

    TitleListResponseTask(TitleListResponseListener parent, TitleListEntity response) {
        this.parent = parent;
        titleList = response;
    }

    @Override
    public void run() {

        Logger.logMessage(TitleFragment.TAG + ".getTitleListResponseListener()");

        parent.fragment.showContent();

        TitleFragment.handleTitleList(parent.fragment, titleList);
    }

}
