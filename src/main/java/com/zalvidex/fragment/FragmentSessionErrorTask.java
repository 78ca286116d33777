package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.a.b.ad;
import com.zalvidex.util.ErrorHandler;

class FragmentSessionErrorTask implements Runnable {

    final FragmentSessionCallback parent;
    final ad error;

    FragmentSessionErrorTask(FragmentSessionCallback parent, ad response) {
        this.parent = parent;
        error = response;
    }

    @Override
    public void run() {

        ErrorHandler.handleError((AppCompatActivity) parent.fragment.getActivity(), error);

        // Releases the saving flag so another status can be chosen after the failure.
        parent.fragment.saving = false;
    }

}
