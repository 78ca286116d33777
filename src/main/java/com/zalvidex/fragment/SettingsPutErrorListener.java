package com.zalvidex.fragment;

import com.a.b.ad;
import com.a.b.x;

/**
 * Wraps each failure in a SettingsPutErrorTask handed to runWhenReady.
 */
class SettingsPutErrorListener implements x{

    final SettingsFragment fragment;

    SettingsPutErrorListener(SettingsFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void a(final ad requestError) {

        fragment.runWhenReady(new SettingsPutErrorTask(this, requestError));
    }
}
