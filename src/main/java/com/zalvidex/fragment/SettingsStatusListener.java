package com.zalvidex.fragment;

import com.a.b.y;
import com.zalvidex.entity.StatusEntity;

/**
 * The status body is ignored; any successful logout response schedules SettingsLogoutSuccessTask
 * through runWhenReady.
 */
class SettingsStatusListener implements y<StatusEntity>{

    final SettingsFragment fragment;

    SettingsStatusListener(final SettingsFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void a(final StatusEntity statusEntity) {

        fragment.runWhenReady(new SettingsLogoutSuccessTask(this));
    }
}
