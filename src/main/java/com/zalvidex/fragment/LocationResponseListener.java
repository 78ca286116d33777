package com.zalvidex.fragment;

import com.a.b.y;
import com.zalvidex.entity.LocationEntity;

/**
 * Forwards a location response to OnboardingTitleFragment by wrapping it in a
 * LocationResponseTask.
 */
class LocationResponseListener implements y<LocationEntity> {

    final OnboardingTitleFragment fragment;

    LocationResponseListener(OnboardingTitleFragment f) {
        fragment = f;
    }

    @Override
    public void a(LocationEntity response) {
        fragment.runWhenReady(new LocationResponseTask(this, response));
    }

}
