package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.a.b.ad;
import com.zalvidex.util.ErrorHandler;

class ProfileSessionErrorTask implements Runnable {

    final ProfileSessionCallback parent;
    final ad error;

    ProfileSessionErrorTask(ProfileSessionCallback parent, ad response) {
        this.parent = parent;
        error = response;
    }

    @Override
    public void run() {
        // Casts the host activity to AppCompatActivity, so the fragment must be attached to one.
        ErrorHandler.handleError((AppCompatActivity) parent.fragment.getActivity(), error);
    }

}
