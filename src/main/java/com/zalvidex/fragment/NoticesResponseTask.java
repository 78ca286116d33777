/*
 * Applies a notices response in order. It stores the notification list and rebuilds the
 * empty-placeholder list, then either builds the recycler on first use or pushes the three lists
 * into the existing adapter. Finally it shows content and stops refreshing.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.NoticesEntity;
import com.zalvidex.util.Logger;

class NoticesResponseTask implements Runnable {
    final NoticesListener owner;
    final NoticesEntity notices;

    NoticesResponseTask(NoticesListener owner, NoticesEntity notices) {
        this.owner = owner;
        this.notices = notices;
    }

    @Override
    public void run() {
        Logger.logMessage(NotificationFragment.TAG + ".noticesResponseListener()");
        owner.fragment.notifications = notices.getNotificationList();
        // emptyItems is cleared on every response, so it holds the single emptyEntity only when
        // there are no notices.
        owner.fragment.emptyItems.clear();
        if (owner.fragment.notifications.isEmpty()) {
            owner.fragment.emptyItems.add(owner.fragment.emptyEntity);
        }
        // A null adapter routes to setupRecyclerView; otherwise updateData gets emptyItems,
        // notifications and extraItems along with the fragment itself.
        if (owner.fragment.adapter == null) {
            owner.fragment.setupRecyclerView();
        } else {
            owner.fragment.adapter.updateData(owner.fragment.emptyItems, owner.fragment.notifications, owner.fragment.extraItems, owner.fragment);
        }
        owner.fragment.showContent();
        owner.fragment.setRefreshing(false);
    }
}
