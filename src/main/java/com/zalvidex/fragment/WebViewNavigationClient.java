package com.zalvidex.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside the screen's WebView and stops the spinner once a page has loaded.
 */
class WebViewNavigationClient extends WebViewClient {

	final WebViewFragment fragment;

	WebViewNavigationClient(WebViewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		fragment.setProgressVisible(false);
	}
}
