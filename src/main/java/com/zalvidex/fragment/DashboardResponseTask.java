/*
 * Applies a loaded DashboardEntity to ProfileFragment. It stores the entity as fragment.dashboard
 * and copies the title, post, comment, thank and highly-thanked values into AppPreferences. It
 * then has MainActivity refresh its profile summary, rebinds the dashboard and thank statistics,
 * and picks the content or empty state. The dashboard field is assigned first because every later
 * step reads it back from the fragment.
 */
package com.zalvidex.fragment;

import com.zalvidex.activity.MainActivity;
import com.zalvidex.entity.DashboardEntity;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.Logger;

class DashboardResponseTask implements Runnable{

    final DashboardLoadCallback holder;
    final DashboardEntity entity;

    DashboardResponseTask(final DashboardLoadCallback holder, final DashboardEntity entity){

        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void run() {

        Logger.logMessage(ProfileFragment.TAG + ".dashboardResponseListener()");

        holder.fragment.dashboard = entity;

        final AppPreferences preferences = new AppPreferences(holder.fragment.getActivity());

        // The title, thank count and highly-thanked flag are written only when their parent
        // objects exist, so a partial response keeps the previously stored values.
        if(holder.fragment.dashboard.getProfile() != null &&
                holder.fragment.dashboard.getProfile().getTitle() != null){

            preferences.setTitle(holder.fragment.dashboard.getProfile().getTitle().getName());

        }

        preferences.setPosts(holder.fragment.dashboard.getConversationCount());
        preferences.setComments(holder.fragment.dashboard.getRemarkCount());
        if(holder.fragment.dashboard.getThankList() != null &&
                holder.fragment.dashboard.getThankList().getOverall() != null) {
            preferences.setThanks(holder.fragment.dashboard.getThankList().getOverall().getCount());
        }

        if(holder.fragment.dashboard.getProfile() != null){
            preferences.setHighlyThanked(holder.fragment.dashboard.getProfile().isHighlyThanked());
        }

        ((MainActivity) holder.fragment.getActivity()).updateProfileSummary();

        holder.fragment.bindDashboard();
        holder.fragment.bindThankStatistics();

        // Content is shown only for a nonzero overall thank count. A count of 0 or a missing thank
        // list shows the empty state, even though posts and comments were stored.
        if(holder.fragment.dashboard.getThankList() != null &&
                holder.fragment.dashboard.getThankList().getOverall() != null &&
                holder.fragment.dashboard.getThankList().getOverall().getCount() != 0) {

            holder.fragment.showContentState();

        } else{

            holder.fragment.showEmptyState();
        }
    }
}
