package com.zalvidex.fragment;

import com.a.b.y;
import com.zalvidex.entity.StatusEntity;

/**
 * The status body is ignored; success only schedules SettingsPutSuccessTask through runWhenReady.
 */
class SettingsPutStatusListener implements y<StatusEntity>{

    final SettingsFragment fragment;

    SettingsPutStatusListener(final SettingsFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void a(final StatusEntity statusEntity) {

        fragment.runWhenReady(new SettingsPutSuccessTask(this));
    }
}
