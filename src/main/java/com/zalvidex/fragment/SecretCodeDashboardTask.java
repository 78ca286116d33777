/*
 * Finishes the secret-code login once the dashboard arrives. It copies the title, post, comment,
 * thank and highly-thanked values into AppPreferences, then reports RESULT_OK, hides the progress
 * dialog, starts MainActivity and finishes this activity. Unlike DashboardResponseTask, it stores
 * nothing on the fragment and binds no views.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.activity.MainActivity;
import com.zalvidex.entity.DashboardEntity;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.Logger;

class SecretCodeDashboardTask implements Runnable{

    final SecretCodeDashboardListener listener;
    final DashboardEntity dashboardEntity;

    SecretCodeDashboardTask(final SecretCodeDashboardListener listener, final DashboardEntity dashboardEntity){

        this.listener = listener;
        this.dashboardEntity = dashboardEntity;
    }

    @Override
    public void run() {

        Logger.logMessage(SecretCodeFragment.TAG + ".dashboardResponseListener()");

        final AppPreferences preferences = new AppPreferences(listener.fragment.getActivity());

        // Values under a missing profile, title, thank list or overall entry are skipped, so those
        // preferences keep whatever they held before.
        if(dashboardEntity.getProfile() != null &&
                dashboardEntity.getProfile().getTitle() != null){

            preferences.setTitle(dashboardEntity.getProfile().getTitle().getName());
        }

        preferences.setPosts(dashboardEntity.getConversationCount());
        preferences.setComments(dashboardEntity.getRemarkCount());
        if(dashboardEntity.getThankList() != null &&
                dashboardEntity.getThankList().getOverall() != null) {
            preferences.setThanks(dashboardEntity.getThankList().getOverall().getCount());
        }

        if(dashboardEntity.getProfile() != null){
            preferences.setHighlyThanked(dashboardEntity.getProfile().isHighlyThanked());
        }

        // The result is set before finish() so the caller receives RESULT_OK, and MainActivity is
        // started before finishing so the user lands there.
        listener.fragment.getActivity().setResult(AppCompatActivity.RESULT_OK);
        listener.fragment.hideProgressDialog();

        listener.fragment.startActivity(MainActivity.createIntent(listener.fragment.getActivity()));
        listener.fragment.getActivity().finish();
    }
}
