/*
 * When the title creation request returns a location, builds a new selected title from that
 * location URL and the fragment's job title text. It then lets the fragment refresh the selection.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.LocationEntity;
import com.zalvidex.entity.TitleEntity;
import com.zalvidex.util.Logger;

class LocationResponseTask implements Runnable {

    final LocationResponseListener parent;
    final LocationEntity location;

    LocationResponseTask(LocationResponseListener parent, LocationEntity response) {
        this.parent = parent;
        location = response;
    }

    @Override
    public void run() {

        Logger.logMessage(TitleFragment.TAG + ".createTitleResponseListener()");

        // A null response leaves the previously selected title in place.
        if (location != null) {
            parent.fragment.selectedTitle = new TitleEntity();
            parent.fragment.selectedTitle.setTitleUrl(location.getLocation());
            parent.fragment.selectedTitle.setName(parent.fragment.jobTitle);
            parent.fragment.updateSelectedTitle();
        }
    }


}
