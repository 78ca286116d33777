package com.zalvidex.fragment;

import android.app.Activity;
import android.view.View;

class BackClickListener implements View.OnClickListener {

    final MyCommentsFragment fragment;

    BackClickListener(MyCommentsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        // RESULT_OK is set before going back so the caller receives it.
        fragment.getActivity().setResult(Activity.RESULT_OK);
        fragment.getActivity().onBackPressed();
    }
}
