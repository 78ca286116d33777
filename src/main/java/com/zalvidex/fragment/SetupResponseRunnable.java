/*
 * Stores a freshly loaded setup on the fragment, returns it together with the fragment's current
 * dashboard as RESULT_OK extras, and then leaves the screen by simulating a back press.
 */
package com.zalvidex.fragment;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.zalvidex.entity.SetupEntity;
import com.zalvidex.util.Logger;

class SetupResponseRunnable implements Runnable {

    final SetupResponseListener parent;
    final SetupEntity setup;

    /* package */SetupResponseRunnable(
        SetupResponseListener parent,
        SetupEntity setup) {

        this.parent = parent;
        this.setup = setup;
    }

    @Override
    public void run() {
        Logger.logMessage(OnboardingRolesFragment.logTag + ".setupResponseListener()");
        parent.fragment.setup = setup;
        Intent intent = new Intent();
        // Both extras are always written, so the receiver gets the dashboard too, which may be
        // null.
        intent.putExtra("argument_setup", parent.fragment.setup);
        intent.putExtra("argument_dashboard", parent.fragment.dashboard);
        parent.fragment.getActivity().setResult(AppCompatActivity.RESULT_OK, intent);
        parent.fragment.getActivity().onBackPressed();
    }
}
