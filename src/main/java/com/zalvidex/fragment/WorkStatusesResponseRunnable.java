/*
 * Stores a fetched work status list on the fragment and pre-selects the user's current status when
 * the conditions allow. It then builds or refreshes the list adapter and switches between the
 * empty and content views.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.WorkStatusEntity;
import com.zalvidex.entity.WorkStatusListEntity;
import com.zalvidex.util.Logger;

class WorkStatusesResponseRunnable implements Runnable {
    final WorkStatusesResponseListener listener;
    final WorkStatusListEntity response;

    WorkStatusesResponseRunnable(WorkStatusesResponseListener listener, WorkStatusListEntity response) {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void run() {
        Logger.logMessage(WorkStatusFragment.TAG + ".workStatusesResponseListener()");
        listener.fragment.workStatuses = response.getWorkStatusList();
        // pre-select the user's current work status
        if (listener.fragment.setup == null && listener.fragment.dashboard.getProfile().getWorkStatus() != null &&
                !listener.fragment.existingUser) {
            // Pre-selection needs setup to be null, a work status on the dashboard profile, and
            // existingUser false; dashboard and its profile must be non-null to reach here.
            // Matching is by URL and stops at the first hit, so for statuses A, B, C where B
            // matches, only B is marked.
            for (WorkStatusEntity workStatus : listener.fragment.workStatuses) {
                if (workStatus.getUrl().equals(listener.fragment.dashboard.getProfile().getWorkStatus().getUrl())) {
                    workStatus.setSelected(true);
                    break;
                }
            }
        }

        // The first response builds the list through setupList. Later responses reuse the adapter
        // and pass it the current viewStates with the new statuses.
        if (listener.fragment.adapter == null) {
            listener.fragment.setupList();
        } else {
            listener.fragment.adapter.updateData(listener.fragment.viewStates, listener.fragment.workStatuses);
        }

        // An empty list shows the empty view after the adapter has still been set up or updated.
        if (listener.fragment.workStatuses.isEmpty()) {
            listener.fragment.showEmpty();
        } else {
            listener.fragment.showContent();
        }
    }
}
