package com.zalvidex.fragment;

import com.a.b.ad;
import com.a.b.x;

/**
 * Wraps each logout failure in a SettingsLogoutErrorTask handed to runWhenReady.
 */
class SettingsLogoutErrorListener implements x{

    final SettingsFragment fragment;

    SettingsLogoutErrorListener(final SettingsFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void a(final ad requestError) {

        fragment.runWhenReady(new SettingsLogoutErrorTask(this, requestError));
    }
}
