package com.zalvidex.activity;

import android.text.style.ClickableSpan;
import android.view.View;

import com.zalvidex.R;

/**
 * The "Privacy Policy" link in the introduction's terms text: opens the privacy page.
 */
class PrivacyLinkSpan extends ClickableSpan {

    static final String URL = "http://www.app-site.example/privacy";

    final IntroductionActivity activity;

    PrivacyLinkSpan(IntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        activity.startActivity(WebViewActivity.newIntent(activity, URL, R.string.title_privacy));
    }
}
