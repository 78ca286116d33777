/*
 * Runs after the selected title has been saved: it restores the content view, hides the keyboard
 * and then chooses the next screen from the fragment's mode.
 */
package com.zalvidex.fragment;

import android.app.Activity;

import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.Logger;
import com.zalvidex.util.ViewUtils;

class DashboardResponseRunnable2 implements Runnable {
    final DashboardResponseListener2 listener;

    DashboardResponseRunnable2(DashboardResponseListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Logger.logMessage(TitleFragment.TAG + ".createDashboardResponseListener()");
        listener.fragment.showContent();
        ViewUtils.hideKeyboard(listener.fragment.getActivity());
        // During onboarding the fields step follows directly. In the other modes the saved name is
        // first cached in preferences, and setUpViews reads that cache back to prefill the plain
        // edit screen.
        if (listener.fragment.setupEntity != null) {
            listener.fragment.showNextStep();
        }
        else {
            //Save title to preferences
            new AppPreferences(listener.fragment.getActivity()).setTitle(listener.fragment.selectedTitle
                .getName());
            // Existing users also go on to the fields step. The plain edit screen instead sets
            // RESULT_OK on the activity and closes through onBackPressed. Both paths read
            // selectedTitle, so it must be non-null here.
            if (listener.fragment.isExistingUser) {
                listener.fragment.showNextStep();
            }
            else {
                listener.fragment.getActivity().setResult(Activity.RESULT_OK);
                listener.fragment.getActivity().onBackPressed();
            }
        }
    }
}
