/*
 * Second step of the reasons load: it keeps the fetched root on the fragment and calls
 * loadReasons, passing sendOnSuccess on unchanged.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.RootEntity;
import com.zalvidex.util.Logger;

class SuperThanksRootTask implements Runnable {

    final SuperThanksRootListener owner;
    final RootEntity root;

    SuperThanksRootTask(SuperThanksRootListener owner, RootEntity root) {
        this.owner = owner;
        this.root = root;
    }

    @Override
    public void run() {
        Logger.logMessage(SuperThanksFragment.simpleName + ".rootResponseListener()");
        // Set first, so the root is already on the fragment when loadReasons runs.
        owner.fragment.rootEntity = root;
        owner.fragment.loadReasons(owner.sendOnSuccess);
    }
}
