package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.LocationEntity;

/**
 * Forwards a location response to TitleFragment by wrapping it in a
 * LocationResponseTask.
 */
class LocationResponseListener implements Response.Listener<LocationEntity> {

    final TitleFragment fragment;

    LocationResponseListener(TitleFragment f) {
        fragment = f;
    }

    @Override
    public void onResponse(LocationEntity response) {
        fragment.runWhenReady(new LocationResponseTask(this, response));
    }

}
