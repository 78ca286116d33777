package com.zalvidex.activity;

import android.text.style.ClickableSpan;
import android.view.View;

import com.zalvidex.R;

/**
 * The "Terms of Use" link in the introduction's terms text: opens the terms page.
 */
class TermsLinkSpan extends ClickableSpan {

    static final String URL = "http://www.app-site.example/terms";

    final IntroductionActivity activity;

    TermsLinkSpan(IntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        activity.startActivity(WebViewActivity.newIntent(activity, URL, R.string.title_terms));
    }
}
