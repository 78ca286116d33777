package com.zalvidex.fragment;

import android.view.View;

import com.zalvidex.R;
import com.zalvidex.activity.WebViewActivity;

class InfoClickListener implements android.view.View.OnClickListener {

    final InviteFragment fragment;

    InfoClickListener(InviteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Opens the same invite info page as LearnMoreClickListener, but records no analytics hit.
        fragment.startActivity(WebViewActivity.newIntent(
                fragment.getActivity(),
                "http://www.app-site.example/invite",
                R.string.title_invite_info));
    }
}
