package com.zalvidex.fragment;

import com.a.b.y;
import com.zalvidex.entity.SettingsEntity;

/**
 * Wraps each response in a SettingsLoadTask handed to runWhenReady.
 */
class SettingsLoadListener implements y<SettingsEntity>{

    final SettingsFragment fragment;

    SettingsLoadListener(final SettingsFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void a(final SettingsEntity settingsEntity) {

        fragment.runWhenReady(new SettingsLoadTask(this, settingsEntity));
    }
}
