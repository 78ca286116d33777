/*
 * Copies dashboard figures into AppPreferences, then leaves the work status screen for
 * MainActivity. Title, thanks and the highly-thanked flag are written only when their parent
 * objects are present, so missing ones keep their previously stored values. Post and comment
 * counts are written every time.
 */
package com.zalvidex.fragment;

import com.zalvidex.activity.MainActivity;
import com.zalvidex.entity.DashboardEntity;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.Logger;

class DashboardResponseRunnable3 implements Runnable {
    final DashboardResponseListener3 listener;
    final DashboardEntity response;

    DashboardResponseRunnable3(DashboardResponseListener3 listener, DashboardEntity response) {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void run() {
        Logger.logMessage(WorkStatusFragment.TAG + ".dashboardResponseListener()");

        AppPreferences preferences = new AppPreferences(listener.fragment.getActivity());

        // Both the profile and its title must be non-null; a profile without a title leaves the
        // stored title unchanged.
        if (response.getProfile() != null && response.getProfile().getTitle() != null) {
            preferences.setTitle(response.getProfile().getTitle().getName());
        }

        preferences.setPosts(response.getConversationCount());
        preferences.setComments(response.getRemarkCount());

        if (response.getThankList() != null &&
                response.getThankList().getOverall() != null) {
            preferences.setThanks(response.getThankList().getOverall().getCount());
        }

        if (response.getProfile() != null) {
            preferences.setHighlyThanked(response.getProfile().isHighlyThanked());
        }

        // The PM drawer dot is switched on with a count of 1 whatever the dashboard contains.
        preferences.setDotDrawerPm(true);
        preferences.setDotDrawerPmCount(1);

        listener.fragment.saving = false;
        // MainActivity is started first and the host activity is then finished, so going back does
        // not return to this screen.
        listener.fragment.startActivity(MainActivity.createIntent(listener.fragment.getActivity()));
        listener.fragment.getActivity().finish();
    }
}
