/*
 * Handles a failed career-roles request for OnboardingFieldsFragment by logging it and reporting
 * it through ErrorHandler with the host activity, which must be an AppCompatActivity.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class CareerRolesErrorRunnable implements Runnable
{
    final CareerRolesErrorListener listener;
    final com.android.volley.VolleyError error;

    CareerRolesErrorRunnable(CareerRolesErrorListener listener, com.android.volley.VolleyError error)
    {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run()
    {
        Logger.logMessage(OnboardingFieldsFragment.TAG + ".careerRolesErrorListener()");
        ErrorHandler.handleError((AppCompatActivity) listener.fragment.getActivity(), error);
        // Unlike the other error runnables for this fragment, this one hides the footer through
        // the static setFooterVisible instead of calling showEmpty.
        OnboardingFieldsFragment.setFooterVisible(listener.fragment, false);
    }
}
