/*
 * Handles the notices response during the SecretCodeFragment login flow. Each notification in the
 * list updates NotificationCounters, and then the fragment continues with loadAccount.
 */
package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.NoticesEntity;
import com.zalvidex.util.NotificationCounters;

class NoticesResponseListener implements Response.Listener<NoticesEntity>{

    final SecretCodeFragment fragment;

    NoticesResponseListener(final SecretCodeFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void onResponse(final NoticesEntity noticesEntity) {
        // A null list skips the counter updates, but loadAccount still runs, so the flow continues
        // either way.
        if (noticesEntity.getNotificationList() != null) {
            for (int i = 0; i < noticesEntity.getNotificationList().size(); i++) {
                NotificationCounters.updateCounters(
                        fragment.getActivity(), noticesEntity.getNotificationList().get(i));
            }
        }

        fragment.loadAccount();
    }
}
