package com.zalvidex.fragment;

import com.a.b.ad;
import com.a.b.x;

/**
 * Wraps each load failure in a SettingsErrorRunnable handed to runWhenReady.
 */
class SettingsLoadErrorListener implements x{

    final SettingsFragment fragment;

    SettingsLoadErrorListener(final SettingsFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void a(final ad requestError) {

        fragment.runWhenReady(new SettingsErrorRunnable(this, requestError));
    }
}
